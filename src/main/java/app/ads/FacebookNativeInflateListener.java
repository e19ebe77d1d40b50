/*
 * Places a Facebook native ad into a given container once it loads. onAdLoaded inflates the full
 * or compact layout per useLargeLayout, binds the constructor's NativeAd through the matching
 * AdHelper method, replaces the container's children with it and then calls onContinue. onError
 * logs the SDK message and calls onFailure; media and impression events do nothing.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.dalnetra.xxvivideoplayer.allformat.R;
import androidx.appcompat.app.AppCompatActivity;

public class FacebookNativeInflateListener implements NativeAdListener {
    public final AppCompatActivity activity;
    public final AdFlowListener callback;
    public final ViewGroup container;
    public final NativeAd nativeAd;
    public final boolean useLargeLayout;

    public FacebookNativeInflateListener(AdFlowListener callback, boolean useLargeLayout, AppCompatActivity activity, NativeAd nativeAd, ViewGroup container) {
        this.callback = callback;
        this.useLargeLayout = useLargeLayout;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout inflatedView;
        // true picks ads_unified_facebook with bindNativeAd, false picks ads_unified_facebook_item
        // with bindCompactNativeAd; either root must be a LinearLayout for the cast to hold.
        if (useLargeLayout) {
            inflatedView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified_facebook, null);
            AdHelper.bindNativeAd(nativeAd, activity, inflatedView);
        } else {
            inflatedView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified_facebook_item, null);
            AdHelper.bindCompactNativeAd(nativeAd, activity, inflatedView);
        }
        // Clearing first leaves the new ad as the container's only child; it spans the full width
        // and wraps its height.
        container.removeAllViews();
        container.addView(inflatedView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // onContinue runs only after the ad view is attached.
        callback.onContinue();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TEST", "Facebook Native Error = " + adError.getErrorMessage());
        callback.onFailure();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click raises the shared nativeAdClickCount counter.
        AdHelper.nativeAdClickCount = AdHelper.nativeAdClickCount + 1;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
