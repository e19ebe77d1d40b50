/*
 * Shows an interstitial as soon as it loads: b casts the object to g7.a_2, registers an
 * AdXInterstitialCallback built on this instance, then calls e with the stored activity; a clears
 * adsInitialized and calls onFailure.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import androidx.appcompat.app.AppCompatActivity;

public class AdXNativeLoadCallback extends g7.b_2 {

    public final AdFlowListener callback;
    public final AppCompatActivity activity;

    public AdXNativeLoadCallback(AdFlowListener callback, AppCompatActivity activity) {
        super();
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(@NonNull w6.j_2 loadAdError) {
        AppAdsManager.adsInitialized = false;
        callback.onFailure();
    }

    @Override
    public void b(@NonNull Object ad) {
        g7.a_2 interstitialAd = (g7.a_2) ad;
        // c runs before e, so the callback that reads this.callback is registered before the
        // activity is handed over.
        interstitialAd.c(new AdXInterstitialCallback(this));
        interstitialAd.e(activity);
    }
}
