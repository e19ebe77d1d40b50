/*
 * Shows ads and keeps their pacing state. showInterstitialAd reads flags and counters from the
 * app's shared preferences and from AppAdsManager to decide whether this call shows an
 * interstitial. It then takes one of three routes: a preloaded interstitial held in the static
 * field, a native ad shown inside a NativeInterstitialDialog, or a full-screen ad loaded on
 * demand. Outcomes are passed on through the given AdFlowListener. populateNativeAdView binds a
 * native ad's assets into layout views, and AppOpenManager tracks the visible activity and shows
 * an app-open ad when the process returns to the foreground.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;

import d7.c2_2;
import d7.d2_2;
import d7.e3_2;
import d7.g3_2;
import d7.k_2;
import d7.n3_2;
import d7.n_2;
import d7.q2_2;
import d7.r2_2;

import e8.g30;
import e8.hn;
import e8.ky;
import e8.mn;
import e8.mo;
import e8.mp;
import e8.my;
import e8.n30;
import e8.zv;

import java.util.Date;

import app.ads.AdFlowListener;
import app.ads.NativeInterstitialDialog;
import app.ads.PrefsHelper;

import w6.i_2;
import w6.j_2;
import w6.p_2;
import w6.q_2;

import z5.m_2;
import androidx.appcompat.app.AppCompatActivity;

public class AdXAdsHelper {

    /**
     * A static holder; AppOpenManager keeps its own separate field with the same name and type,
     * and that field is the one it loads and uses.
     */
    public static y6.a_2 appOpenAd;
    /**
     * Used by the preload route of showInterstitialAd, which sets it back to null after that ad's
     * first or second callback runs.
     */
    public static g7.a_2 interstitialAd;

    /**
     * Registers each asset view by its layout id, then fills it. Headline and media are set
     * whenever their views exist, while every other asset is hidden when the ad returns null for
     * it. The native ad is set on the view only after all views are filled.
     */
    public static void populateNativeAdView(k7.b_2 nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        }

        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.e());
        }

        // Missing assets are hidden.
        if (adView.getBodyView() != null) {
            // Body, call-to-action, rating, price and store views use INVISIBLE and keep their
            // layout space; only the icon uses GONE and collapses.
            if (nativeAd.a() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        if (adView.getCallToActionView() != null) {
            if (nativeAd.b() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }

        if (adView.getIconView() != null) {
            if (nativeAd.d() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ((ky) nativeAd.d()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getStarRatingView() != null) {
            if (nativeAd.h() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.h().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getPriceView() != null) {
            if (nativeAd.f() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.f());
            }
        }

        if (adView.getStoreView() != null) {
            if (nativeAd.i() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.i());
            }
        }

        adView.setNativeAd(nativeAd);

    }

    /**
     * Checks run in this order. If preload is configured but nothing is loaded, the call fails. If
     * ads are switched off or the interval is 0, it continues. A pending skip undoes this call's
     * count and continues. Otherwise an ad is tried only on every count-th call, and only while
     * fewer than key_total_inter have been shown. Example with key_inter_count 3: calls 1 and 2
     * continue, call 3 tries an ad, and calls 4 and 5 continue.
     */
    public static void showInterstitialAd(AppCompatActivity activity, AdFlowListener listener) {

        // The counter rises before any check, so calls that end early with failure or continue
        // still move the interval forward; only the skip branch undoes it.
        AppAdsManager.adStartCount++;

            SharedPreferences prefs_m = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Activity.MODE_PRIVATE);
            // This is the same flag test as the preload route below, so failing here keeps that
            // route from reaching a null interstitialAd.
            if (!prefs_m.getBoolean("key_is_native_inter", false) && prefs_m.getBoolean("key_enable_preload", false) && interstitialAd == null)
            {
                listener.onFailure();
                return;
            }

            if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE)
                    .getBoolean("key_is_ad", true)) {
                listener.onContinue();
                return;
            }

            SharedPreferences prefs = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE);

            // The interval between interstitials defaults to 3. Zero is handled first because the
            // modulo below would otherwise divide by zero.
            int count = prefs.getInt("key_inter_count", 3);

            if (count == 0) {
                listener.onContinue();
                return;
            }

            // One-shot skip: the decrement cancels this call's increment so the interval is not
            // shifted, and the flag is cleared after the listener has been called.
            if (AppAdsManager.skipExtraInterstitial){
                AppAdsManager.adStartCount--;
                listener.onContinue();
                AppAdsManager.skipExtraInterstitial = false;
                return;
            }

            if (AppAdsManager.adStartCount % count == 0) {

                int totalLimit = prefs.getInt("key_total_inter", 10);
                // Within this class, only the preload route's third callback raises
                // interstitialsShown.
                if (AppAdsManager.interstitialsShown < totalLimit)
                {
                    if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getBoolean("key_is_native_inter", false) && activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getBoolean("key_enable_preload", false)) {
                        // Callbacks are attached before e(activity) runs. The first and second
                        // callbacks drop the used ad and reset adsInitialized, then continue or
                        // fail. The third counts the show and sets adsInitialized, which stops
                        // AppOpenManager from showing over it.
                        interstitialAd.c(new i_2() {
                            @Override
                            public void a() {
                                AppAdsManager.adsInitialized = false;
                                interstitialAd = null;
                                listener.onContinue();
                            }

                            @Override
                            public void b(m_2 adError) {
                                AppAdsManager.adsInitialized = false;
                                interstitialAd = null;
                                listener.onFailure();
                            }

                            @Override
                            public void c() {
                                AppAdsManager.interstitialsShown++;
                                AppAdsManager.adsInitialized = true;
                                listener.onShown();
                            }
                        });

                        // With the loading popup enabled (the default), onLoading runs first and
                        // the show waits key_popup_delay ms, 1500 by default. The static field is
                        // read again when the delay ends.
                        if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {
                            listener.onLoading();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    interstitialAd.e(activity);
                                }
                            }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getInt("key_popup_delay", 1500)); //1500
                        } else {
                            interstitialAd.e(activity);
                        }
                    }
                    else {
                        String adxInterstitialId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getString("key_ads_adx_interstitial", "");
                        // The standard route needs an interstitial unit id; the native route
                        // checks its own id further down.
                        if (adxInterstitialId.isEmpty() && !activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getBoolean("key_is_native_inter", false)) {
                            listener.onFailure();
                            return;
                        }
                        if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getBoolean("key_is_native_inter", false)){

                            // The dialog is shown at once and filled once a native ad is ready,
                            // either from the buffer or after an on-demand load.
                            NativeInterstitialDialog dialog = new NativeInterstitialDialog(activity, listener);
                            dialog.show();
                            // Takes the oldest buffered ad and removes it so it is shown only
                            // once. If the first entry is of another type, the call falls through
                            // to an on-demand load.
                            if (!AppAdsManager.preloadedNativeAds.isEmpty() && AppAdsManager.preloadedNativeAds.get(0) instanceof k7.b_2) {
                                k7.b_2 buffered = (k7.b_2) AppAdsManager.preloadedNativeAds.remove(0);
                                RelativeLayout dialogContainer = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
                                NativeAdView adView = dialogContainer.findViewById(R.id.ad_view);
                                populateNativeAdView(buffered, adView);

                                if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.showNativeAd(dialogContainer);
                                        }
                                    }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getInt("key_popup_delay", 1500));
                                } else {
                                    dialog.showNativeAd(dialogContainer);
                                }
                            } else {
                                // Fallback: Load new Native Ad on demand
                                String adUnitNativeInterId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", activity.MODE_PRIVATE).getString("key_ads_adx_native_inter", "");
                                // Without a native unit id the dialog already on screen is
                                // dismissed before failing, so no empty dialog is left showing.
                                if (adUnitNativeInterId.isEmpty()){
                                    dialog.dismiss();
                                    listener.onFailure();
                                    return;
                                }
                                com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                                k_2 clientFactory = d7.m_2.f.b;
                                zv adapterCreator = new zv();
                                d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientFactory, activity, adUnitNativeInterId, adapterCreator).d(activity, false);
                                p_2.a_2 videoOptionsBuilder = new p_2.a_2();
                                videoOptionsBuilder.a = false;
                                videoOptionsBuilder.b = true;
                                p_2 videoOptions = new p_2(videoOptionsBuilder);
                                try {
                                    // keeps the RemoteException catch valid
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    loaderBuilder.x3(new mp(4, false, -1, false, 1, new e3_2(videoOptions), false, 3));
                                } catch (RemoteException e) {
                                    n30.h("Failed to specify native ad options", e);
                                }

                                // Each loaded ad gets a freshly inflated layout, which is filled
                                // and handed to the open dialog.
                                k7.b_2.c_2 nativeAdListener =
                                        new k7.b_2.c_2() {

                                            @Override
                                            public void e(k7.b_2 nativead) {
                                                RelativeLayout dialogContainer = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
                                                NativeAdView adView = dialogContainer.findViewById(R.id.ad_view);
                                                populateNativeAdView(nativead, adView);
                                                dialog.showNativeAd(dialogContainer);
                                            }
                                        };
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    loaderBuilder.k2(new my(nativeAdListener));
                                } catch (RemoteException e) {
                                    n30.h("Failed to add google native ad listener", e);
                                }
                                // Only c is overridden: on a load failure it dismisses the dialog
                                // if it is still showing, then reports failure.
                                w6.a_2 adListener = new w6.a_2() {
                                    @Override
                                    public void c(j_2 loadAdError) {
                                        if (dialog != null && dialog.isShowing()){
                                            dialog.dismiss();
                                        }
                                        listener.onFailure();
                                    }
                                };
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    loaderBuilder.e1(new g3_2(adListener));
                                } catch (RemoteException e) {
                                    n30.h("Failed to set AdListener.", e);
                                }

                                w6.c_2 adxloader;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    // If building the loader throws, a loader over an empty
                                    // builder is used instead, so the request below still has a
                                    // target.
                                    adxloader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
                                } catch (RemoteException e) {
                                    n30.e("Failed to build AdLoader.", e);
                                    r2_2 emptyLoaderBuilder = new r2_2();
                                    adxloader = new w6.c_2(activity, new q2_2(emptyLoaderBuilder), n3_2.a);
                                }

                                c2_2 requestBuilder = new c2_2();
                                requestBuilder.d.add("");
                                d2_2 request = new d2_2(requestBuilder);
                                mn.c(adxloader.b);
                                // When both checks pass, the load is handed to g30.b's execute as
                                // a q_2 task and the method returns; otherwise the load is issued
                                // directly below.
                                if ((Boolean) mo.c.i()) {
                                    hn flag = mn.Z7;
                                    if ((Boolean) n_2.d.c.a(flag)) {
                                        g30.b.execute(new q_2(adxloader, request));
                                        return;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    adxloader.c.o2(adxloader.a.a(adxloader.b, request));
                                } catch (RemoteException e) {
                                    n30.e("Failed to load ad.", e);
                                }
                            }
                        }
                        else{
                            // On-demand route: onLoading runs first, then the ad is shown as soon
                            // as it loads.
                            listener.onLoading();

                            final w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());

                            g7.a_2.b(activity.getApplicationContext(), adxInterstitialId, adRequest,
                                    new g7.b_2() {
                                        @Override
                                        public void b(Object ad) {
                                            // This local shadows the static field, so an ad loaded
                                            // here never fills interstitialAd and is not kept for
                                            // reuse.
                                            g7.a_2 interstitialAd = (g7.a_2) ad;
                                            interstitialAd.c(new AdXInterstitialCallback(listener));
                                            interstitialAd.e(activity);
                                        }

                                        @Override
                                        public void a(j_2 loadAdError) {
                                            // A load failure also resets adsInitialized before
                                            // reporting.
                                            AppAdsManager.adsInitialized = false;
                                            listener.onFailure();
                                        }
                                    });
                        }
                    }

                }
                else{
                    // The total cap has been reached, so the call continues without an ad.
                    listener.onContinue();
                }
            }
            else
            {
                // This is not a count-th call, so it continues without an ad.
                listener.onContinue();
            }

    }

    /**
     * Registers itself for activity callbacks to track the current activity and for process
     * lifecycle events, then starts an ad load at once. Each new instance registers again.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.LifecycleObserver {
        public Activity currentActivity;
        public final Application application;
        /**
         * Shadows the outer static appOpenAd and is set by a successful load.
         */
        public y6.a_2 appOpenAd = null;
        public AppOpenManager(Activity splashActivity) {
            this.application = splashActivity.getApplication();
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // Load the first ad immediately
            loadAd();
        }
        public void loadAd() {
            y6.a_2.a_3 loadCallback =
                    new y6.a_2.a_3() {
                        // A load error is ignored and leaves appOpenAd as it was; if it is still
                        // null, the next foregrounding starts another load.
                        @Override
                        public void a(j_2 loadAdError) {

                        }

                        @Override
                        public void b(Object ad) {
                            appOpenAd = (y6.a_2) ad;
                            // The loaded ad gets its callback object at once, bound to this
                            // manager.
                            appOpenAd.c(new AdXAppOpenAdCallback(AppOpenManager.this));
                            new Date().getTime();
                        }
                    };

            String appOpenId = PrefsHelper.getString(application, "key_ads_adx_app_open", "");
            // Without a configured id nothing is requested and appOpenAd stays as it was.
            if (appOpenId.isEmpty()){
                return;
            }
            w6.d_2 request = new w6.d_2(new w6.d_2.a_2());
            y6.a_2.b(application, appOpenId,
                    request, 1, loadCallback);
        }
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }
        /**
         * Both started and resumed record the activity, so the one most recently brought forward
         * is the one used.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }
        @Override
        public void onActivityStopped(Activity activity) {

        }
        @Override
        public void onActivityPaused(Activity activity) {

        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            // This is cleared for any destroyed activity, even one that is not current, so
            // foregrounding skips until another activity starts.
            currentActivity = null;
        }
        /**
         * Runs on the process ON_START event. It skips when no activity is known, while
         * adsInitialized is set by a showing interstitial, or over the splash screen. Otherwise it
         * shows a loaded ad after 500 ms, or starts a load so a later return can show one.
         */
        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            if (currentActivity == null || AppAdsManager.adsInitialized || currentActivity instanceof SplashScreenActivity) {
                return;
            }
            if (appOpenAd != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new AdXAppOpenShowRunnable(this), 500);
            } else {
                loadAd();
            }
        }
    }
}
