/*
 * Relays events of the interstitial loaded in showInterstitial's last branch to its
 * AdFlowListener: c counts it in AppAdsManager.interstitialsShown toward the key_total_inter cap
 * and calls onShown, while a and b clear adsInitialized and AdmobAdsHelper.interstitialAd, then
 * call onContinue or onFailure.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import androidx.annotation.NonNull;

import app.ads.AdFlowListener;

import w6.i_2;

import z5.m_2;

public class AdmobInterstitialCallback extends i_2 {

    public final AdFlowListener listener;

    public AdmobInterstitialCallback(AdFlowListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        AdmobAdsHelper.interstitialAd = null;
        // Ad Dismissed
        listener.onContinue();
    }

    @Override
    public void b(@NonNull m_2 adError) {
        AppAdsManager.adsInitialized = false;
        AdmobAdsHelper.interstitialAd = null;
        // Fail
        listener.onFailure();
    }

    @Override
    public void c() {
        AppAdsManager.interstitialsShown++;
        AppAdsManager.adsInitialized = true;
        // Success
        listener.onShown();
    }
}
