/*
 * Drives real screens through the ad flows using stored settings: splash routing, app-open and
 * native interstitial ads, the back ad before the exit screen, web-link popups, list taps and the
 * native slot. Each test writes its flags through prefs and sets the ad libraries' testFill
 * switches so loads fill or fail. It then advances the main looper with idle or idleUntil and
 * checks the started activities, the popup text, and static AppAdsManager and helper state.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideoPlayer;
import com.dalnetra.xxvivideoplayer.allformat.ActivityVideos;
import com.dalnetra.xxvivideoplayer.allformat.Exit_Screen_Activity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.MediaAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;
import com.dalnetra.xxvivideoplayer.allformat.StartAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ads.NativeInterstitialDialog;

public class AdFlowsTest extends AdScreenTest {
    private static final String LINK = "https://example.com/offer";

    /**
     * Three interstitial units in ADMOB, ADX, FB order, so a flow can pass from a network that
     * fails to the next one.
     */
    private void storeInterstitialIds() {
        prefs(ORDER, "ADMOB,ADX,FB", "key_ads_ga_interstitial", "ga-inter", "key_ads_adx_interstitial", "adx-inter",
                "key_fb_id_interstitial", "fb-inter");
    }

    /**
     * key_is_exit makes a finished back on home open Exit_Screen_Activity, the screen most back
     * tests expect.
     */
    private HomeAppActivity home() {
        prefs("key_is_exit", true);
        return open(HomeAppActivity.class, null);
    }

    /**
     * A web link must open as a custom tab: a VIEW intent for LINK, aimed at one browser package
     * and carrying the session extra key.
     */
    private static void assertCustomTab(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals(LINK, intent.getDataString());
        assertTrue(intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void startUpOnStoredConfigWalksTheSplashAdAndRoutesOn() throws Exception {
        // With interstitial ids stored and key_is_start_screen on, the splash walk must end at
        // StartAppActivity and finish the splash.
        storeInterstitialIds();
        prefs("key_is_start_screen", true);
        SplashScreenActivity splash = splash();
        assertNext(StartAppActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAppOpenWalksToTheNetworkThatFillsThenRoutesOn() throws Exception {
        // Only the ADX app-open unit is stored, so ADMOB is passed over before ADX fills.
        prefs(ORDER, "ADMOB,ADX,FB", "key_is_splash_appopen", true, "key_ads_adx_app_open", "adx-open");
        MobileAds.testFill = true;
        splash();
        // Real sleeps between looper steps, for at most 500 rounds, give the load time to finish;
        // the loop ends once appOpenAd is set.
        for (int i = 0; i < 500 && AdXAdsHelper.appOpenAd == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(AppAdsManager.adsInitialized);
        // Nothing starts while the app-open ad is up; once routing reaches home, appOpenAd is
        // cleared again.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNext(HomeAppActivity.class);
        assertNull(AdXAdsHelper.appOpenAd);
    }

    @Test
    public void splashNativeInterstitialShowsTheAdUntilClosedThenRoutesOn() throws Exception {
        prefs(ORDER, "ADMOB,ADX,FB", "key_is_native_inter", true, "key_ads_ga_native_inter", "ga-ni", "key_native_inter_delay", 2000);
        MobileAds.testFill = true;
        splash();
        // Waits for the native interstitial dialog to show the test ad's text.
        assertTrue(idleUntil(() -> dialogText().contains("Test ad"), 100));
        NativeInterstitialDialog dialog = (NativeInterstitialDialog) ShadowDialog.getLatestDialog();
        View close = dialog.findViewById(R.id.iv_counter);
        // The close control is hidden and no screen starts while the counter runs. After another
        // second the control shows, and only rl_close dismisses the dialog and routes home.
        assertEquals(View.GONE, close.getVisibility());
        assertNull(shadowOf(app).peekNextStartedActivity());
        idle(1000);
        assertEquals(View.VISIBLE, close.getVisibility());
        dialog.findViewById(R.id.rl_close).performClick();
        assertFalse(dialog.isShowing());
        assertNext(HomeAppActivity.class);
    }

    @Test
    public void nativeInterstitialUnderASecondStillShowsItsClose() throws Exception {
        // A 500 ms delay, below one second, must still reveal the close control once 500 ms pass.
        prefs(ORDER, "ADMOB", "key_is_native_inter", true, "key_ads_ga_native_inter", "ga-ni", "key_native_inter_delay", 500);
        MobileAds.testFill = true;
        splash();
        assertTrue(idleUntil(() -> dialogText().contains("Test ad"), 100));
        NativeInterstitialDialog dialog = (NativeInterstitialDialog) ShadowDialog.getLatestDialog();
        idle(500);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_counter).getVisibility());
        dialog.findViewById(R.id.rl_close).performClick();
        assertNext(HomeAppActivity.class);
    }

    @Test
    public void splashAdsStartAgainAtTheFirstNetworkOnceEveryNetworkFailed() throws Exception {
        // Both the app-open and the interstitial units are on ADMOB only, so one failed load
        // exhausts the order.
        prefs(ORDER, "ADMOB", "key_ads_ga_app_open", "ga-open", "key_ads_ga_interstitial", "ga-inter");
        splash();
        // For app-open on and off, a splash with no fill must still reach home, and a later splash
        // with fill must initialise ads and reach home. This shows the walk restarts at the first
        // network.
        for (boolean appOpen : new boolean[] {true, false}) {
            prefs("key_is_splash_appopen", appOpen);
            MobileAds.testFill = false;
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            assertNext(HomeAppActivity.class);
            MobileAds.testFill = true;
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            for (int i = 0; i < 500 && !AppAdsManager.adsInitialized; i++) {
                Thread.sleep(10);
                idle(10);
            }
            assertTrue(AppAdsManager.adsInitialized);
            assertNext(HomeAppActivity.class);
        }
    }

    @Test
    public void splashNativeInterstitialLeavesAPreloadedFacebookAdQueued() throws Exception {
        // key_preload_limit 1 caps the native queue at one Audience Network ad.
        prefs(ORDER, "ADMOB,FB", "key_is_native_inter", true, "key_enable_preload_native", true,
                "key_fb_id_native", "fb-native", "key_preload_limit", 1);
        AudienceNetworkAds.testFill = true;
        splash();
        assertNext(HomeAppActivity.class);
        assertTrue(idleUntil(() -> AppAdsManager.preloadedNativeAds.size() == 1, 50));
        // Rerunning the splash under either order must keep that ad first in the queue and leave
        // no native interstitial dialog showing.
        for (String order : new String[] {"ADX,FB", "ADMOB,FB"}) {
            prefs(ORDER, order);
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            assertNext(HomeAppActivity.class);
            assertTrue(AppAdsManager.preloadedNativeAds.get(0) instanceof NativeAd);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void remoteMessageAsksToOpenItsStoreListingAndLeaves() throws Exception {
        // One remote message with text and a package; the dialog title must be the app name plus
        // "- (Ad)".
        prefs("key_remote_msg", "\"[{\"message\":\"Try our new app\",\"pkg\":\"com.example.other\"}]\"");
        SplashScreenActivity splash = splash();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 300));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.app_name) + "- (Ad)", shadowOf(dialog).getTitle().toString());
        assertEquals("Try our new app", shadowOf(dialog).getMessage().toString());
        // Nothing starts before OK. OK opens the store page of the message's package and finishes
        // the splash.
        assertNull(shadowOf(app).peekNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAdOffContinuesAtOnce() {
        // With the back ad unset, the back tap reaches the exit screen at once and no loading
        // popup text remains.
        storeInterstitialIds();
        home().findViewById(R.id.iv_back).performClick();
        assertEquals(Exit_Screen_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", dialogText());
    }

    @Test
    public void backAdOnShowsAnInterstitialBehindTheLoadingPopupThenContinues() {
        // Back ad on, key_inter_count 1, and one ADMOB unit that fills.
        prefs(ORDER, "ADMOB", "key_ads_ga_interstitial", "ga-inter", "key_is_back_ad", true, "key_inter_count", 1);
        MobileAds.testFill = true;
        home().findViewById(R.id.iv_back).performClick();
        // The loading popup shows first and holds back the exit screen until the interstitial has
        // shown, which interstitialsShown counts once; the popup is then gone.
        assertEquals(WAIT + "|", dialogText());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNext(Exit_Screen_Activity.class);
        assertEquals(1, AppAdsManager.interstitialsShown);
        assertEquals("", dialogText());
    }

    @Test
    public void backAdNativeInterstitialWithoutAUnitLeavesNoDialog() {
        // Native interstitial chosen without a native-inter unit: the dialog is built but not left
        // showing, and the flow still reaches the exit screen.
        prefs(ORDER, "ADMOB", "key_ads_ga_interstitial", "ga-inter", "key_is_native_inter", true, "key_is_back_ad", true, "key_inter_count", 1);
        home().findViewById(R.id.iv_back).performClick();
        assertNext(Exit_Screen_Activity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NativeInterstitialDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAdWebLinkSlotContinuesAfterThePopupThenOpensTheLink() {
        // With Q first in the order and a 500 ms popup delay, nothing starts at 499 ms; at 500 ms
        // the custom tab and the exit screen have both started and the popup is gone.
        prefs(ORDER, "Q,ADMOB", "key_web_link", LINK, "key_popup_delay", 500);
        home().findViewById(R.id.iv_back).performClick();
        assertEquals(WAIT + "|", dialogText());
        idle(499);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idle(1);
        assertCustomTab(shadowOf(app).getNextStartedActivity());
        assertEquals(Exit_Screen_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", dialogText());
    }

    @Test
    public void listTapTriesEveryNetworkWhateverTheBackAdSwitchThenOpensThePlayer() {
        storeInterstitialIds();
        prefs("key_inter_count", 1);
        // One row in the Gson shape that MediaAppActivity decodes: path, displayName and duration.
        Intent intent = new Intent(app, MediaAppActivity.class).putExtra("foldername", "Clips")
                .putExtra("jsondata", "[{\"path\":\"/sdcard/Clips/a.mp4\",\"displayName\":\"a.mp4\",\"duration\":\"00:05\"}]");
        RecyclerView list = open(MediaAppActivity.class, intent).findViewById(R.id.recyclerView);
        // Rows are laid out through the looper, so the test waits for the child before tapping it.
        assertTrue(idleUntil(() -> list.getChildCount() == 1, 50));
        list.getChildAt(0).findViewById(R.id.card_parent).performClick();
        // The back-ad switch is unset, yet the tap shows the loading popup and ends in
        // ActivityVideoPlayer with the row's path as link.
        assertEquals(WAIT + "|", dialogText());
        Intent player = next();
        assertEquals(ActivityVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("/sdcard/Clips/a.mp4", player.getStringExtra("link"));
        assertEquals("", dialogText());
    }

    @Test
    public void webAdShowsThePopupForItsDelayThenContinuesThenOpensTheLink() {
        // Web ad on the videos tile with an 800 ms popup: nothing starts at 799 ms, then the
        // custom tab and ActivityVideos start and the popup is gone.
        prefs("key_is_web_ad", true, "key_web_link", LINK, "key_popup_delay", 800);
        home().findViewById(R.id.layoutVideos).performClick();
        assertEquals(WAIT + "|", dialogText());
        idle(799);
        assertNull(shadowOf(app).peekNextStartedActivity());
        idle(1);
        assertCustomTab(shadowOf(app).getNextStartedActivity());
        assertEquals(ActivityVideos.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", dialogText());
    }

    @Test
    public void nativeSlotIsFilledOrGoneByTheNativeCounter() {
        // key_native_counter 2 with one filling unit: the first show fills the slot with the test
        // ad, and after a pause and resume the slot is hidden.
        prefs(ORDER, "ADMOB", "key_ads_ga_native", "ga-native", "key_is_native_start", true, "key_native_counter", 2);
        MobileAds.testFill = true;
        ActivityController<HomeAppActivity> controller = Robolectric.buildActivity(HomeAppActivity.class).setup();
        ViewGroup slot = controller.get().findViewById(R.id.container_native_item);
        assertTrue(idleUntil(() -> texts(slot).contains("Test ad"), 50));
        controller.pause().resume();
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void nativeSlotGivesUpOnceEveryNetworkFailed() {
        // Every network has a native unit, but none fills.
        prefs(ORDER, "ADMOB,ADX,FB", "key_ads_ga_native", "ga-native", "key_ads_adx_native", "adx-native",
                "key_fb_id_native", "fb-native", "key_is_native_start", true, "key_native_counter", 1);
        ViewGroup slot = open(HomeAppActivity.class, null).findViewById(R.id.container_native_item);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // After a second the slot is hidden and no task is left on the main looper, so nothing
        // retries.
        idle(1000);
        assertEquals(View.GONE, slot.getVisibility());
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void preloadedNativeAndInterstitialAreShownWithoutWaitingForALoad() throws Exception {
        // Preloading is on for both kinds and the splash ad is off.
        prefs(ORDER, "ADMOB,ADX", "key_ads_ga_native", "ga-native", "key_ads_adx_native", "adx-native", "key_ads_ga_interstitial", "ga-inter",
                "key_enable_preload", true, "key_enable_preload_native", true, "key_is_splash_ad_enable", false,
                "key_is_native_start", true, "key_is_back_ad", true, "key_inter_count", 1,
                "key_skip_extra_interstitial", false, "key_popup_delay", 300, "key_is_exit", true);
        MobileAds.testFill = true;
        splash();
        Intent home = next();
        // Two queued natives match the default key_preload_limit of 2 read by
        // NativeAdPreloadListener; the interstitial must be loaded too.
        assertTrue(idleUntil(() -> AppAdsManager.preloadedNativeAds.size() == 2 && AdmobAdsHelper.interstitialAd != null, 50));
        HomeAppActivity screen = open(HomeAppActivity.class, home);
        // Home's slot shows a queued ad at once, with no load awaited.
        assertTrue(texts(screen.findViewById(R.id.container_native_item)).contains("Test ad"));
        screen.findViewById(R.id.iv_back).performClick();
        // After the 300 ms popup the stored interstitial is shown once, then the exit screen
        // opens.
        idle(300);
        assertEquals(1, AppAdsManager.interstitialsShown);
        assertNext(Exit_Screen_Activity.class);
    }
}
