/*
 * Caches a Facebook interstitial once it loads: onAdLoaded puts the InterstitialAd given at
 * construction into AdHelper.interstitialAd and calls onSkipped, while onError clears that field
 * and AppAdsManager.adsInitialized and calls onFailure. Display, click, dismissal and impression
 * events do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdFlowListener callback;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(AdFlowListener callback, InterstitialAd ad) {
        this.callback = callback;
        this.interstitialAd = ad;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The constructor's InterstitialAd is stored, not the Ad argument of this call.
        AdHelper.interstitialAd = interstitialAd;
        callback.onSkipped();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdHelper.interstitialAd = null;
        AppAdsManager.adsInitialized = false;
        callback.onFailure();
    }
}
