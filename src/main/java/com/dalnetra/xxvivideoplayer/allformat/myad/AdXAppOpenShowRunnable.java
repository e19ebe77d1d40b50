/*
 * Calls d on manager.appOpenAd with manager.currentActivity, both read when run executes;
 * appOpenAd must be non-null by then.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

public class AdXAppOpenShowRunnable implements Runnable {

    public final AdXAdsHelper.AppOpenManager manager;

    public AdXAppOpenShowRunnable(AdXAdsHelper.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
            manager.appOpenAd.d(manager.currentActivity);
    }
}
