/*
 * Keeps a loaded interstitial for later use: b casts the object to g7.a_2, stores it in
 * AdmobAdsHelper.interstitialAd and calls onSkipped, while a empties that slot, clears
 * adsInitialized and calls onFailure.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class AdmobInterstitialLoadCallback extends g7.b_2 {
    public final AdFlowListener callback;

    public AdmobInterstitialLoadCallback(AdFlowListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void a(@NonNull w6.j_2 loadAdError) {
        AdmobAdsHelper.interstitialAd = null;
        AppAdsManager.adsInitialized = false;
        callback.onFailure();
    }

    @Override
    public void b(@NonNull Object interstitialAd) {
        // Throws ClassCastException if the loaded object is not a g7.a_2.
        AdmobAdsHelper.interstitialAd = (g7.a_2) interstitialAd;
        callback.onSkipped();
    }
}
