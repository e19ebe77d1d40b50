/*
 * Loads a y6.a_2 ad and shows it at once; later events go to an InterstitialListenerAdapter built
 * on this instance, and a load error clears AppAdsManager.adsInitialized and calls onFailure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

/**
 * b keeps the loaded object in AdXAdsHelper.appOpenAd, attaches an InterstitialListenerAdapter,
 * then passes the context to d.
 */
public class AdXRewardedLoadCallback extends y6.a_2.a_3 {

    /**
     * Must be an Activity: b casts it before calling d and would throw ClassCastException
     * otherwise.
     */
    public final Context context;
    public final AdFlowListener callback;

    public AdXRewardedLoadCallback(AdFlowListener callback, Context context) {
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
        // The static field is overwritten, so any ad stored there earlier is replaced by this one.
        AdXAdsHelper.appOpenAd = (y6.a_2) ad;
        AdXAdsHelper.appOpenAd.c(new InterstitialListenerAdapter(this));
        AdXAdsHelper.appOpenAd.d((Activity) context);
    }
}
