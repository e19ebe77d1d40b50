/*
 * Drives every ad flow of the app from settings stored in one SharedPreferences file, above all
 * key_network_order, which is a comma-separated list of network names such as ADMOB, ADX, FB or Q.
 * Each flow keeps its own static position in that list and advances it before each attempt. It
 * reads the name through getNetworkName and, on a failure callback, calls itself again to try the
 * next name; most flows put the position back to -1 once they succeed or run out. initAds has to
 * run first: it starts the ad SDKs, seeds the counters and begins a splash flow that ends in
 * showRemoteMessageDialog. preloadNativeAd and preloadInterstitialAd fill caches that the native
 * slots, the native-interstitial dialog and the back-press flows draw on, and the back-press and
 * web-link flows share one loadingDialog, so the flows affect one another across activities.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.internal.f0_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnetra.xxvivideoplayer.allformat.R;

import d7.c2_2;
import d7.d2_2;
import d7.e3_2;
import d7.g2_2;
import d7.g3_2;
import d7.i2_2;
import d7.k_2;
import d7.m_2;
import d7.n3_2;
import d7.q2_2;
import d7.r2_2;

import e8.g30;
import e8.mn;
import e8.mo;
import e8.mp;
import e8.my;
import e8.n30;
import e8.zv;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.http.GET;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdFlowListener;
import app.ads.AdLoadFailureAdapter;
import app.ads.AdDismissAdapter;
import app.ads.AdShowFailureAdapter;
import app.ads.AdReadyListener;
import app.ads.NativeInterstitialDialog;
import app.ads.AdHelper;
import app.ads.FacebookNativePreloadListener;
import app.ads.AdXInterstitialLoadCallback;
import app.ads.FacebookNativeInflateListener;
import app.ads.AdXRewardedLoadCallback;
import app.ads.FacebookNativeInflateListenerAlt;
import app.ads.FacebookInterstitialListener;
import app.ads.DialogDismissCallback;
import app.ads.LoadingDialog;
import app.ads.AdXNativeLoadedListener;
import app.ads.AdXNativeLoadCallback;
import app.ads.NoOpCallback;
import app.ads.AdmobInterstitialLoadCallback;
import app.ads.AdmobRewardedLoadCallback;
import app.ads.LayoutAttachRunnableAlt;
import app.ads.DialogDismissCallbackAlt;
import app.ads.AdmobNativeLoadedListener;
import app.ads.AdXNativeLoadCallbackAlt;
import app.ads.PlayStoreLinkClickListener;
import app.ads.PrefsHelper;
import app.ads.RemoteMessage;
import app.ads.NativeAdViewBinder;
import app.ads.LayoutAttachRunnable;
import app.ads.NativeAdWrapper;
import app.ads.ErrorFallbackCallback;
import app.ads.ErrorFallbackCallbackAlt;
import app.ads.NativeAdPreloadListener;

import app.callbacks.d0_2;
import app.callbacks.TaskDispatcher;
import app.callbacks.z0_2;

import w6.p_2;
import w6.q_2;

public class AppAdsManager {

    /**
     * Read by initAds from key_inter_start_count minus one, so the default of 1 gives 0. The
     * web-link branches of showBackAd and showBackAdWithFallback add one for each link they open,
     * and each failed network in showBackAdWithFallback takes one away. For example, 0 becomes -1
     * after a failure and goes back to 0 after a link opens.
     */
    public static int adStartCount = -1;
    public static int interstitialsShown = 0;
    public static boolean adsInitialized = false;


    /**
     * Queue of preloaded native ads. Each entry is either a Facebook NativeAd or a k7.b_2, and
     * readers test the type with instanceof. Ads are always taken from index 0, so the oldest is
     * used first and each is used once. preloadNativeAd stops requesting more once the size
     * reaches key_preload_limit, which defaults to 2.
     */
    public static ArrayList<Object> preloadedNativeAds = new ArrayList<>();

    /**
     * Native slot counter, seeded by initAds from key_native_start_count minus one. showNativeAd
     * raises it when it serves from the queue, and each loadNativeAd attempt that passes its early
     * checks raises it too. A slot is filled only when the raised value is a multiple of
     * key_native_counter. Example: key_native_start_count 3 and key_native_counter 3 give a seed
     * of 2, so the very first slot becomes 3 and is filled, and the next two are hidden.
     */
    public static int nativeSlotCount = -1;

    /**
     * Must be set before any flow reaches showRemoteMessageDialog with no message to show, because
     * that path calls navigateFromSplash() on it directly.
     */
    public static TaskDispatcher taskDispatcher = null;

    /**
     * Created at most once by initAds, depending on the first network in the order and on whether
     * an app-open unit id is stored; otherwise it stays null.
     */
    public static AdXAdsHelper.AppOpenManager adxAppOpenManager = null;
    public static AdmobAdsHelper.AppOpenManager admobAppOpenManager = null;

    /**
     * Positions in key_network_order for the separate walks: splash app-open, splash interstitial,
     * native preload, direct native load, back-press ads and interstitial preload. -1 means no
     * walk is in progress. Each walk adds one before reading, so its first attempt reads position
     * 0.
     */
    public static int appOpenIndex = -1;
    public static int interstitialIndex = -1;
    public static int nativeIndex = -1;
    public static int nativeLoadIndex = -1;
    public static int backAdIndex = -1;
    public static int preloadInterIndex = -1;

    /**
     * Shared by showBackAd, showBackAdWithFallback and showWebAd. It is created only when null,
     * and wherever it is dismissed the field is also set back to null, so the next onLoading makes
     * a fresh one.
     */
    public static LoadingDialog loadingDialog = null;

    /**
     * Read by initAds from key_skip_extra_interstitial, which defaults to true.
     */
    public static boolean skipExtraInterstitial = false;

 /**
  * Enters the splash interstitial walk at the position after interstitialIndex. It does not reset
  * the index, so a call made while a walk is running skips ahead in the order.
  */
 public  static void startInterstitial(AppCompatActivity activity) {

     loadInterstitialAd(activity);


 }

    /**
     * Used as the failure step of the ADMOB and ADX native preloads. Calling it is the same as
     * calling preloadNativeAd, which advances nativeIndex to the next network.
     */
    public static void retryNativePreload(AppCompatActivity activity) {
        preloadNativeAd(activity);
    }

    /**
     * Failure step of the ADX and FB app-open attempts. It re-enters loadAppOpenAd, which moves
     * appOpenIndex on by one.
     */
    public static void retryAppOpenAd(final Context context) {
        loadAppOpenAd(context);
    }

    /**
     * Starts the ad SDKs, then ends every path by starting one splash flow: the app-open walk, the
     * interstitial walk or the message step. The steps run in this order: SDK start-up, Audience
     * Network, the optional Facebook setup, counters from preferences, optional preloads, the
     * app-open manager and then the splash flow. With key_is_ad off, only the SDK setup and
     * counters happen before showRemoteMessageDialog.
     */
    public static void initAds(AppCompatActivity baseActivity) {

        // The SDK start-up below gets the application context rather than the activity;
        // baseActivity itself is still used for the Audience Network start-up and for every
        // preference read.
        Context appContext  = baseActivity.getApplicationContext();
        NoOpCallback initListener = NoOpCallback.INSTANCE;
        com.google.android.gms.ads.internal.client.c_2 mobileAds = com.google.android.gms.ads.internal.client.c_2.b();

        // Mobile Ads SDK start-up; skipped when it is already running or done
        initMobileAds:
        {
            // The labeled block lets the two early exits inside this lock jump past the whole
            // start-up sequence while the rest of initAds still runs. When c is already set, the
            // listener is only queued on b. When d is set, a() is called instead. Otherwise c is
            // set and the listener is queued before the work below.
            synchronized (mobileAds.a) {
                if (mobileAds.c) {
                    mobileAds.b.add(initListener);
                    break initMobileAds;
                }
                if (mobileAds.d) {
                    mobileAds.a();
                    break initMobileAds;
                }
                mobileAds.c = true;
                mobileAds.b.add(initListener);
            }
            // This check runs only after the listener has been added inside the first lock, so a
            // null context throws IllegalArgumentException with the listener already queued.
            if (appContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            // A RemoteException from these setup calls is logged and swallowed, so mn.c and the
            // start-up choice after the catch still run.
            synchronized (mobileAds.e) {
                try {
                    mobileAds.e(appContext);
                    mobileAds.f.F2(new i2_2(mobileAds));
                    mobileAds.f.o0(new zv());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException e) {
                    n30.h("MobileAdsSettingManager initialization failed", e);
                }
                mn.c(appContext);
                // The start-up work goes to an executor only when a flag from mo and the mn.Y7
                // setting are both true. g30.a is tried first, with 0 as the last argument, and
                // then g30.b with 1. If neither pair holds, d(appContext) runs on the calling
                // thread, which is the one that called initAds.
                if (((Boolean) mo.a.i()).booleanValue()
                        && ((Boolean) d7.n_2.d.c.a(mn.Y7)).booleanValue()) {
                    n30.b("Initializing on bg thread");
                    g30.a.execute(new g2_2(mobileAds, appContext, initListener, 0));
                } else if (((Boolean) mo.b.i()).booleanValue()
                        && ((Boolean) d7.n_2.d.c.a(mn.Y7)).booleanValue()) {
                    g30.b.execute(new g2_2(mobileAds, appContext, initListener, 1));
                } else {
                    n30.b("Initializing on calling thread");
                    mobileAds.d(appContext);
                }
            }
        }

        // Audience Network starts on every call, whatever the preferences hold, before the
        // Facebook id and token are checked.
        AudienceNetworkAds.initialize(baseActivity);

        String facebookId = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_facebook_app_id", "");
        String facebookToken = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_facebook_app_token", "");

        // Both key_facebook_app_id and key_facebook_app_token must be non-empty. The default for
        // each is an empty string, so with nothing stored the whole block is skipped.
        if (!facebookId.isEmpty() && !facebookToken.isEmpty()) {
            f0_2.b(facebookId, "applicationId");
            d0_2.d = facebookId;
            d0_2.f = facebookToken;
            d0_2.m(baseActivity.getApplicationContext());
            Application application = (Application) baseActivity.getApplicationContext();
            com.facebook.appevents.n_2.c.b(application, null);
            z0_2 settingsManager = z0_2.a;
            // Each of the two updates is skipped when m4.a_2.b reports z0_2, and any Throwable
            // inside is passed to m4.a_2.a instead of escaping, so a failure here cannot stop
            // initAds. Both updates write TRUE and the current time into a z0_2.a_2 object. They
            // then call j with that object, or d() instead, depending on z0_2.b.
            if (!m4.a_2.b(z0_2.class)) {
                try {
                    z0_2.a_2 setting = z0_2.d;
                    setting.c = Boolean.TRUE;
                    setting.d = System.currentTimeMillis();
                    if (z0_2.b.get()) {
                        settingsManager.j(setting);
                    } else {
                        settingsManager.d();
                    }
                } catch (Throwable e) {
                    m4.a_2.a(e, z0_2.class);
                }
            }
            // This is set between the two updates, so the second update runs after it is already
            // true.
            d0_2.t = true;
            if (!m4.a_2.b(z0_2.class)) {
                try {
                    z0_2.a_2 setting = z0_2.e;
                    setting.c = Boolean.TRUE;
                    setting.d = System.currentTimeMillis();
                    if (z0_2.b.get()) {
                        settingsManager.j(setting);
                    } else {
                        settingsManager.d();
                    }
                } catch (Throwable e) {
                    m4.a_2.a(e, z0_2.class);
                }
            }
            // d0_2.a() is cast to Application; the cast throws ClassCastException if it returns
            // any other kind of Context.
            Application sdkApplication = (Application) d0_2.a();
            c4.d_2.d(sdkApplication, d0_2.b());
        }

        skipExtraInterstitial = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_skip_extra_interstitial", true);

        // Both counters are stored one below the configured start, so the first increment lands on
        // the configured value. Example: key_inter_start_count 1 gives adStartCount 0, and
        // key_native_start_count 1 gives nativeSlotCount 0, which becomes 1 at the first counted
        // native slot.
        adStartCount = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_inter_start_count", 1) - 1;
        nativeSlotCount = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_native_start_count", 1) - 1;

        // key_is_ad defaults to true, so ads run unless the stored value turns them off. With it
        // off, no preload, app-open manager or splash ad is started.
        if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {

            // The preloads start before the splash flow and keep their own indexes,
            // preloadInterIndex and nativeIndex, so they do not move appOpenIndex or
            // interstitialIndex.
            if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false)) {
                preloadInterstitialAd(baseActivity);
            }

            if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload_native", false)) {
                preloadNativeAd(baseActivity);
            }

            // Which app-open manager is created depends only on the first network in the order.
            // ADMOB needs key_in_app_open and key_ads_ga_app_open, and ADX needs key_in_app_open
            // and key_ads_adx_app_open. Any other first name tries the ADMOB manager first and
            // otherwise creates the ADX manager when an ADX unit id is stored. The null checks
            // keep an existing manager from being replaced on a second call.
            String firstNetwork = getNetworkName(baseActivity, 0);
            if (firstNetwork.equalsIgnoreCase("ADMOB")) {
                boolean hasAdmobAppOpenUnit = !baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_app_open", "").isEmpty();
                if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_in_app_open", false) && hasAdmobAppOpenUnit) {
                    if (admobAppOpenManager == null)
                        admobAppOpenManager = new AdmobAdsHelper.AppOpenManager(baseActivity);
                }
            } else if (firstNetwork.equalsIgnoreCase("ADX")) {
                boolean hasAdxAppOpenUnit = !baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_app_open", "").isEmpty();
                if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_in_app_open", false) && hasAdxAppOpenUnit) {
                    if (adxAppOpenManager == null)
                        adxAppOpenManager = new AdXAdsHelper.AppOpenManager(baseActivity);
                }
            } else {
                boolean hasAdmobAppOpenUnit = !baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_app_open", "").isEmpty();
                if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_in_app_open", false) && hasAdmobAppOpenUnit) {
                    if (admobAppOpenManager == null)
                        admobAppOpenManager = new AdmobAdsHelper.AppOpenManager(baseActivity);
                } else {
                    boolean hasAdxAppOpenUnit = !baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_app_open", "").isEmpty();
                    baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_in_app_open", false);
                    if (hasAdxAppOpenUnit) {
                        if (adxAppOpenManager == null)
                            adxAppOpenManager = new AdXAdsHelper.AppOpenManager(baseActivity);
                    }
                }
            }

            // key_is_splash_ad_enable defaults to true and key_is_splash_appopen to false, so by
            // default the splash shows an interstitial through loadInterstitialAd. Turning the
            // splash ad off goes straight to the message step.
            if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_splash_ad_enable", true)) {

                if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_splash_appopen", false)) {
                    loadAppOpenAd(baseActivity);
                } else {
                    loadInterstitialAd(baseActivity);
                }

            } else {
                showRemoteMessageDialog(baseActivity);
            }

        } else {
            showRemoteMessageDialog(baseActivity);
        }
    }

    /**
     * Walks the network order for the splash app-open ad, one position per call. A first call and
     * a retry after onFailure use the same entry, so each failure moves on to the next network.
     * context must be an AppCompatActivity, because every exit ends in showRemoteMessageDialog, which casts
     * it.
     */
    public static void loadAppOpenAd(final Context context) {

        // Example with key_network_order "ADMOB, FB": the first call reads position 0, "ADMOB". If
        // that fails, the next call reads position 1, "FB" after trimming. A further failure reads
        // position 2, which is past the end, so the walk resets and the message step runs.
        appOpenIndex++;

        String current = getNetworkName(context, appOpenIndex);

        // No order configured, or the order ran out: reset so the next call starts at position 0,
        // then go on to the message step.
        if (current.equalsIgnoreCase("null")) {
            appOpenIndex = -1;
            showRemoteMessageDialog(context);
        } else if (current.isEmpty()) {
            appOpenIndex = -1;
            showRemoteMessageDialog(context);
        } else if (current.equalsIgnoreCase("ADMOB")) {

            // onContinue ends the walk and moves on to the message step, and onFailure starts the
            // next attempt. onLoading, onSkipped and onShown are empty, so only those two
            // callbacks move the splash forward.
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    appOpenIndex = -1;
                    showRemoteMessageDialog(context);
                }

                @Override
                public void onFailure() {
                    loadAppOpenAd(context);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            // Apart from the empty-unit check below, the listener is reached only through this
            // callback object, so the walk moves on only when the callback reports an outcome.
            AdmobRewardedLoadCallback appOpenLoadCallback = new AdmobRewardedLoadCallback(listener, context);

            String unitId = context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_app_open", "");

            // A missing unit id counts as a load failure. onFailure runs at once on this thread,
            // and the next network is tried before this call returns.
            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());

            // ADMOB and ADX use the same loader call and differ only in the unit id key and the
            // callback class.
            y6.a_2.b(context, unitId, adRequest, 1, appOpenLoadCallback);

        } else if (current.equalsIgnoreCase("ADX")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    appOpenIndex = -1;
                    showRemoteMessageDialog(context);
                }

                @Override
                public void onFailure() {
                    retryAppOpenAd(context);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            AdXRewardedLoadCallback appOpenLoadCallback = new AdXRewardedLoadCallback(listener, context);

            String unitId = context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_app_open", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());
            y6.a_2.b(context, unitId, adRequest, 1, appOpenLoadCallback);

        } else if (current.equalsIgnoreCase("FB")) {
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    appOpenIndex = -1;
                    showRemoteMessageDialog(context);
                }

                @Override
                public void onFailure() {
                    retryAppOpenAd(context);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            // The Facebook slot goes through AdHelper.loadAndShowInterstitial with this listener.
            AdHelper.loadAndShowInterstitial(context, listener);

        } else {
            // A name that matches no branch, such as "Q", is skipped by calling again, which moves
            // to the next position. The walk still ends, because every call advances the index
            // until the empty string past the end is reached.
            loadAppOpenAd(context);
        }
    }

    /**
     * Splash interstitial walk over key_network_order using interstitialIndex, with the same reset
     * and message-step rules as loadAppOpenAd. For ADMOB and ADX, key_is_native_inter (default
     * false) chooses between a native ad in NativeInterstitialDialog and a full-screen
     * interstitial. FB always goes through AdHelper.loadAndShowInterstitial. The dialog and the
     * layout inflater both come from the activity.
     */
    public static void loadInterstitialAd(final AppCompatActivity activity) {

        interstitialIndex++;

        String current = getNetworkName(activity, interstitialIndex);

        if (current.equalsIgnoreCase("null")) {
            interstitialIndex = -1;
            showRemoteMessageDialog(activity);
        } else if (current.isEmpty()) {
            interstitialIndex = -1;
            showRemoteMessageDialog(activity);
        } else if (current.equalsIgnoreCase("ADMOB")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    interstitialIndex = -1;
                    showRemoteMessageDialog(activity);
                }

                @Override
                public void onFailure() {
                    loadInterstitialAd(activity);

                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };
            // The dialog is shown before any ad is ready. The ad layout is attached to it later,
            // either from the queue or when the request below loads.
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter", false)) {
                NativeInterstitialDialog dialog = new NativeInterstitialDialog(activity, listener);
                dialog.show();

                // A preloaded ad is taken from the head of the queue, so each one is used once.
                // Only a k7.b_2 at the head is taken here; a Facebook NativeAd stays queued for
                // the native slots and an ad is requested for the dialog instead.
                if (preloadedNativeAds.size() > 0 && preloadedNativeAds.get(0) instanceof k7.b_2) {

                    k7.b_2 nativeAd = (k7.b_2) preloadedNativeAds.remove(0);

                    RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
                    NativeAdView nativeAdView = layout.findViewById(R.id.ad_view);

                    AdmobAdsHelper.populateNativeAdView(nativeAd, nativeAdView);

                    // With key_show_loading_popup on (the default), the filled layout is attached
                    // after key_popup_delay milliseconds (default 1500) through
                    // LayoutAttachRunnableAlt on the main looper. Otherwise showNativeAd attaches
                    // it at once.
                    if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new LayoutAttachRunnableAlt(dialog, layout),
                                activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));

                    } else {
                        dialog.showNativeAd(layout);
                    }

                } else {
                    String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_native_inter", "");

                    // The dialog is dismissed before onFailure because the next attempt makes a
                    // dialog of its own, so this one is not left showing while the next network is
                    // tried.
                    if (unitId.isEmpty()) {
                        dialog.dismiss();
                        listener.onFailure();
                        return;
                    }

                    // The loader is built for this unit id with the activity as context;
                    // checkNotNull throws NullPointerException with the given message when
                    // activity is null.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                    k_2 clientApi = m_2.f.b;
                    zv adapterCreator = new zv();
                    Objects.requireNonNull(clientApi);
                    d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

                    // The video options set a to false and b to true. They go into the native
                    // options together with 3 as the last argument, while the native-slot loaders
                    // pass null and 0 there instead.
                    p_2.a_2 videoOptionsBuilder = new p_2.a_2();
                    videoOptionsBuilder.a = false;
                    videoOptionsBuilder.b = true;
                    p_2 videoOptions = new p_2(videoOptionsBuilder);

                    try {
                        loaderBuilder.x3(new mp(4, false, -1, false, 1, new e3_2(videoOptions), false, 3));
                    } catch (RemoteException e) {
                        n30.h("Failed to specify native ad options", e);
                    }

                    // The loaded listener gets only the activity and the dialog. The flow listener
                    // reaches this walk only through the dialog, which was built with it, and
                    // through the dismiss callback below.
                    AdmobNativeLoadedListener nativeAdLoadedListener = new AdmobNativeLoadedListener(activity, dialog);

                    try {
                        loaderBuilder.k2(new my(nativeAdLoadedListener));
                    } catch (RemoteException e) {
                        n30.h("Failed to add google native ad listener", e);
                    }

                    DialogDismissCallbackAlt dismissCallback = new DialogDismissCallbackAlt(dialog, listener);

                    try {
                        loaderBuilder.e1(new g3_2(dismissCallback));
                    } catch (RemoteException e) {
                        n30.h("Failed to set AdListener.", e);
                    }

                    w6.c_2 adLoader;

                    // If building the loader throws RemoteException, the error is logged and a
                    // loader is built from a new r2_2 wrapped in q2_2, so the request step below
                    // always has a loader object.
                    try {
                        adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
                    } catch (RemoteException e) {
                        n30.e("Failed to build AdLoader.", e);

                        r2_2 fallbackBuilder = new r2_2();

                        adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
                    }

                    // Every d2_2 request built in this class adds this same fixed string to
                    // builder.d before it is turned into a request.
                    c2_2 builder = new c2_2();
                    builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                    d2_2 adRequest = new d2_2(builder);
                    // When a flag from mo.c and the mn.Z7 setting are both true, the load is
                    // handed to g30.b and the method returns at once. Otherwise it is made on this
                    // thread through adLoader.c.o2, and a RemoteException there is only logged.
                    mn.c(adLoader.b);
                    if (((Boolean) mo.c.i()).booleanValue()) {
                        if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                            g30.b.execute(new q_2(adLoader, adRequest));
                            return;
                        }
                    }
                    try {
                        adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        n30.e("Failed to load ad.", e);
                    }

                }
            } else {
                // Full-screen path: an empty key_ads_ga_interstitial counts as a failure.
                // Otherwise g7.a_2.b loads with AdXNativeLoadCallbackAlt, which holds the flow
                // listener and the activity.
                String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_interstitial", "");
                if (unitId.isEmpty()) {
                    listener.onFailure();
                    return;
                }
                w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());
                g7.a_2.b(activity, unitId, adRequest, new AdXNativeLoadCallbackAlt(listener, activity));

            }

        } else if (current.equalsIgnoreCase("ADX")) {

            // The ADX branch mirrors the ADMOB branch step for step. Only the unit keys
            // (key_ads_adx_native_inter and key_ads_adx_interstitial), the populate helper and the
            // callback classes differ, so a change to one branch usually has to be made in the
            // other too.
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    interstitialIndex = -1;
                    showRemoteMessageDialog(activity);
                }

                @Override
                public void onFailure() {
                    loadInterstitialAd(activity);

                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_native_inter", false)) {
                NativeInterstitialDialog dialog = new NativeInterstitialDialog(activity, listener);
                dialog.show();

                // Same queue rule as the ADMOB branch: only a k7.b_2 at the head is taken, and it
                // is bound with AdXAdsHelper rather than AdmobAdsHelper.
                if (preloadedNativeAds.size() > 0 && preloadedNativeAds.get(0) instanceof k7.b_2) {

                    k7.b_2 nativeAd = (k7.b_2) preloadedNativeAds.remove(0);

                    RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
                    NativeAdView nativeAdView = layout.findViewById(R.id.ad_view);

                    AdXAdsHelper.populateNativeAdView(nativeAd, nativeAdView);

                    if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new LayoutAttachRunnable(dialog, layout),
                                activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));

                    } else {
                        dialog.showNativeAd(layout);
                    }

                } else {
                    String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_native_inter", "");

                    if (unitId.isEmpty()) {
                        dialog.dismiss();
                        listener.onFailure();
                        return;
                    }

                    com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                    k_2 clientApi = m_2.f.b;
                    zv adapterCreator = new zv();
                    Objects.requireNonNull(clientApi);
                    d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

                    p_2.a_2 videoOptionsBuilder = new p_2.a_2();
                    videoOptionsBuilder.a = false;
                    videoOptionsBuilder.b = true;
                    p_2 videoOptions = new p_2(videoOptionsBuilder);

                    try {
                        loaderBuilder.x3(new mp(4, false, -1, false, 1, new e3_2(videoOptions), false, 3));
                    } catch (RemoteException e) {
                        n30.h("Failed to specify native ad options", e);
                    }
                    AdXNativeLoadedListener nativeAdLoadedListener = new AdXNativeLoadedListener(activity, dialog);

                    try {
                        loaderBuilder.k2(new my(nativeAdLoadedListener));
                    } catch (RemoteException e) {
                        n30.h("Failed to add google native ad listener", e);
                    }
                    DialogDismissCallback dismissCallback = new DialogDismissCallback(dialog, listener);

                    try {
                        loaderBuilder.e1(new g3_2(dismissCallback));
                    } catch (RemoteException e) {
                        n30.h("Failed to set AdListener.", e);
                    }
                    w6.c_2 adLoader;

                    try {
                        adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
                    } catch (RemoteException e) {
                        n30.e("Failed to build AdLoader.", e);
                        r2_2 fallbackBuilder = new r2_2();

                        adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
                    }
                    c2_2 builder = new c2_2();
                    builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                    d2_2 adRequest = new d2_2(builder);
                    mn.c(adLoader.b);
                    if (((Boolean) mo.c.i()).booleanValue()) {
                        if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                            g30.b.execute(new q_2(adLoader, adRequest));
                            return;
                        }
                    }
                    try {
                        adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        n30.e("Failed to load ad.", e);
                    }

                }
            } else {
                String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_interstitial", "");
                if (unitId.isEmpty()) {
                    listener.onFailure();
                    return;
                }
                w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());
                g7.a_2.b(activity, unitId, adRequest, new AdXNativeLoadCallback(listener, activity));

            }

        } else if (current.equalsIgnoreCase("FB")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {
                    interstitialIndex = -1;
                    showRemoteMessageDialog(activity);
                }

                @Override
                public void onFailure() {
                    loadInterstitialAd(activity);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            // FB has no native-interstitial path; key_is_native_inter is not read for it.
            AdHelper.loadAndShowInterstitial(activity, listener);

        } else {
            // Unknown names are skipped the same way as in loadAppOpenAd.
            loadInterstitialAd(activity);
        }
    }

    /**
     * Fills the container_native_item view of baseActivity with one native ad, and bigAd chooses
     * between the full and the compact layout. With key_enable_preload_native off, it defers to
     * loadNativeAd. With it on, an empty queue restarts the preload walk and loads straight into
     * the container. A non-empty queue is served from its head after the slot-spacing check.
     */
    public static void showNativeAd(final AppCompatActivity baseActivity, boolean bigAd) {

        // The activity's layout must contain container_native_item. Otherwise findViewById returns
        // null and the first setVisibility call throws.
        final ViewGroup mContainer = baseActivity.findViewById(R.id.container_native_item);

        if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload_native", false)) {

            // The preload walk restarts from the first network to refill the queue for later
            // slots, while loadNativeAd fills this slot directly. The two run on separate indexes,
            // nativeIndex and nativeLoadIndex.
            if (preloadedNativeAds.isEmpty()) {
                nativeIndex = -1;
                preloadNativeAd(baseActivity);
                loadNativeAd(baseActivity, mContainer, bigAd);
                return;
            }
        }

        mContainer.setVisibility(View.VISIBLE);

        // With preloading off, all counting and spacing happen inside loadNativeAd instead of
        // here.
        if (!baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload_native", false)) {
            loadNativeAd(baseActivity, mContainer, bigAd);
        } else if (preloadedNativeAds.isEmpty()) {

            mContainer.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            nativeIndex = -1;
            preloadNativeAd(baseActivity);
            loadNativeAd(baseActivity, mContainer, bigAd);
        } else {

            // The counter advances even when the slot ends up hidden, so key_native_counter spaces
            // filled slots among all slots. Example: with a counter of 3 and nativeSlotCount
            // starting at 0, the slots at 3, 6 and 9 are filled.
            nativeSlotCount++;

            // The slot was counted above, before this check, so turning key_is_ad off still moves
            // nativeSlotCount on.
            if (!baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
                mContainer.setVisibility(View.GONE);
                return;
            }

            int nativeCounter = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_native_counter", 1);

            // A counter of 0 hides every slot. It also keeps the modulo below from dividing by
            // zero, which would throw ArithmeticException.
            if (nativeCounter == 0) {
                mContainer.setVisibility(View.GONE);
            } else {
                Log.e("TEST", "Native = " + nativeSlotCount + "%" + nativeCounter);
                if (nativeSlotCount % nativeCounter != 0) {
                    mContainer.setVisibility(View.GONE);
                } else {

                    // The head's type decides how it is bound. If the head is neither a NativeAd
                    // nor a k7.b_2, neither branch runs and the container stays visible with
                    // whatever it already held.
                    if (preloadedNativeAds.get(0) instanceof NativeAd) {

                        NativeAdWrapper facebookNativeWrapper = new NativeAdWrapper(baseActivity);

                        if (!baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
                            mContainer.setVisibility(View.GONE);
                            return;
                        }

                        if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload_native", false)) {

                            if (!preloadedNativeAds.isEmpty()) {

                                // The ad is removed as it is bound, so each preloaded ad appears
                                // in one slot only. bigAd picks ads_unified_facebook with
                                // AdHelper.bindNativeAd, and otherwise ads_unified_facebook_item
                                // with bindCompactNativeAd.
                                final NativeAd nativeAd = (NativeAd) preloadedNativeAds.remove(0);

                                LinearLayout adLayout;

                                if (bigAd) {

                                    adLayout = (LinearLayout) baseActivity.getLayoutInflater().inflate(R.layout.ads_unified_facebook, null);

                                    AdHelper.bindNativeAd(nativeAd, baseActivity, adLayout);
                                } else {

                                    adLayout = (LinearLayout) baseActivity.getLayoutInflater().inflate(R.layout.ads_unified_facebook_item, null);

                                    AdHelper.bindCompactNativeAd(nativeAd, baseActivity, adLayout);
                                }
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                // Old views are cleared first so that a container filled before
                                // does not end up holding two ads.
                                mContainer.removeAllViews();

                                mContainer.addView(adLayout, params);

                                facebookNativeWrapper.onContinue();

                            } else {
                                mContainer.setVisibility(View.GONE);
                            }
                        } else {

                            String nativeId = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_native", "");
                            if (nativeId.isEmpty()) {
                                return;
                            }
                            Log.e("TEST", "Loading Facebook Native Ad");
                            NativeAd nativeAd = new NativeAd(baseActivity, nativeId);

                            FacebookNativeInflateListenerAlt nativeLoadListener = new FacebookNativeInflateListenerAlt(facebookNativeWrapper, bigAd, baseActivity, nativeAd, mContainer);

                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeLoadListener).build());
                        }

                    } else if (preloadedNativeAds.get(0) instanceof k7.b_2) {

                        NativeAdWrapper admobNativeWrapper = new NativeAdWrapper(baseActivity);

                        if (!baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
                            mContainer.setVisibility(View.GONE);
                            return;
                        }

                        if (baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload_native", false)) {

                            if (!preloadedNativeAds.isEmpty()) {

                                // Same as the Facebook case, but with ads_unified or
                                // ads_unified_item and AdmobAdsHelper.populateNativeAdView applied
                                // to the ad_view inside the inflated layout.
                                final k7.b_2 nativeAd = (k7.b_2) preloadedNativeAds.remove(0);

                                LinearLayout adLayout;

                                if (bigAd) {
                                    adLayout = (LinearLayout) baseActivity.getLayoutInflater().inflate(R.layout.ads_unified, null);
                                } else {
                                    adLayout = (LinearLayout) baseActivity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);
                                }
                                NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);

                                AdmobAdsHelper.populateNativeAdView(nativeAd, nativeAdView);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                mContainer.removeAllViews();

                                mContainer.addView(adLayout, params);

                                admobNativeWrapper.onContinue();

                            } else {
                                mContainer.setVisibility(View.GONE);
                            }

                        } else {
                            String unitId = baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_native", "");
                            if (unitId.isEmpty()) {
                                return;
                            }

                            k_2 clientApi = m_2.f.b;
                            zv adapterCreator = new zv();
                            Objects.requireNonNull(clientApi);
                            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, baseActivity, unitId, adapterCreator).d(baseActivity, false);


                            NativeAdViewBinder loadedListener = new NativeAdViewBinder(bigAd, baseActivity, mContainer, admobNativeWrapper, 1);
                            try {
                                loaderBuilder.k2(new my(loadedListener));
                            } catch (RemoteException e) {
                                n30.h("Failed to add google native ad listener", e);
                            }

                            AdShowFailureAdapter adListener = new AdShowFailureAdapter(admobNativeWrapper);
                            try {
                                loaderBuilder.e1(new g3_2(adListener));
                            } catch (RemoteException e) {
                                n30.h("Failed to set AdListener.", e);
                            }
                            try {
                                loaderBuilder.x3(new mp(4, false, -1, false, 1, null, false, 0));
                            } catch (RemoteException e) {
                                n30.h("Failed to specify native ad options", e);
                            }
                            w6.c_2 adLoader;

                            try {
                                adLoader = new w6.c_2(baseActivity, loaderBuilder.a(), n3_2.a);
                            } catch (RemoteException e) {
                                n30.e("Failed to build AdLoader.", e);

                                r2_2 fallbackBuilder = new r2_2();

                                adLoader = new w6.c_2(baseActivity, new q2_2(fallbackBuilder), n3_2.a);
                            }
                            c2_2 builder = new c2_2();
                            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                            d2_2 adRequest = new d2_2(builder);

                            mn.c(adLoader.b);
                            if (((Boolean) mo.c.i()).booleanValue()) {
                                if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                                    g30.b.execute(new q_2(adLoader, adRequest));
                                    return;
                                }
                            }
                            try {
                                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
                            } catch (RemoteException e) {
                                n30.e("Failed to load ad.", e);
                            }

                        }
                    }
                }
            }
        }
    }

    // Returns the network at the given position of the configured order, "null" when no order is set
    // and an empty string past its end.
    public static String getNetworkName(Context context, int index) {

        String networks = context.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_network_order", "");

        if (networks.isEmpty()) {
            return "null";
        } else {
            // String.split drops trailing empty entries but keeps inner ones. So "ADMOB,,FB"
            // yields an empty name at position 1, callers treat that as the end of the order, and
            // FB is never reached. A trailing comma, as in "ADMOB,", adds nothing.
            String[] networkList = networks.split(",");
            if (index >= networkList.length) {
                return "";
            } else {
                // Every caller passes 0 or an index it has just raised from -1 or above, so the
                // index is never negative here. trim lets "ADMOB, FB" work with a space after the
                // comma.
                return networkList[index].trim();
            }
        }
    }

    /**
     * Loads one native ad straight into mContainer, walking the network order with
     * nativeLoadIndex. Every call also advances nativeSlotCount, including a call made after a
     * failure, so the spacing check below runs again for each network tried. Example: with
     * key_native_counter 2, an attempt at 2 whose unit id is empty hands over to the next network
     * at 3, and that slot is hidden.
     */
    public static void loadNativeAd(final AppCompatActivity activity, final ViewGroup mContainer, boolean bigAd) {



        // The container is made visible first. Every early exit below except the "null" one hides
        // it again.
        nativeLoadIndex++;
        mContainer.setVisibility(View.VISIBLE);

        String current = getNetworkName(activity, nativeLoadIndex);

        if (current.equalsIgnoreCase("null")) {
            return;
        }

        // With ads off, the slot is hidden and the walk reset, so the next call starts at the
        // first network.
        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {
            mContainer.setVisibility(View.GONE);
            nativeLoadIndex = -1;
            return;
        }

        // The walk has run past the last network for this slot, so the slot is hidden and the walk
        // reset.
        if (current.isEmpty()) {
            mContainer.setVisibility(View.GONE);
            nativeLoadIndex = -1;
            return;
        }

        int nativeCounter = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_native_counter", 1);

        // A counter of 0 hides the slot and avoids the division by zero in the modulo below.
        if (nativeCounter == 0) {
            mContainer.setVisibility(View.GONE);
            nativeLoadIndex = -1;
            return;
        }

        nativeSlotCount++;

        Log.e("TEST", "Native = " + nativeSlotCount + "%" + nativeCounter);
        // A skipped slot also resets nativeLoadIndex, so the next slot starts again at the first
        // network rather than where this one stopped.
        if (nativeSlotCount % nativeCounter != 0) {
            mContainer.setVisibility(View.GONE);
            nativeLoadIndex = -1;
            return;
        }
        mContainer.setVisibility(View.VISIBLE);

        if (current.equalsIgnoreCase("ADMOB")) {

            // onContinue only resets the walk, and onFailure tries the next network for the same
            // container and bigAd value.
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onContinue() {
                    nativeLoadIndex = -1;
                }

                @Override
                public void onFailure() {
                    loadNativeAd(activity, mContainer, bigAd);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };


            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_native", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            // onLoading is empty in each listener of this method, so this call has no effect as
            // the listeners stand.
            listener.onLoading();

            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            k_2 clientApi = m_2.f.b;
            zv adapterCreator = new zv();
            Objects.requireNonNull(clientApi);
            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

            // NativeAdViewBinder receives bigAd, the activity, the container and the flow
            // listener. ADMOB passes 2 as the last argument, ADX passes 0 and showNativeAd passes
            // 1.
            NativeAdViewBinder loadedListener = new NativeAdViewBinder(bigAd, activity, mContainer, listener, 2);
            try {
                loaderBuilder.k2(new my(loadedListener));
            } catch (RemoteException e) {
                n30.h("Failed to add google native ad listener", e);
            }

            // Failures reach the walk through AdDismissAdapter here and through
            // ErrorFallbackCallbackAlt in the ADX branch; both are built on the flow listener.
            AdDismissAdapter adListener = new AdDismissAdapter(listener);
            try {
                loaderBuilder.e1(new g3_2(adListener));
            } catch (RemoteException e) {
                n30.h("Failed to set AdListener.", e);
            }
            try {
                // These loaders pass null options and 0 as the last argument, unlike the
                // native-interstitial loaders.
                loaderBuilder.x3(new mp(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                n30.h("Failed to specify native ad options", e);
            }

            w6.c_2 adLoader;

            try {
                adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
            } catch (RemoteException e) {
                n30.e("Failed to build AdLoader.", e);

                r2_2 fallbackBuilder = new r2_2();

                adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
            }
            c2_2 builder = new c2_2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            d2_2 adRequest = new d2_2(builder);

            mn.c(adLoader.b);
            // Same dispatch rule as the other loaders: the executor when both flags are true,
            // otherwise a direct call whose RemoteException is only logged.
            if (((Boolean) mo.c.i()).booleanValue()) {
                if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                    g30.b.execute(new q_2(adLoader, adRequest));
                    return;
                }
            }
            try {

                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                n30.e("Failed to load ad.", e);
            }

        } else if (current.equalsIgnoreCase("ADX")) {

            mContainer.setVisibility(View.VISIBLE);
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onContinue() {
                    nativeLoadIndex = -1;
                }

                @Override
                public void onFailure() {
                    loadNativeAd(activity, mContainer, bigAd);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };


            // The ADX branch repeats the ADMOB steps with key_ads_adx_native and its own
            // ad-listener class.
            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_native", "");
            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            listener.onLoading();

            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            k_2 clientApi = m_2.f.b;
            zv adapterCreator = new zv();
            Objects.requireNonNull(clientApi);
            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

            NativeAdViewBinder loadedListener = new NativeAdViewBinder(bigAd, activity, mContainer, listener, 0);
            try {
                loaderBuilder.k2(new my(loadedListener));
            } catch (RemoteException e) {
                n30.h("Failed to add google native ad listener", e);
            }

            ErrorFallbackCallbackAlt adListener = new ErrorFallbackCallbackAlt(listener);
            try {
                loaderBuilder.e1(new g3_2(adListener));
            } catch (RemoteException e) {
                n30.h("Failed to set AdListener.", e);
            }
            try {
                loaderBuilder.x3(new mp(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                n30.h("Failed to specify native ad options", e);
            }
            w6.c_2 adLoader;

            try {
                adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
            } catch (RemoteException e) {
                n30.e("Failed to build AdLoader.", e);

                r2_2 fallbackBuilder = new r2_2();

                adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
            }
            c2_2 builder = new c2_2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            d2_2 adRequest = new d2_2(builder);

            mn.c(adLoader.b);
            if (((Boolean) mo.c.i()).booleanValue()) {
                if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                    g30.b.execute(new q_2(adLoader, adRequest));
                    return;
                }
            }
            try {

                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                n30.e("Failed to load ad.", e);
            }

        } else if (current.equalsIgnoreCase("FB")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {
                }

                @Override
                public void onContinue() {
                    nativeLoadIndex = -1;
                }

                @Override
                public void onFailure() {
                    loadNativeAd(activity, mContainer, bigAd);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            // FB uses key_fb_id_native, the same id the native preload uses. It loads through
            // NativeAd.loadAd with FacebookNativeInflateListener, which holds the listener, the ad
            // and the container.
            String nativeId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_native", "");

            if (nativeId.isEmpty()) {
                listener.onFailure();
                return;
            }

            listener.onLoading();

            NativeAd nativeAd = new NativeAd(activity, nativeId);

            FacebookNativeInflateListener nativeLoadListener = new FacebookNativeInflateListener(listener, bigAd, activity, nativeAd, mContainer);

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeLoadListener).build());

        } else {
            // An unknown name is skipped by calling again. Because the checks above ran first,
            // nativeSlotCount has already been raised for it.
            loadNativeAd(activity, mContainer, bigAd);
        }
    }

    /**
     * Requests one full-screen interstitial for later use and never shows anything. It walks the
     * order with preloadInterIndex. It stops through onSkipped as soon as it reaches a network
     * whose helper already holds an ad in AdmobAdsHelper, AdXAdsHelper or AdHelper interstitialAd.
     */
    public static void preloadInterstitialAd(final AppCompatActivity activity) {
        preloadInterIndex++;

        final String current = getNetworkName(activity, preloadInterIndex);

        // With no order set, the walk resets and the loadingDialog reference is dropped without a
        // dismiss call.
        if (current.equalsIgnoreCase("null")) {
            preloadInterIndex = -1;
            loadingDialog = null;
        } else if (current.isEmpty()) {
            // At the end of the order the walk resets, so a later call starts at the first
            // network.
            preloadInterIndex = -1;

        } else if (current.equalsIgnoreCase("ADMOB")) {
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                // A successful load leaves preloadInterIndex where it is. The back-press flows set
                // it back to -1 before they start a new preload, so that walk begins at the first
                // network again.
                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    preloadInterstitialAd(activity);

                }

                @Override
                public void onSkipped() {
                    preloadInterIndex = -1;
                }

                @Override
                public void onShown() {

                }
            };
            // An ad already held by AdmobAdsHelper ends the walk here through onSkipped, so no
            // second request is made and later networks are not tried.
            if (AdmobAdsHelper.interstitialAd != null) {
                listener.onSkipped();
                return;
            }

            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_interstitial", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());
            // The load uses the application context, and AdmobInterstitialLoadCallback holds only
            // the flow listener.
            g7.a_2.b(activity.getApplicationContext(), unitId, adRequest, new AdmobInterstitialLoadCallback(listener));
        } else if (current.equalsIgnoreCase("ADX")) {
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    preloadInterstitialAd(activity);

                }

                @Override
                public void onSkipped() {
                    preloadInterIndex = -1;
                }

                @Override
                public void onShown() {

                }
            };
            if (AdXAdsHelper.interstitialAd != null) {
                listener.onSkipped();
                return;
            }

            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_interstitial", "");
            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            w6.d_2 adRequest = new w6.d_2(new w6.d_2.a_2());
            g7.a_2.b(activity.getApplicationContext(), unitId, adRequest, new AdXInterstitialLoadCallback(listener));
        } else if (current.equalsIgnoreCase("FB")) {
            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    preloadInterstitialAd(activity);

                }

                @Override
                public void onSkipped() {
                    preloadInterIndex = -1;
                }

                @Override
                public void onShown() {

                }
            };
            // FB follows the same stop rule, checked on AdHelper.interstitialAd.
            if (AdHelper.interstitialAd != null) {
                listener.onSkipped();
                return;
            }

            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_interstitial", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            // FB loads through the Audience Network InterstitialAd directly.
            // FacebookInterstitialListener gets the flow listener and the ad object.
            InterstitialAd interstitialAd = new InterstitialAd(activity, unitId);

            FacebookInterstitialListener loadCallback = new FacebookInterstitialListener(listener, interstitialAd);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(loadCallback).build());

        } else {
            // Unknown names are skipped by calling again.
            preloadInterstitialAd(activity);
        }
    }

    /**
     * Adds one native ad to preloadedNativeAds, walking the order with nativeIndex. The AdMob and
     * AdX failures go through retryNativePreload, which calls back here, so the next network is
     * tried.
     */
    public static void preloadNativeAd(AppCompatActivity activity) {
        nativeIndex++;

        String current = getNetworkName(activity, nativeIndex);

        // With no order set there is nothing to walk, and the method returns at once.
        if (current.equalsIgnoreCase("null")) {
            return;
        }

        if (!activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_ad", true)) {

            return;
        }

        // key_preload_limit defaults to 2, and each call requests at most one ad. When the queue
        // is already full, the walk resets so the next call starts at the first network. Example:
        // with the limit at 2 and two ads queued, a call returns here without making a request.
        int preloadLimit = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_preload_limit", 2);
        if (preloadedNativeAds.size() >= preloadLimit) {

            nativeIndex = -1;

            return;
        }

        if (current.isEmpty()) {

            return;
        } else if (current.equalsIgnoreCase("ADMOB")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    retryNativePreload(activity);

                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_ga_native", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            k_2 clientApi = m_2.f.b;
            zv adapterCreator = new zv();
            Objects.requireNonNull(clientApi);
            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

            // NativeAdPreloadListener holds the activity and the flow listener, and
            // AdLoadFailureAdapter passes failures to that same listener.
            NativeAdPreloadListener nativeAdLoadedListener = new NativeAdPreloadListener(activity, listener);

            try {
                loaderBuilder.k2(new my(nativeAdLoadedListener));
            } catch (RemoteException e) {
                n30.h("Failed to add google native ad listener", e);
            }

            AdLoadFailureAdapter adListener = new AdLoadFailureAdapter(listener);
            try {
                loaderBuilder.e1(new g3_2(adListener));
            } catch (RemoteException e) {
                n30.h("Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.x3(new mp(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                n30.h("Failed to specify native ad options", e);
            }

            w6.c_2 adLoader;

            try {
                adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
            } catch (RemoteException e) {
                n30.e("Failed to build AdLoader.", e);

                r2_2 fallbackBuilder = new r2_2();

                adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
            }
            c2_2 builder = new c2_2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            d2_2 adRequest = new d2_2(builder);
            mn.c(adLoader.b);
            if (((Boolean) mo.c.i()).booleanValue()) {
                if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                    g30.b.execute(new q_2(adLoader, adRequest));
                    return;
                }
            }
            try {

                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                n30.e("Failed to load ad.", e);
            }

        } else if (current.equalsIgnoreCase("ADX")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    retryNativePreload(activity);

                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            String unitId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_ads_adx_native", "");

            if (unitId.isEmpty()) {
                listener.onFailure();
                return;
            }

            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            k_2 clientApi = m_2.f.b;
            zv adapterCreator = new zv();
            Objects.requireNonNull(clientApi);
            d7.d0_2 loaderBuilder = (d7.d0_2) new d7.g_2(clientApi, activity, unitId, adapterCreator).d(activity, false);

            NativeAdPreloadListener nativeAdLoadedListener = new NativeAdPreloadListener(activity, listener);
            try {
                loaderBuilder.k2(new my(nativeAdLoadedListener));
            } catch (RemoteException e) {
                n30.h("Failed to add google native ad listener", e);
            }

            ErrorFallbackCallback adListener = new ErrorFallbackCallback(listener);
            try {
                loaderBuilder.e1(new g3_2(adListener));
            } catch (RemoteException e) {
                n30.h("Failed to set AdListener.", e);
            }

            try {
                loaderBuilder.x3(new mp(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                n30.h("Failed to specify native ad options", e);
            }
            w6.c_2 adLoader;

            try {
                adLoader = new w6.c_2(activity, loaderBuilder.a(), n3_2.a);
            } catch (RemoteException e) {
                n30.e("Failed to build AdLoader.", e);

                r2_2 fallbackBuilder = new r2_2();

                adLoader = new w6.c_2(activity, new q2_2(fallbackBuilder), n3_2.a);
            }
            c2_2 builder = new c2_2();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            d2_2 adRequest = new d2_2(builder);
            mn.c(adLoader.b);
            if (((Boolean) mo.c.i()).booleanValue()) {
                if (((Boolean) d7.n_2.d.c.a(mn.Z7)).booleanValue()) {
                    g30.b.execute(new q_2(adLoader, adRequest));
                    return;
                }
            }
            try {

                adLoader.c.o2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                n30.e("Failed to load ad.", e);
            }
        } else if (current.equalsIgnoreCase("FB")) {

            AdFlowListener listener = new AdFlowListener() {
                @Override
                public void onLoading() {

                }

                @Override
                public void onContinue() {

                }

                @Override
                public void onFailure() {
                    // FB calls preloadNativeAd directly, which has the same effect as going
                    // through retryNativePreload.
                    preloadNativeAd(activity);

                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {

                }
            };

            String nativeId = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_fb_id_native", "");

            if (nativeId.isEmpty()) {
                listener.onFailure();
                return;
            }

            NativeAd nativeAd = new NativeAd(activity, nativeId);

            // FacebookNativePreloadListener holds the flow listener, the ad and the activity.
            FacebookNativePreloadListener nativeLoadListener = new FacebookNativePreloadListener(listener, nativeAd, activity);

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeLoadListener).build());
        } else {
            // Unknown names are skipped by calling again.
            preloadNativeAd(activity);
        }
    }

    /**
     * Retrofit interface. getConfig issues a GET for this relative path, resolved against the base
     * URL of the Retrofit instance that creates it, and returns an unexecuted Call for
     * AppResponseModel.
     */
    public interface AppConfigApi {
        @GET("PlayerUnique_41789V3.json")
        Call<AppResponseModel> getConfig();
    }


    /**
     * Last step of the splash flows. It shows the message stored in key_remote_msg when there is
     * one. Otherwise, including after a parse failure, it calls taskDispatcher.navigateFromSplash(). context must
     * be an AppCompatActivity.
     */
    public static void showRemoteMessageDialog(Context context) {
        AppCompatActivity baseActivity = (AppCompatActivity) context;
        boolean dialogShown = false;

        if (!baseActivity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_remote_msg", "").isEmpty()) {

            try {
                String remoteMsg = baseActivity
                        .getSharedPreferences(
                                "com.dalnetra.xxvivideoplayer.allformat",
                                Context.MODE_PRIVATE
                        )
                        .getString("key_remote_msg", "");

                // Values shorter than 3 characters are skipped. For example, a stored "[]" has
                // length 2 and leads straight to navigation.
                if (remoteMsg.length() < 3) {

                } else {
                    // One character is dropped from each end before parsing, so the array must be
                    // wrapped in exactly one extra character on each side. For example, the text
                    // [{"message":"m","pkg":"p"}] enclosed in a pair of quote characters parses as
                    // the inner array.
                    String cleanRemoteMsg = remoteMsg.substring(1, remoteMsg.length() - 1);
                    JSONArray arrayRemoteMsg = new JSONArray(cleanRemoteMsg);
                    // An empty array shows nothing. Only the first object is used, and it must
                    // have both "message" and "pkg". If either is missing, JSONException skips the
                    // dialog and navigateFromSplash() runs below.
                    if (arrayRemoteMsg.length() < 1) {

                    } else {
                        JSONObject remoteMsgObj = arrayRemoteMsg.getJSONObject(0);
                        String dialogMessage = remoteMsgObj.getString("message");
                        // pkg is stored in the static RemoteMessage.pkg before the dialog appears,
                        // and the OK button's PlayStoreLinkClickListener is built with only the
                        // activity.
                        RemoteMessage.pkg = remoteMsgObj.getString("pkg");

                        AlertDialog.Builder messageDialog =
                                new AlertDialog.Builder(
                                        baseActivity,
                                        android.R.style.Theme_DeviceDefault_Dialog
                                );

                        String appName = baseActivity.getString(R.string.app_name);
                        // The dialog cannot be cancelled, so only OK closes it. The title appends
                        // "- (Ad)" to the app name.
                        messageDialog.setTitle(appName + "- (Ad)")
                                .setMessage(dialogMessage)
                                .setCancelable(false)
                                .setPositiveButton(
                                        "OK",
                                        new PlayStoreLinkClickListener(baseActivity)
                                )
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        dialogShown = true;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON also lands here, and the method still navigates on below.
                e.printStackTrace();
            }

        }
        // When the dialog has been shown, navigateFromSplash() is not called here.
        if (!dialogShown) {
            // This is the only call to navigateFromSplash in this class, and every splash flow
            // reaches it through this method.
            taskDispatcher.navigateFromSplash();
        }
    }

    /**
     * Interstitial shown on back navigation, walking the order with backAdIndex.
     * listener.onReady() is called once the walk ends, whether or not an ad was shown. With
     * key_is_back_ad off, the first ad network ends the walk at once without an ad.
     */
    public static void showBackAd(final AppCompatActivity activity, final AdReadyListener listener) {

        backAdIndex++;

        String current = getNetworkName(activity, backAdIndex);

        // With no order set, the walk ends at once: the loading dialog is closed and cleared, and
        // then onReady runs.
        if (current.equalsIgnoreCase("null")) {
            backAdIndex = -1;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            listener.onReady();
        } else if (current.isEmpty()) {
            // Every network has been tried. The preload walk is also reset here, and onReady runs
            // before the loading dialog is closed.
            backAdIndex = -1;
            preloadInterIndex = -1;
            listener.onReady();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } else if (current.equalsIgnoreCase("ADMOB")) {

            // The loading dialog is made once, on the first onLoading. Later attempts in the same
            // walk reuse it, because the field stays set until a callback or branch clears it.
            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                // When the walk ends, a new interstitial preload starts if key_enable_preload is
                // on. preloadInterIndex is reset first so that preload begins at the first
                // network, and onReady is called last.
                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    showBackAd(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                // onShown only closes the loading dialog; onReady still waits for onContinue.
                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_back_ad", false)) {
                AdmobAdsHelper.showInterstitial(activity, flowListener);
            } else {
                flowListener.onContinue();
            }

        } else if (current.equalsIgnoreCase("Adx")) {

            // "Adx" matches "ADX" case-insensitively, so this is the same name the other flows
            // call ADX.
            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    showBackAd(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_back_ad", false)) {
                AdXAdsHelper.showInterstitialAd(activity, flowListener);
            } else {
                flowListener.onContinue();
            }

        } else if (current.equalsIgnoreCase("FB")) {
            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    showBackAd(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_back_ad", false)) {
                AdHelper.showInterstitial(activity, flowListener);
            } else {
                flowListener.onContinue();
            }

        } else if (current.equalsIgnoreCase("Q")) {

            // Web-link slot. An empty link moves on to the next network without counting.
            // backAdIndex is not reset in this branch, so the next back press starts at the
            // network after this one.
            String link = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", "");

            if (link.isEmpty()) {
                showBackAd(activity, listener);
                return;
            }

            // adStartCount counts opened links. The empty-link path above returns first, so an
            // empty link is not counted.
            adStartCount = adStartCount + 1;

            // With key_show_loading_popup on (the default), a loading dialog shows for
            // key_popup_delay milliseconds (default 1500). The runnable then closes it, calls
            // onReady and opens the link.
            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        listener.onReady();

                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            // The com.android.chrome package is tried first. If it cannot be
                            // started, the exception is caught and the same intent is sent without
                            // a package so any browser can take it. The first attempt re-reads
                            // key_web_link with the captured link as default, while the fallback
                            // uses the captured link.
                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse(PrefsHelper.getString(activity, "key_web_link", link)));
                            activity.startActivity(intent, b);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.setData(Uri.parse(link));
                            activity.startActivity(intent, b);
                        }
                    }
                }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));
            } else {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    b.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(b);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", link)));
                    activity.startActivity(intent, b);

                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    b.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(b);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(Uri.parse(link));
                    activity.startActivity(intent, b);
                }
                // Without the popup, the link opens first and onReady comes after, the reverse of
                // the delayed path.
                listener.onReady();

            }
        } else {

            // Unknown names are skipped by moving to the next position.
            showBackAd(activity, listener);

        }

    }


    /**
     * Back-press walk like showBackAd, with these differences. Each network's interstitial is
     * shown without checking key_is_back_ad. Each failure lowers adStartCount by one before the
     * next attempt. Running past the end always starts preloadInterstitialAd, while the no-order
     * case does so only when key_enable_preload is on. showWebAd uses this walk when the web ad is
     * off or has no link.
     */
    public static void showBackAdWithFallback(final AppCompatActivity activity, final AdReadyListener listener) {
        backAdIndex++;

        String current = getNetworkName(activity, backAdIndex);

        if (current.equalsIgnoreCase("null")) {
            backAdIndex = -1;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;

            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_enable_preload", false))
                preloadInterstitialAd(activity);

            listener.onReady();
        } else if (current.isEmpty()) {
            backAdIndex = -1;
            preloadInterIndex = -1;
            listener.onReady();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;

            // preloadInterIndex was reset just above, so this preload starts at the first network
            // whether or not key_enable_preload is set.
            preloadInterstitialAd(activity);
        } else if (current.equalsIgnoreCase("ADMOB")) {

            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    // Example with the order "ADMOB,FB,Q" and adStartCount 0: ADMOB fails and
                    // gives -1, FB fails and gives -2, then the Q link opens and gives -1.
                    adStartCount--;
                    showBackAdWithFallback(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };

            // The interstitial is shown unconditionally. Whether an ad is ready is left to
            // AdmobAdsHelper.showInterstitial, which reports through flowListener.
            AdmobAdsHelper.showInterstitial(activity, flowListener);


        } else if (current.equalsIgnoreCase("ADX")) {

            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    adStartCount--;
                    showBackAdWithFallback(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };

            AdXAdsHelper.showInterstitialAd(activity, flowListener);


        } else if (current.equalsIgnoreCase("FB")) {

            AdFlowListener flowListener = new AdFlowListener() {
                @Override
                public void onLoading() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                    }
                }

                @Override
                public void onContinue() {
                    backAdIndex = -1;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                    preloadInterIndex = -1;
                    if (PrefsHelper.getBoolean(activity, "key_enable_preload", false))
                        preloadInterstitialAd(activity);

                    listener.onReady();
                }

                @Override
                public void onFailure() {
                    adStartCount--;
                    showBackAdWithFallback(activity, listener);
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onShown() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = null;
                }
            };

            AdHelper.showInterstitial(activity, flowListener);


        } else if (current.equalsIgnoreCase("Q")) {

            // Mirrors the web-link branch of showBackAd, recursing into this method instead and
            // counting the link the same way.
            String link = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", "");

            if (link.isEmpty()) {
                showBackAdWithFallback(activity, listener);
                return;
            }

            adStartCount = adStartCount + 1;

            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        listener.onReady();

                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse(PrefsHelper.getString(activity, "key_web_link", link)));
                            activity.startActivity(intent, b);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.setData(Uri.parse(link));
                            activity.startActivity(intent, b);
                        }
                    }
                }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));
            } else {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    b.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(b);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", link)));
                    activity.startActivity(intent, b);

                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle b = new Bundle();
                    b.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(b);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setData(Uri.parse(link));
                    activity.startActivity(intent, b);
                }
                listener.onReady();

            }
        } else {

            // Unknown names are skipped by moving to the next position.
            showBackAdWithFallback(activity, listener);

        }
    }


    /**
     * Web-link step that does not use the network order. With key_is_web_ad on (default false) and
     * a stored key_web_link, it opens the link, first showing the loading dialog for
     * key_popup_delay when key_show_loading_popup is on. An empty link falls back to
     * showBackAdWithFallback. With the web ad off, showAdmobIfWebAdOff chooses between that same
     * walk and an immediate onReady. Unlike the Q branches, it changes neither adStartCount nor
     * backAdIndex.
     */
    public static void showWebAd(final AppCompatActivity activity, boolean showAdmobIfWebAdOff, AdReadyListener listener) {


        if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_is_web_ad", false)) {
            final String link = activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", "");

            if (link.isEmpty()) {
                showBackAdWithFallback(activity, listener);
                return;
            }

            if (activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_show_loading_popup", true)) {

                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        // onReady runs before the link opens, as in the delayed Q branches.
                        listener.onReady();
                        // openChromeTab re-reads key_web_link, so a value stored during the delay
                        // takes precedence over the captured link.
                        openChromeTab(activity, link);
                    }
                }, activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getInt("key_popup_delay", 1500));
            } else {
                listener.onReady();
                openChromeTab(activity, link);
            }
        } else {

            if (showAdmobIfWebAdOff) {
                showBackAdWithFallback(activity, listener);
            } else {
                listener.onReady();
            }
        }
    }

    // Opens the link in Chrome; falls back to any browser when Chrome cannot handle it.
    public static void openChromeTab(AppCompatActivity activity, String link) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle b = new Bundle();
            // The android.support.customtabs extras ask a browser that supports Custom Tabs to
            // open the page as a tab with the purple_200 toolbar colour. The session key must be
            // present, even with a null binder, for the intent to be treated as a Custom Tab.
            b.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            intent.setPackage("com.android.chrome");
            // The stored key_web_link takes precedence; the link argument is used only when the
            // key is absent.
            intent.setData(Uri.parse(activity.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getString("key_web_link", link)));
            activity.startActivity(intent, b);

        } catch (Exception e) {
            e.printStackTrace();
            // The fallback drops the package and uses the link argument. An exception thrown here
            // is not caught and reaches the caller.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle b = new Bundle();
            b.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.purple_200));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setData(Uri.parse(link));
            activity.startActivity(intent, b);
        }
    }
}
