/*
 * Reacts to events on an interstitial shown by an AdXNativeLoadCallback: a and b both clear
 * AppAdsManager.adsInitialized and call the parent's callback.onContinue, while c sets the flag to
 * true.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class AdXInterstitialCallback extends w6.i_2 {
    public final AdXNativeLoadCallback parent;

    public AdXInterstitialCallback(AdXNativeLoadCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void b(@NonNull z5.m_2 adError) {
        AppAdsManager.adsInitialized = false;
        parent.callback.onContinue();
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        parent.callback.onContinue();
    }

    @Override
    public void c() {
        AppAdsManager.adsInitialized = true;
    }
}
