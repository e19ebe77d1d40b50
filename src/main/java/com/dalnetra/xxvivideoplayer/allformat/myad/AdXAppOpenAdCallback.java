/*
 * Keeps AppAdsManager.adsInitialized in step with ad events for an AdXAdsHelper.AppOpenManager: c
 * sets it true, a clears it and resets the manager's ad, and b only clears it, leaving
 * manager.appOpenAd unchanged.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import w6.i_2;

import z5.m_2;

public class AdXAppOpenAdCallback extends i_2 {

    public final AdXAdsHelper.AppOpenManager manager;

    public AdXAppOpenAdCallback(AdXAdsHelper.AppOpenManager manager) {
        this.manager = manager;
    }


    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        // Drop the shown ad and request a new one.
        this.manager.appOpenAd = null;
        this.manager.loadAd();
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
