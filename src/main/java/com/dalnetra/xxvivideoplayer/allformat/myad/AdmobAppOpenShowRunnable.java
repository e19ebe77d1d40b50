/*
 * Posted by AppOpenManager.onStart 500 ms ahead; calls d on appOpenAd with currentActivity, both
 * read at run time rather than at posting.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

public class AdmobAppOpenShowRunnable implements Runnable {

    public final AdmobAdsHelper.AppOpenManager manager;

    public AdmobAppOpenShowRunnable(AdmobAdsHelper.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.appOpenAd.d(manager.currentActivity);
    }
}
