/*
 * Base for the screen tests: before each test it stores an AdMob order with one interstitial and
 * back ads on. Its helpers open a screen, peek at or take the next started intent, and click
 * through the ad step before checking what happened.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import support.AppTest;

/** Screens with an ad network order whose stand-in never fills, so every ad flow goes through a no-fill first. */
abstract class ScreenTest extends AppTest {
    @Before
    public void adOrder() {
        // JUnit runs any @Before of the superclass first, so these keys are added on top of that
        // setup, and each test's own prefs calls come after them.
        prefs("key_network_order", "ADMOB", "key_inter_count", 1, "key_ads_ga_interstitial", "ga-inter", "key_is_back_ad", true);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected Intent started() {
        return shadowOf(app).peekNextStartedActivity();
    }

    protected Class<?> next() throws ClassNotFoundException {
        return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the view; done must not hold until the ad stand-in has answered no-fill. */
    protected static void clickThroughAd(Activity activity, int id, BooleanSupplier done) {
        activity.findViewById(id).performClick();
        // Checking right after the click proves the step waits for the ad answer instead of
        // happening at once.
        assertFalse(done.getAsBoolean());
        assertTrue(idleUntil(done, 50));
    }

    protected void assertOpens(Activity activity, int id, Class<?> screen) throws Exception {
        clickThroughAd(activity, id, () -> started() != null);
        assertEquals(screen, next());
        assertFalse(activity.isFinishing());
    }

    protected static void assertBackFinishes(Activity activity, int id) {
        clickThroughAd(activity, id, activity::isFinishing);
    }
}
