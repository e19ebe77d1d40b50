/*
 * For AdmobAdsHelper.AppOpenManager: c sets AppAdsManager.adsInitialized, b clears it and keeps
 * manager.appOpenAd, and a clears it and resets the ad, so the next onStart either shows a fresh
 * ad or reloads.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import w6.i_2;

import z5.m_2;

public class AdmobAppOpenAdCallback extends i_2 {

    public final AdmobAdsHelper.AppOpenManager manager;

    public AdmobAppOpenAdCallback(AdmobAdsHelper.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        // Drop the shown ad and request a new one.
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override
    public void b(m_2 adError) {
        AppAdsManager.adsInitialized = false;
    }

    @Override
    public void c() {
        AppAdsManager.adsInitialized = true;
    }
}
