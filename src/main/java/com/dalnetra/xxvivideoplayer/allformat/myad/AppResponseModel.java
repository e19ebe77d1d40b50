/*
 * Serializable settings holder whose fields all start with defaults: ids, links and messages as
 * empty strings, counters and delays as fixed numbers, and feature flags as true or false.
 */
package com.dalnetra.xxvivideoplayer.allformat.myad;

import java.io.Serializable;

public class AppResponseModel implements Serializable {
    public String fb_appId = "";
    public String fb_appToken = "";

    public String ads_ga_appopen = "";
    public String ads_ga_inter = "";
    public String ads_ga_banner = "";
    public String ads_ga_native = "";
    public String ads_ga_nativi = "";

    public String ads_adx_appopen = "";
    public String ads_adx_inter = "";
    public String ads_adx_banner = "";
    public String ads_adx_native = "";
    public String ads_adx_nativi = "";

    public String ads_fb_inter = "";
    public String ads_fb_banner = "";
    public String ads_fb_native = "";
    public String ads_fb_nativi = "";

    public String policy_url = "";
    public String pub_email = "";
    public String msg = "";

    public int version_code = 12;
    /**
     * Default 3 equals the fallback showInterstitial uses for key_inter_count.
     */
    public int inter_count = 3;
    public int inter_start_count = 1;
    /**
     * Default 50, while showInterstitial falls back to 10 for key_total_inter when that preference
     * is missing.
     */
    public int total_inter = 50;

    public boolean is_ad = true;
    public boolean is_back_ad = false;

    public boolean is_splash_ad_enable = true;
    public boolean is_splash_open = false;
    public boolean is_start_screen = true;
    public boolean is_extra_screen = false;
    public boolean is_exit_screen = true;

    public int in_delay = 3000;
    public boolean in_enable = false;
    public int native_preload_count = 2;
    /**
     * Defaults to true; showInterstitial itself tests AppAdsManager.skipExtraInterstitial, not
     * this field.
     */
    public boolean skip_first_inter = true;
    public boolean is_start_native_ad = false;
    public String ad_network_order="";

    public boolean is_start_native_large = false;

    public int native_counter = 1;
    public int native_start_count = 1;
    public boolean reload_back = false;
    public boolean allow_preload = false;
    public boolean native_list_1 = false;
    public boolean native_list_2 = false;
    public boolean native_list_3 = false;
    public boolean native_list_large = false;
    public boolean is_scr_gen = false;
    public boolean is_scr_vqty = false;
    public boolean is_src_vid = false;
    public boolean is_intro_once = true;

    public String eID_qrka="";
    public boolean eIntrQrka = false;
    public boolean inapp_open = false;


    /**
     * These two defaults, true and 1500, equal the fallbacks showInterstitial reads for
     * key_show_loading_popup and key_popup_delay.
     */
    public boolean showLoadingPop = true;
    public int popDelay = 1500;
}
