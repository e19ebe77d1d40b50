package app.ads;

import com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

/** Full-screen content callback: clears the AdX ad and forwards the outcome to {@link AdXRewardedLoadCallback}. */
public class InterstitialListenerAdapter extends w6.i_2 {

    public final AdXRewardedLoadCallback callback;

    public InterstitialListenerAdapter(AdXRewardedLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        AppAdsManager.adsInitialized = false;
        // Only a() drops appOpenAd; b() leaves it set, and both clear adsInitialized.
        AdXAdsHelper.appOpenAd = null;
        callback.callback.onContinue();
    }

    @Override
    public void b(z5.m_2 adError) {
        AppAdsManager.adsInitialized = false;
        callback.callback.onFailure();
    }

    @Override
    public void c() {
        // c() only raises the flag; the callback is not notified.
        AppAdsManager.adsInitialized = true;
    }
}
