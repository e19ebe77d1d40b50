/*
 * Checks the intro screens: the gender, quality and video screens refuse Next with a toast until
 * an option is picked, then open whichever screen the stored flags enable next. The extra and
 * start screens lead on to home or to the start screen. The share, rate and privacy buttons send
 * their intents.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalnetra.xxvivideoplayer.allformat.ExtraActivity;
import com.dalnetra.xxvivideoplayer.allformat.GenderSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.StartAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoQualitySelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IntroScreensTest extends ScreenTest {
    /**
     * The share text is this prefix followed by the app's package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Clicks Next before any choice and expects the toast and no start, then picks the option and
     * expects Next to open nextScreen; the choice and next arguments are view ids.
     */
    private void assertNeedsChoice(Activity screen, int choice, int next, String toast, Class<?> nextScreen) throws Exception {
        screen.findViewById(next).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(started());
        screen.findViewById(choice).performClick();
        assertOpens(screen, next, nextScreen);
    }

    @Test
    public void genderNeedsAChoiceThenOpensTheNextEnabledScreen() throws Exception {
        // With both flags on, the gender screen goes to the video screen rather than the extra
        // one.
        prefs("key_video_screen", true, "key_is_extra_screens", true);
        GenderSelectionActivity gender = open(GenderSelectionActivity.class);
        assertNeedsChoice(gender, R.id.ll_female_gender, R.id.btn_gender_next, "Please Choose Gender!", VideoSelectionActivity.class);
        // Back is checked after Next, since assertOpens has shown that opening the next screen
        // leaves this one running.
        assertBackFinishes(gender, R.id.iv_back);
    }

    @Test
    public void qualityNeedsAChoiceThenOpensTheNextEnabledScreen() throws Exception {
        // Here the extra screen wins over the start screen when both flags are on.
        prefs("key_is_extra_screens", true, "key_is_start_screen", true);
        VideoQualitySelectionActivity quality = open(VideoQualitySelectionActivity.class);
        assertNeedsChoice(quality, R.id.btn_ultra_4k, R.id.btn_v_quality_next, "Please Choose Video Quality!", ExtraActivity.class);
        assertBackFinishes(quality, R.id.iv_back);
    }

    @Test
    public void videoCategoryNeedsAChoiceThenOpensTheNextEnabledScreen() throws Exception {
        prefs("key_is_start_screen", true);
        VideoSelectionActivity video = open(VideoSelectionActivity.class);
        assertNeedsChoice(video, R.id.btn_v_news, R.id.btn_v_videos_next, "Please Choose Video!", StartAppActivity.class);
        assertBackFinishes(video, R.id.iv_back);
    }

    @Test
    public void startGoesThroughTheWebAdToTheNextScreen() throws Exception {
        assertOpens(open(ExtraActivity.class), R.id.ll_start_btn, HomeAppActivity.class);
        // Without this flag the extra screen goes straight to home; with it, to the start screen.
        prefs("key_is_start_screen", true);
        assertOpens(open(ExtraActivity.class), R.id.ll_start_btn, StartAppActivity.class);
        assertOpens(open(StartAppActivity.class), R.id.ll_start_btn, HomeAppActivity.class);
    }

    @Test
    public void shareRateAndPrivacySendTheirIntents() {
        prefs("key_policy_url", "https://policy.example/privacy");
        // Both screens carry the same share, rate and privacy button ids, so one loop checks each
        // of them.
        for (Activity screen : new Activity[] {open(ExtraActivity.class), open(StartAppActivity.class)}) {
            Intent share = click(screen, R.id.download_img);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT extra.
            Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(STORE + app.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("market://details?id=" + app.getPackageName(), click(screen, R.id.Rate_us_img).getDataString());
            assertEquals("https://policy.example/privacy", click(screen, R.id.Privacy_img).getDataString());
        }
    }

    /**
     * Returns and removes the next started intent, or null when the click started nothing.
     */
    private Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }
}
