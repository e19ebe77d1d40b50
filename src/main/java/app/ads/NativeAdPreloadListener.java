package app.ads;

import android.content.Context;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

/**
 * Loaded listener of an AdMob or AdX native preload: queues the ad in
 * AppAdsManager.preloadedNativeAds and asks for another while the queue is below
 * key_preload_limit.
 */
public class NativeAdPreloadListener implements k7.b_2.c_2 {
    public final Context context;
    public final AdFlowListener callback;

    public NativeAdPreloadListener(Context context, AdFlowListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void e(k7.b_2 nativeAd) {
        AppAdsManager.preloadedNativeAds.add(nativeAd);
        if (AppAdsManager.preloadedNativeAds.size() < PrefsHelper.getInt(context, "key_preload_limit", 2)) {
            callback.onFailure();
        }
    }
}
