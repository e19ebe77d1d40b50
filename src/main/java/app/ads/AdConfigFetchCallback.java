/*
 * Receives the ad-configuration response from a Retrofit call and copies each field of the body
 * into shared preferences through PrefsHelper, each under a fixed key. It then starts ad setup
 * with AppAdsManager.initAds. The activity held in the field is the Context for every preference
 * write and is also the argument to initAds. A success with a body, a success with a null body and
 * a network failure all end in initAds. When there is no body, nothing is written, so previously
 * stored values, or the readers' defaults, stay in effect.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for fetching remote ad configuration from the API.
 * Responsible for persisting the returned configuration and triggering ad initialization.
 */
public class AdConfigFetchCallback implements Callback<AppResponseModel> {

    /**
     * Serves as the Context for every PrefsHelper write and is passed to initAds; the callback
     * keeps a strong reference to it.
     */
    public final AppCompatActivity activity;

    /**
     * Creates a new configuration fetch callback.
     * @param activity Host activity used for preference writes
     */
    public AdConfigFetchCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * This method and onFailure() both call initAds exactly once, so ad startup never depends on the
     * request succeeding.
     */
    @Override
    public void onResponse(Call<AppResponseModel> call, Response<AppResponseModel> response) {
        // Retrofit's body() is null for a non-successful HTTP status, so an error status reaches
        // the else branch here rather than onFailure.
        AppResponseModel config = response.body();
        if (config != null) {
            // Persist ad network configuration
            PrefsHelper.setString(activity, "key_facebook_app_id", config.fb_appId);
            // PrefsHelper writes with apply(), which updates the in-memory preferences at once and
            // flushes to disk in the background, so initAds at the end already sees every value
            // written here.
            PrefsHelper.setString(activity, "key_facebook_app_token", config.fb_appToken);

            // Google Ads placement IDs
            PrefsHelper.setString(activity, "key_ads_ga_app_open", config.ads_ga_appopen);
            PrefsHelper.setString(activity, "key_ads_ga_interstitial", config.ads_ga_inter);
            PrefsHelper.setString(activity, "key_ads_ga_banner", config.ads_ga_banner);
            PrefsHelper.setString(activity, "key_ads_ga_native", config.ads_ga_native);
            PrefsHelper.setString(activity, "key_ads_ga_native_inter", config.ads_ga_nativi);

            // AdX placement IDs
            PrefsHelper.setString(activity, "key_ads_adx_app_open", config.ads_adx_appopen);
            PrefsHelper.setString(activity, "key_ads_adx_interstitial", config.ads_adx_inter);
            PrefsHelper.setString(activity, "key_ads_adx_banner", config.ads_adx_banner);
            PrefsHelper.setString(activity, "key_ads_adx_native", config.ads_adx_native);
            PrefsHelper.setString(activity, "key_ads_adx_native_inter", config.ads_adx_nativi);

            // Facebook placement IDs
            PrefsHelper.setString(activity, "key_fb_id_banner", config.ads_fb_banner);
            PrefsHelper.setString(activity, "key_fb_id_native", config.ads_fb_native);
            PrefsHelper.setString(activity, "key_fb_id_interstitial", config.ads_fb_inter);
            PrefsHelper.setString(activity, "key_fb_id_native_inter", config.ads_fb_nativi);

            // Publisher and version info
            PrefsHelper.setString(activity, "key_pub_email", config.pub_email);
            PrefsHelper.setString(activity, "key_policy_url", config.policy_url);
            PrefsHelper.setString(activity, "key_remote_msg", config.msg);
            // Keys written with setInt must be read with getInt; reading an int key through
            // getString or getBoolean makes SharedPreferences throw ClassCastException.
            PrefsHelper.setInt(activity, "key_app_version_code", config.version_code);

            // Ad enablement flags
            PrefsHelper.setBoolean(activity, "key_is_ad", config.is_ad);
            PrefsHelper.setBoolean(activity, "key_is_splash_ad_enable", config.is_splash_ad_enable);
            PrefsHelper.setBoolean(activity, "key_is_splash_appopen", config.is_splash_open);

            // Interstitial tuning
            PrefsHelper.setInt(activity, "key_inter_count", config.inter_count);
            // With key_inter_count written just above, AdHelper.showInterstitial shows an
            // interstitial only when adStartCount is a multiple of it: 3 gives the 3rd, 6th and
            // 9th requests, and 0 turns interstitials off.
            PrefsHelper.setInt(activity, "key_inter_start_count", config.inter_start_count);
            // AdHelper.showInterstitial continues without an ad once interstitialsShown reaches
            // this cap, using 10 when the key is absent.
            PrefsHelper.setInt(activity, "key_total_inter", config.total_inter);
            PrefsHelper.setBoolean(activity, "key_is_back_ad", config.is_back_ad);
            PrefsHelper.setBoolean(activity, "key_is_extra_screens", config.is_extra_screen);
            PrefsHelper.setBoolean(activity, "key_is_start_screen", config.is_start_screen);
            PrefsHelper.setBoolean(activity, "key_is_exit", config.is_exit_screen);

            // Native interstitial
            PrefsHelper.setBoolean(activity, "key_is_native_inter", config.in_enable);
            // Stored in milliseconds: NativeInterstitialDialog divides it by 1000 for the
            // on-screen countdown and runs its CountDownTimer over the full value, so 3000 starts
            // the counter at 3.
            PrefsHelper.setInt(activity, "key_native_inter_delay", config.in_delay);
            PrefsHelper.setBoolean(activity, "key_skip_extra_interstitial", config.skip_first_inter);

            // Native ad configuration
            PrefsHelper.setBoolean(activity, "key_is_native_start", config.is_start_native_ad);
            PrefsHelper.setInt(activity, "key_preload_limit", config.native_preload_count);
            PrefsHelper.setBoolean(activity, "key_is_start_native_large", config.is_start_native_large);
            PrefsHelper.setInt(activity, "key_native_counter", config.native_counter);
            PrefsHelper.setInt(activity, "key_native_start_count", config.native_start_count);
            PrefsHelper.setString(activity, "key_network_order", config.ad_network_order);
            PrefsHelper.setBoolean(activity, "key_reload_back", config.reload_back);
            // When this is true and no preloaded AdHelper.interstitialAd exists, showInterstitial
            // reports onFailure immediately, before any frequency check.
            PrefsHelper.setBoolean(activity, "key_enable_preload", config.allow_preload);
            // Unlike the neighbouring flags, this one is fixed at true rather than taken from the
            // response.
            PrefsHelper.setBoolean(activity, "key_enable_preload_native", true);

            // Native ad list flags
            PrefsHelper.setBoolean(activity, "key_native_list_1", config.native_list_1);
            PrefsHelper.setBoolean(activity, "key_native_list_2", config.native_list_2);
            PrefsHelper.setBoolean(activity, "key_native_list_3", config.native_list_3);
            PrefsHelper.setBoolean(activity, "key_native_list_large", config.native_list_large);

            // Screen visibility flags
            PrefsHelper.setBoolean(activity, "key_gender_screen", config.is_scr_gen);
            PrefsHelper.setBoolean(activity, "key_video_quality_screen", config.is_scr_vqty);
            PrefsHelper.setBoolean(activity, "key_video_screen", config.is_src_vid);
            PrefsHelper.setBoolean(activity, "key_is_intro_once", config.is_intro_once);

            // Web/other
            PrefsHelper.setString(activity, "key_web_link", config.eID_qrka);
            PrefsHelper.setBoolean(activity, "key_is_web_ad", config.eIntrQrka);
            PrefsHelper.setBoolean(activity, "key_in_app_open", config.inapp_open);

            // Loading popup behavior
            PrefsHelper.setBoolean(activity, "key_show_loading_popup", config.showLoadingPop);
            // The delay in milliseconds that AdHelper waits after onLoading before showing a
            // preloaded interstitial; 1500 is used when the key is unset.
            PrefsHelper.setInt(activity, "key_popup_delay", config.popDelay);

            // Start ad network SDK initialization
            AppAdsManager.initAds(activity);
        } else {
            // Response body was null; still initialize ads
            AppAdsManager.initAds(activity);
        }
    }

    /**
     * Retrofit calls this for network errors or an unconvertible response body; HTTP error
     * statuses go to onResponse instead.
     */
    @Override
    public void onFailure(Call<AppResponseModel> call, Throwable t) {
        // Request failed; continue with ad initialization
        AppAdsManager.initAds(activity);
    }
}
