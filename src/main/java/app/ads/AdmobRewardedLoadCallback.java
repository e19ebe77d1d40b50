/*
 * Loads a y6.a_2 ad, keeps it in AdmobAdsHelper.appOpenAd, attaches an AdmobInterstitialCallback
 * built on this instance and calls d with the context; a load error clears adsInitialized and
 * calls onFailure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

public class AdmobRewardedLoadCallback extends y6.a_2.a_3 {

    /**
     * Must be an Activity; b casts it and throws ClassCastException otherwise.
     */
    public final Context context;
    public final AdFlowListener callback;

    public AdmobRewardedLoadCallback(AdFlowListener callback, Context context) {
        super();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void a(@NonNull w6.j_2 loadAdError) {
        AppAdsManager.adsInitialized = false;
        callback.onFailure();
    }

    @Override
    public void b(@NonNull Object ad) {
        AdmobAdsHelper.appOpenAd = (y6.a_2) ad;
        AdmobAdsHelper.appOpenAd.c(new AdmobInterstitialCallback(this));
        AdmobAdsHelper.appOpenAd.d((Activity) context);
    }
}
