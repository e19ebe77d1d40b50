/*
 * Robolectric tests that seed stored preferences, start the splash or home screen, and then check
 * which activity starts next and whether a dialog shows. They use the launch and inspection
 * helpers of AdScreenTest. They cover how the network-order preference is read, how back-press ads
 * are spaced and capped, and a remote message that names no package.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnetra.xxvivideoplayer.allformat.Exit_Screen_Activity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdRulesTest extends AdScreenTest {

    @Test
    public void orderEntriesAreTrimmedCaseFreeAndUnknownOnesSkipped() {
        // Neither entry, once trimmed, names a network the ads code knows, so the back press goes
        // on with no ad attempt.
        prefs(ORDER, " xyz , q ", "key_web_link", "https://example.com/q", "key_show_loading_popup", false, "key_is_exit", true);
        open(HomeAppActivity.class, null).findViewById(R.id.iv_back).performClick();
        assertEquals(Exit_Screen_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes each intent off the queue, so this reads a second start:
        // first the exit screen, then an intent carrying the web link.
        assertEquals("https://example.com/q", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAdsFollowTheSkipTheInterCountAndTheTotalCap() throws Exception {
        prefs(ORDER, "ADMOB", "key_ads_ga_interstitial", "ga-inter", "key_is_back_ad", true, "key_inter_count", 2,
                "key_total_inter", 1, "key_is_splash_ad_enable", false, "key_is_exit", true);
        MobileAds.testFill = true;
        splash();
        Intent home = next();
        HomeAppActivity screen = open(HomeAppActivity.class, home);
        StringBuilder shown = new StringBuilder();
        for (int press = 0; press < 5; press++) {
            screen.findViewById(R.id.iv_back).performClick();
            shown.append(dialogText().isEmpty() ? '-' : 'A');
            assertNext(Exit_Screen_Activity.class);
        }
        // Inter count 2 skips the first two presses and shows an ad on the third; the total cap of
        // 1 then stops ads on the last two.
        assertEquals("--A--", shown.toString());
    }

    @Test
    public void remoteMessageWithoutPackageRoutesOn() throws Exception {
        prefs("key_remote_msg", "\"[{\"message\":\"Try our new app\"}]\"");
        splash();
        assertNext(HomeAppActivity.class);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
