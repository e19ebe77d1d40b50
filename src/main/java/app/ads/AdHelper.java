package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Facebook Audience Network ads handler.
 * Shows Facebook interstitial ads and binds Facebook native ads to layouts.
 */
public class AdHelper {

    /** Preloaded Facebook interstitial ad instance. */
    public static InterstitialAd interstitialAd;

    public static int nativeAdClickCount;

    /**
     * Binds Facebook native ad data to the native ad layout.
     * Assigns the ad's components (icon, media, title, body, call-to-action) to the layout views.
     * Also sets up the AdChoices overlay for the Facebook ad.
     * @param nativeAd The Facebook NativeAd instance containing the ad data
     * @param context Context for creating the AdOptionsView
     * @param adView Native ad view container to populate
     */
    public static void bindNativeAd(com.facebook.ads.NativeAd nativeAd, Context context, ViewGroup adView) {
        // Unregister any previously registered view
        nativeAd.unregisterView();

        // Add the ad choices icon
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // Unregistering first lets the ad be bound again to a new view. ad_choices_container must
        // be a LinearLayout in this layout; the cast throws otherwise.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
        // Clearing before inserting at index 0 keeps at most one options view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Reference all ad component views
        MediaView adIconView = adView.findViewById(R.id.native_ad_icon);
        TextView adTitleView = adView.findViewById(R.id.native_ad_title);
        MediaView adMediaView = adView.findViewById(R.id.native_ad_media);
        TextView adSocialContextView = adView.findViewById(R.id.native_ad_social_context);
        TextView adBodyView = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Populate the views with ad data
        adTitleView.setText(nativeAd.getAdvertiserName());
        adBodyView.setText(nativeAd.getAdBodyText());
        adSocialContextView.setText(nativeAd.getAdSocialContext());

        // CTA button is hidden if the ad has no call-to-action
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register interactive views: title and CTA are clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, adMediaView, adIconView, clickableViews);
    }

    /**
     * Binds Facebook native ad data to a compact native ad view layout.
     * @param nativeAd The Facebook NativeAd instance containing the ad data
     * @param context Context for creating the AdOptionsView
     * @param adView Compact native ad view container to populate
     */
    public static void bindCompactNativeAd(com.facebook.ads.NativeAd nativeAd, Context context, ViewGroup adView) {
        // Unregister any previously registered view
        nativeAd.unregisterView();

        // Add the ad choices icon
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // ad_choices_container must be a RelativeLayout here, unlike bindNativeAd's layout; the
        // cast throws otherwise.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Reference all ad component views
        TextView adTitleView = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContextView = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Populate the views with ad data
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitleView.setText(nativeAd.getAdvertiserName());
        adSocialContextView.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register interactive views: title and CTA are clickable
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);
        clickableViews.add(nativeAdCallToAction);

        // The shorter overload takes the icon view in its media slot; this layout has no separate
        // media view.
        nativeAd.registerViewForInteraction(adView, adIconView, clickableViews);
    }

    /**
     * Shows a Facebook interstitial ad if configured and available.
     * Handles remote configuration checks, frequency capping and the preloaded ad.
     * @param activity The activity context for configuration access
     * @param adflowlistener Callback notified of the ad flow events
     */
    public static void showInterstitial(AppCompatActivity activity, AdFlowListener adflowlistener) {
        // Increment the interstitial request counter (used for frequency capping)
        AppAdsManager.adStartCount++;

        // If Facebook preloading is enabled and no preloaded ad is available, fail immediately
        if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false) && interstitialAd == null) {
            // The counter was already incremented, so this request still counts toward the every-N
            // cycle. This check precedes the master toggle, so with preloading on and no ad held
            // the result is onFailure even when ads are disabled.
            adflowlistener.onFailure();
            return;
        }

        // Check master toggle: if ads are disabled, continue without an ad
        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
            // Disabled ads are not a failure: the flow continues.
            adflowlistener.onContinue();
            return;
        }

        // Get the interstitial frequency (show every N requests)
        int count = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_inter_count", 3);
        // Zero turns interstitials off and also keeps the modulo below from dividing by zero.
        if (count == 0) {
            adflowlistener.onContinue();
            return;
        }

        // If the skip flag is set, undo the increment, continue and clear the flag
        if (AppAdsManager.skipExtraInterstitial == true) {
            // Undoing the increment hands this slot to the next request: with N of 3, a skipped
            // third request leaves the count at 2, so the following one shows. The flag covers one
            // request only.
            AppAdsManager.adStartCount--;
            adflowlistener.onContinue();
            AppAdsManager.skipExtraInterstitial = false;
            return;
        }

        // Only show the ad every Nth request
        if (AppAdsManager.adStartCount % count != 0) {
            // With N of 3: requests 1 and 2 continue, 3 goes on to show, then 6, 9 and so on.
            adflowlistener.onContinue();
            return;
        }

        // Check against the total interstitial cap
        int maxInter = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_total_inter", 10);
        // interstitialsShown only grows when an interstitial is actually displayed, so failed loads
        // do not use up the cap (default 10).
        if (AppAdsManager.interstitialsShown >= maxInter) {
            adflowlistener.onContinue();
            return;
        }

        // If Facebook preloading is enabled, show the pre-loaded ad
        if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false)) {
            interstitialAd.buildLoadAdConfig().withAdListener(null);
            interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Mark ad as not showing and drop the preloaded instance
                    AppAdsManager.adsInitialized = false;
                    // With the static instance gone, the next call takes the early onFailure path
                    // while preloading stays on.
                    interstitialAd = null;
                    adflowlistener.onFailure();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Mark ad as not showing and drop the preloaded instance
                    AppAdsManager.adsInitialized = false;
                    // The instance is dropped after dismissal too, so until interstitialAd is set
                    // again each call ends in the early onFailure.
                    interstitialAd = null;
                    adflowlistener.onContinue();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Count the displayed interstitial
                    AppAdsManager.interstitialsShown++;
                    AppAdsManager.adsInitialized = true;
                    adflowlistener.onShown();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            // Show the loading dialog if configured, then display the ad
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {
                // With the popup on, the listener gets onLoading first and the ad is shown after
                // key_popup_delay milliseconds, default 1500.
                adflowlistener.onLoading();

                // Display the ad after the configured delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onShown comes from onInterstitialDisplayed above.
                        interstitialAd.show();
                    }
                }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));
            } else {
                // Without the popup the preloaded ad is shown at once and no onLoading is sent.
                interstitialAd.show();
            }
            // The preload path never loads a new ad; loading below happens only with preloading
            // off.
            return;
        }

        // Resolve the Facebook interstitial placement ID from saved preferences
        String fbPlacementId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_interstitial", "");
        // A missing id fails before onLoading, so no loading indicator is raised.
        if (fbPlacementId.isEmpty()) {
            adflowlistener.onFailure();
            return;
        }

        // State: loading ad in progress
        adflowlistener.onLoading();

        // An ad loaded here stays in this local and is never kept in the static field for the
        // preload path.
        InterstitialAd onDemandAd = new com.facebook.ads.InterstitialAd(activity, fbPlacementId);

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad load or display failed; fallback to next flow step
                AppAdsManager.adsInitialized = false;
                adflowlistener.onFailure();
            }

            // Shows as soon as loading completes, with no delay or popup on this path.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad successfully loaded; proceed with display
                onDemandAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Ad dismissed; reset state and notify continue
                AppAdsManager.adsInitialized = false;
                adflowlistener.onContinue();
            }

            // Only a displayed ad counts toward key_total_inter and moves the listener to onShown.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Ad is now displayed; increment displayed count and notify shown
                AppAdsManager.interstitialsShown++;
                AppAdsManager.adsInitialized = true;
                adflowlistener.onShown();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load the interstitial ad
        onDemandAd.loadAd(onDemandAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Loads a Facebook interstitial ad and shows it as soon as it has loaded.
     * @param context The activity context
     * @param adflowlistener Callback notified of failure and dismissal
     */
    public static void loadAndShowInterstitial(Context context, AdFlowListener adflowlistener) {
        // Resolve the Facebook interstitial placement ID from saved preferences
        String placementId = context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_interstitial", "");
        // This path skips the toggle, frequency and cap checks in showInterstitial and never sends
        // onLoading.
        if (placementId.isEmpty()) {
            adflowlistener.onFailure();
            return;
        }

        InterstitialAd onDemandAd = new com.facebook.ads.InterstitialAd(context, placementId);

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad load failed; fail the flow
                AppAdsManager.adsInitialized = false;
                adflowlistener.onFailure();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad successfully loaded; display it
                onDemandAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // User dismissed the ad; reset state and notify continue
                AppAdsManager.adsInitialized = false;
                adflowlistener.onContinue();
            }

            // Displays here are not counted toward key_total_inter and send no onShown; the
            // listener only sees onFailure or onContinue.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Ad is now displayed; mark as showing
                AppAdsManager.adsInitialized = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Build the load request and load the ad
        onDemandAd.loadAd(onDemandAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
