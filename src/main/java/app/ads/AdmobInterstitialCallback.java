/*
 * Shows a y6.a_2 ad stored by AdmobRewardedLoadCallback and tracks it: c sets adsInitialized, a
 * clears it, drops AdmobAdsHelper.appOpenAd and calls onContinue, and b clears the flag and calls
 * onFailure.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class AdmobInterstitialCallback extends w6.i_2 {
    public final AdmobRewardedLoadCallback parent;

    public AdmobInterstitialCallback(AdmobRewardedLoadCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void b(@NonNull z5.m_2 adError) {
        AppAdsManager.adsInitialized = false;
        parent.callback.onFailure();
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        // Only a empties the static slot; after b the ad object remains in
        // AdmobAdsHelper.appOpenAd.
        AdmobAdsHelper.appOpenAd = null;
        parent.callback.onContinue();
    }

    @Override
    public void c() {
        AppAdsManager.adsInitialized = true;
    }
}
