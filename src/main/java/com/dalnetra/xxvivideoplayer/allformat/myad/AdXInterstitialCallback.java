/*
 * Relays ad events to an AdFlowListener and updates AppAdsManager statics: c adds one to
 * interstitialsShown, sets adsInitialized and calls onShown, while a and b clear adsInitialized
 * and call onContinue or onFailure. Unlike AdmobInterstitialCallback, it leaves
 * AdmobAdsHelper.interstitialAd untouched.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import androidx.annotation.NonNull;

import app.ads.AdFlowListener;

import w6.i_2;

import z5.m_2;

public class AdXInterstitialCallback extends i_2 {

    public final AdFlowListener listener;

    public AdXInterstitialCallback(AdFlowListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        // Ad Dismissed
        listener.onContinue();
    }

    @Override
    public void b(@NonNull m_2 adError) {
        AppAdsManager.adsInitialized = false;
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
