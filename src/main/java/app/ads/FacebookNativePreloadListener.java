/*
 * Collects loaded Facebook native ads into AppAdsManager.preloadedNativeAds without showing them.
 * onAdLoaded adds the constructor's NativeAd, then calls onFailure while the cache is still below
 * the limit read under key_preload_limit; onError logs the SDK message and also calls onFailure.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class FacebookNativePreloadListener implements NativeAdListener{
    public final AdFlowListener adCallback;
    public final Context context;
    public final NativeAd nativeAd;

    public FacebookNativePreloadListener(AdFlowListener callback, NativeAd nativeAd, Context context) {
        this.adCallback = callback;
        this.nativeAd = nativeAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        AppAdsManager.preloadedNativeAds.add(nativeAd);
        // Keep preloading until the configured number of native ads is cached
        if (AppAdsManager.preloadedNativeAds.size() < PrefsHelper.getInt(context, "key_preload_limit", 2)) {
            adCallback.onFailure();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TEST", "Facebook Native Error = " + adError.getErrorMessage());
        adCallback.onFailure();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click on this native ad raises the shared nativeAdClickCount counter.
        AdHelper.nativeAdClickCount = AdHelper.nativeAdClickCount + 1;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
