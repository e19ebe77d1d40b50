/*
 * Decides whether and how to show an interstitial for an AppCompatActivity, and shows app-open ads
 * when the process comes to the foreground. showInterstitial first runs a chain of gates built on
 * shared-preference keys and AppAdsManager counters (preload, purchase flag, frequency, one-time
 * skip, total cap). It then takes one of four paths: a stored interstitialAd, failure on an empty
 * unit id, a native ad placed in NativeInterstitialDialog, or a fresh interstitial load.
 * populateNativeAdView binds a native ad into the ads_inter_unified layout that both native
 * branches inflate. AppOpenManager tracks the current activity through lifecycle callbacks, then
 * on process start either shows its loaded appOpenAd or loads one.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;

import app.ads.AdFlowListener;
import app.ads.NativeInterstitialDialog;
import app.ads.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;

import w6.i_2;
import w6.j_2;

import z5.m_2;

import java.util.Date;

/**
 * Static entry points for showing ads. Every setting is read from the
 * "com.dalnetra.xxvivideoplayer.allformat" shared preferences, and the counters live in
 * AppAdsManager statics.
 */
public class AdmobAdsHelper {

    /**
     * Static slot, separate from the appOpenAd field that each AppOpenManager instance keeps for
     * itself.
     */
    public static y6.a_2 appOpenAd = null;
    /**
     * Stored interstitial used by the preload path; the handlers attached in that path and
     * AdmobInterstitialCallback set it back to null in a and b, so a later call with preloading on
     * fails until another ad is stored.
     */
    public static g7.a_2 interstitialAd;

    /**
     * Looks up five asset views by id, then fills them from nativeAd: the headline always, the
     * media only when a MediaView exists, body and call-to-action INVISIBLE (space kept) when
     * their text is null, and the icon GONE when absent. setNativeAd runs last, after every view
     * is registered and filled.
     */
    public static void populateNativeAdView(k7.b_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());

        // Set the media view.
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.e());
        }

        // Set other ad assets.
        //noinspection ConstantConditions
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.b() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.b());
        }

        if (nativeAd.d() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    ((e8.ky) nativeAd.d()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Tells the ads SDK that the native ad view is populated with this native ad.
        adView.setNativeAd(nativeAd);

    }


    /**
     * adStartCount is raised before any gate, so calls that return early still count toward the
     * frequency check; only the skip branch undoes its own increment.
     */
    public static void showInterstitial(AppCompatActivity activity,AdFlowListener listener) {

        AppAdsManager.adStartCount++;

        // With preloading on and native interstitials off, a missing stored ad fails at once,
        // before the purchase flag is read, so the listener gets onFailure even when key_is_ad is
        // false.
        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter",false) && activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false) && interstitialAd == null) {
            // Inter Not preloaded!
            listener.onFailure();
            return;
        }

        // Check is Ad purchased
        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
            listener.onContinue();
            return;
        }

        // Check Inter count
        final int interCountDefault = 3;
        final int interCount = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_inter_count", interCountDefault);
        // A count of 0 turns interstitials off, and returning here also keeps the modulo below
        // from dividing by zero.
        if (interCount == 0) {
            listener.onContinue();
            return;
        }

        // For first Interstitial skip
        if (AppAdsManager.skipExtraInterstitial) {
            AppAdsManager.adStartCount--;
            listener.onContinue();
            AppAdsManager.skipExtraInterstitial = false;
            return;
        }

        // Check inter should be shown.
        if (AppAdsManager.adStartCount % interCount != 0) {
            listener.onContinue();
            return;
        }

        // Check total adShown <= totalInterCount
        final int totalInterCountDefault = 10;
        final int totalInterCount = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_total_inter", totalInterCountDefault);
        // interstitialsShown goes up in each shown callback. Once it reaches totalInterCount
        // (default 10), every later call continues without an ad.
        if (AppAdsManager.interstitialsShown >= totalInterCount) {
            listener.onContinue();
            return;
        }

        // Check if string inter id is not empty
        final String gaInterstitialId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_interstitial", "");

        // Same test as the first gate, which returned when interstitialAd was null, so the stored
        // ad was present at that check.
        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter",false) && activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false)) {
            // The handlers are attached before the show call; a and b null interstitialAd, so the
            // same stored ad cannot be shown twice.
            interstitialAd.c(new i_2() {
                @Override
                public void a() {
                    AppAdsManager.adsInitialized = false;
                    interstitialAd = null;
                    // Ad Dismissed
                    listener.onContinue();
                }

                @Override
                public void b(@NonNull m_2 adError) {
                    AppAdsManager.adsInitialized = false;
                    // Fail
                    interstitialAd = null;
                    listener.onFailure();
                }

                @Override
                public void c() {
                    // This count feeds the key_total_inter cap checked above.
                    AppAdsManager.interstitialsShown++;
                    AppAdsManager.adsInitialized = true;
                    // Success
                    listener.onShown();
                }
            });
            // Show AdActivity
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {
                // Show loading dialog
                listener.onLoading();
                // postDelayed takes milliseconds, so the 1500 default holds the loading popup for
                // 1.5 seconds before the show call.
                int delay = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500);
                // Bound to the main looper, so the delayed show call runs on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // interstitialAd is read when the runnable runs, not when it is posted.
                        // onShown comes from the shown callback above.
                        interstitialAd.e(activity);
                    }
                }, delay);
            } else {
                // Without the loading popup the ad is shown at once and onLoading is never called.
                interstitialAd.e(activity);
            }
        } else if (gaInterstitialId.isEmpty() && !activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter",false)){
            // String is empty
            listener.onFailure();
        } else if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter",false)){
            // Initialize Dialog
            final NativeInterstitialDialog nativeDialog = new NativeInterstitialDialog(activity,listener);
            // Show Dialog
            nativeDialog.show();
            // check if native is preloaded
            if (!AppAdsManager.preloadedNativeAds.isEmpty() && AppAdsManager.preloadedNativeAds.get(0) instanceof k7.b_2) {
                // Show already loaded Native Ad
                k7.b_2 nativeAd = (k7.b_2) AppAdsManager.preloadedNativeAds.remove(0);
                @SuppressLint("InflateParams") RelativeLayout mainLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
                // Find the view for NativeAd
                NativeAdView adView = mainLayout.findViewById(R.id.ad_view);
                // Populate the adview
                populateNativeAdView(nativeAd,adView);
                // Show Native Ad after delay
                if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {
                    int delay = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nativeDialog.showNativeAd(mainLayout);
                        }
                    }, delay);
                } else {
                    nativeDialog.showNativeAd(mainLayout);
                }

                // No need Load callbacks
                return;
            }
            // Get NativeAd Unit id
            final String gaNativeInterId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_native_inter","");
            // Check if String is not empty
            if (gaNativeInterId.isEmpty()) {
                // The dialog is already showing at this point, so it is closed before the listener
                // is told about the failure.
                nativeDialog.dismiss();
                listener.onFailure();
                return ;
            }
            // Build the native ad loader
            Preconditions.checkNotNull(activity, "context cannot be null");
            // Each setup call on loaderBuilder below sits in its own try, so a RemoteException is
            // logged and the rest of the setup still runs.
            d7.k_2 loaderCreator = d7.m_2.f.b;
            e8.zv adapterCreator = new e8.zv();
            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(loaderCreator, activity, gaNativeInterId, adapterCreator).d(activity, false);

            // Native ad options
            w6.p_2.a_2 optionsBuilder = new w6.p_2.a_2();
            optionsBuilder.a = false;
            optionsBuilder.b = true;
            w6.p_2 options = new w6.p_2(optionsBuilder);
            try {
                loaderBuilder.x3(new e8.mp(4, false, -1, false, 1, new d7.e3_2(options), false, 3));
            } catch (RemoteException e) {
                e8.n30.h("Failed to specify native ad options", e);
            }

            // Inflates a fresh ads_inter_unified layout for each loaded ad and shows it at once,
            // without the key_show_loading_popup delay that the preloaded branch applies.
            k7.b_2.c_2 loadedListener = new k7.b_2.c_2() {
                @Override
                public void e(@NonNull k7.b_2 nativeAd) {
                    // Show Ad
                    @SuppressLint("InflateParams") RelativeLayout mainLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);

                    // Find the (custom) view for NativeAd
                    NativeAdView adView = mainLayout.findViewById(R.id.ad_view);

                    // Use the update method to populate the ad view
                    populateNativeAdView(nativeAd, adView);

                    nativeDialog.showNativeAd(mainLayout);
                }
            };
            try {
                loaderBuilder.k2(new e8.my(loadedListener));
            } catch (RemoteException e) {
                e8.n30.h("Failed to add google native ad listener", e);
            }

            // Only c is overridden; the isShowing test keeps dismiss from running on a dialog that
            // is no longer shown.
            w6.a_2 adListener = new w6.a_2() {
                @Override
                public void c(@NonNull j_2 loadAdError) {
                    // Fail
                    if (nativeDialog != null && nativeDialog.isShowing()) {
                        // Closes the dialog shown above, so a failed load does not leave it on
                        // screen.
                        nativeDialog.dismiss();
                    }
                    listener.onFailure();
                }
            };
            try {
                loaderBuilder.e1(new d7.g3_2(adListener));
            } catch (RemoteException e) {
                e8.n30.h("Failed to set AdListener.", e);
            }

            w6.c_2 adLoader;
            try {
                // On RemoteException a fallback loader built from d7.q2_2 and d7.r2_2 takes its
                // place, so adLoader is always assigned before the request is sent.
                adLoader = new w6.c_2(activity, loaderBuilder.a(), d7.n3_2.a);
            } catch (RemoteException e) {
                e8.n30.e("Failed to build AdLoader.", e);
                adLoader = new w6.c_2(activity, new d7.q2_2(new d7.r2_2()), d7.n3_2.a);
            }

            // Download NativeAd
            d7.c2_2 requestBuilder = new d7.c2_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            d7.d2_2 adRequest = new d7.d2_2(requestBuilder);
            e8.mn.c(adLoader.b);
            // When both flags read true, the load is handed to the e8.g30.b executor and the
            // method returns; otherwise it is sent on the calling thread.
            if ((Boolean) e8.mo.c.i()) {
                e8.hn flag = e8.mn.Z7;
                if ((Boolean) d7.n_2.d.c.a(flag)) {
                    // Load in the background
                    e8.g30.b.execute(new w6.q_2(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                e8.n30.e("Failed to load ad.", e);
            }
        } else {

            // Show loading dialog
            listener.onLoading();

            // Loads a new interstitial on every call rather than using interstitialAd; the loaded
            // ad is shown right away and is not stored in interstitialAd.
            w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());

            // The load uses the application context, while e is given the activity itself.
            g7.a_2.b(activity.getApplicationContext(), gaInterstitialId, adRequest, new g7.b_2() {
                @Override
                public void b(@NonNull Object ad) {
                    // AdmobInterstitialCallback is attached before e, so the listener's later
                    // calls for this ad come from that callback.
                    g7.a_2 adLoadedInterstitialAd = (g7.a_2) ad;
                    // Add callback
                    adLoadedInterstitialAd.c(new AdmobInterstitialCallback(listener));
                    // Show AdActivity
                    adLoadedInterstitialAd.e(activity);
                }

                @Override
                public void a(@NonNull j_2 loadAdError) {
                    AppAdsManager.adsInitialized = false;
                    // Fail
                    interstitialAd = null;
                    listener.onFailure();
                }
            });
        }
    }

    /**
     * Created from an Activity, it registers on the application for activity callbacks and on
     * ProcessLifecycleOwner, then starts a load at once. currentActivity follows the last activity
     * to start or resume and turns null on any destroy, even of a different activity.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

        public final Application application;

        /**
         * Set by the load callback and set back to null by AdmobAppOpenAdCallback.a; onStart shows
         * it only when non-null.
         */
        public y6.a_2 appOpenAd = null;
        public Activity currentActivity;
        /**
         * Constructor.
         */
        public AppOpenManager(Activity activity) {

            this.application = activity.getApplication();

            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            loadAd();
        }

        /**
         * Request an ad.
         */

        public void loadAd() {

            // On success it stores the ad and attaches AdmobAppOpenAdCallback; on failure nothing
            // changes, so appOpenAd keeps its old value and the next onStart calls loadAd again
            // while it is null.
            y6.a_2.a_3 loadCallback =
                    new y6.a_2.a_3() {
                        @Override
                        public void b(Object ad) {
                            appOpenAd = (y6.a_2) ad;
                            appOpenAd.c(new AdmobAppOpenAdCallback(AppOpenManager.this));
                            new Date().getTime();
                        }

                        @Override
                        public void a(j_2 loadAdError) {
                            // Handle the error.
                        }
                    };

            // Without a stored key_ads_adx_app_open id no request is made, so appOpenAd stays null
            // and every qualifying onStart calls loadAd again.
            String appOpenId = PrefsHelper.getString(application, "key_ads_adx_app_open", "");
            if (appOpenId.isEmpty())
                return;
            w6.d_2 request = new w6.d_2(new w6.d_2.a_2());
            y6.a_2.b(
                    application, appOpenId, request,
                    1, loadCallback);
        }

        /**
         * LifecycleObserver method that shows the app open ad when the app moves to foreground.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {

            // Does nothing when no activity is tracked, when adsInitialized is already true, or on
            // SplashScreenActivity; otherwise it shows a ready ad after 500 ms, or starts a load
            // and lets this start pass without an ad.
            if (currentActivity != null && !AppAdsManager.adsInitialized && !(currentActivity instanceof SplashScreenActivity)) {
                if (appOpenAd != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new AdmobAppOpenShowRunnable(this), 500);
                } else {
                    loadAd();
                }
            }
        }

        @Override
        public void onActivityCreated(
                @NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Set on both start and resume; onStart and the delayed show runnable read it.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(
                @NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared when any activity is destroyed, so onStart skips until another activity
            // starts or resumes.
            currentActivity = null;
        }
    }
}
