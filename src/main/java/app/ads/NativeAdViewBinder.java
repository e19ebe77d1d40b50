/*
 * Handles a loaded native ad by inflating one of two layouts, filling its NativeAdView through a
 * helper chosen by adType, and making it the container's only child. All five fields are fixed at
 * construction, so one binder always uses the same layout choice, helper, container and listener.
 * After placing the ad it calls onContinue on the listener; it never calls onFailure or onShown
 * itself. The layout is inflated with a null parent, so the root's own layout attributes are
 * ignored and the LinearLayout.LayoutParams passed to addView size it instead.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Native ad loaded callback: inflates the chosen layout, binds the ad with the helper
 * selected by {@code adType} and places it in the container.
 */
public final class NativeAdViewBinder implements k7.b_2.c_2 {
    /**
     * 0 selects AdXAdsHelper; any other value, including 1 and negatives, selects AdmobAdsHelper.
     */
    public final int adType;
    /**
     * True inflates ads_unified and false inflates ads_unified_item; the root of either layout
     * must be a LinearLayout, or the cast throws ClassCastException.
     */
    public final boolean useUnifiedLayout;
    public final AppCompatActivity activity;
    public final ViewGroup container;
    /**
     * Gets one onContinue call for each ad bound by this binder.
     */
    public final AdFlowListener adListener;

    public NativeAdViewBinder(boolean useUnifiedLayout, AppCompatActivity activity, ViewGroup container, AdFlowListener adListener, int adType) {
        this.adType = adType;
        this.useUnifiedLayout = useUnifiedLayout;
        this.activity = activity;
        this.container = container;
        this.adListener = adListener;
    }

    @Override
    public final void e(k7.b_2 nativeAd) {
        // Branches differ in the helper: case 0 binds through AdXAdsHelper, the others through
        // AdmobAdsHelper. Each one makes the container visible before placing the ad.
        switch (adType) {
            case 0: {
                LinearLayout layout;
                if (useUnifiedLayout) {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified, null);
                } else {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);
                }
                NativeAdView nativeAdView = layout.findViewById(R.id.ad_view);
                AdXAdsHelper.populateNativeAdView(nativeAd, nativeAdView);
                container.setVisibility(View.VISIBLE);
                // Clearing first makes a new ad replace the previous one instead of stacking below
                // it.
                container.removeAllViews();
                // The params are given here because inflating with a null parent left the root
                // with none: full width, height wrapping the ad.
                container.addView(layout, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Called only after the layout is attached, so the listener can rely on the ad
                // already being in the container.
                adListener.onContinue();
                break;
            }
            // This case and default run identical steps, so every value other than 0 behaves the
            // same way.
            case 1: {
                LinearLayout layout;
                if (useUnifiedLayout) {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified, null);
                } else {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);
                }
                NativeAdView nativeAdView = layout.findViewById(R.id.ad_view);
                AdmobAdsHelper.populateNativeAdView(nativeAd, nativeAdView);
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(layout, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adListener.onContinue();
                break;
            }
            default: {
                LinearLayout layout;
                if (useUnifiedLayout) {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified, null);
                } else {
                    layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);
                }
                NativeAdView nativeAdView = layout.findViewById(R.id.ad_view);
                AdmobAdsHelper.populateNativeAdView(nativeAd, nativeAdView);
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(layout, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adListener.onContinue();
                break;
            }
        }
    }
}
