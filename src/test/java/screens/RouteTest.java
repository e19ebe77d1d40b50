/*
 * Drives the start-up routing without the splash's own start-up. Each route call stores the given
 * flags, builds a splash without running its lifecycle, points AppAdsManager's static dispatcher
 * at it and calls showRemoteMessageDialog directly. It then returns the class of the screen that
 * was started. The tests check which intro screen each flag set leads to, and that
 * key_is_intro_once limits the intro to the first run.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnetra.xxvivideoplayer.allformat.ExtraActivity;
import com.dalnetra.xxvivideoplayer.allformat.GenderSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;
import com.dalnetra.xxvivideoplayer.allformat.StartAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoQualitySelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.VideoSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.callbacks.TaskDispatcher;

public class RouteTest extends ScreenTest {

    /** Ends the start-up as initAds does with no remote message; the splash must be finished. */
    private Class<?> route(Object... keyValues) throws Exception {
        prefs(keyValues);
        // get without setup leaves onCreate unrun, so only the call below starts the routing.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).get();
        AppAdsManager.taskDispatcher = new TaskDispatcher(splash);
        AppAdsManager.showRemoteMessageDialog(splash);
        assertTrue(splash.isFinishing());
        return next();
    }

    @Test
    public void eachRunOpensTheFirstEnabledIntroScreen() throws Exception {
        // With no flags the route goes home and records shownIntro.
        assertEquals(HomeAppActivity.class, route());
        assertTrue(prefs().getBoolean("shownIntro", false));
        assertEquals(StartAppActivity.class, route("key_is_start_screen", true));
        assertEquals(ExtraActivity.class, route("key_is_extra_screens", true));
        assertEquals(VideoSelectionActivity.class, route("key_video_screen", true));
        assertEquals(VideoQualitySelectionActivity.class, route("key_video_quality_screen", true));
        assertEquals(GenderSelectionActivity.class, route("key_gender_screen", true));
    }

    @Test
    public void introOnceShowsTheIntroOnlyOnTheFirstRun() throws Exception {
        assertEquals(GenderSelectionActivity.class, route("key_is_intro_once", true, "key_gender_screen", true));
        // On the second run the intro is skipped, yet the start and extra screens below still open
        // when their flags are set.
        assertEquals(HomeAppActivity.class, route());
        assertEquals(StartAppActivity.class, route("key_is_start_screen", true));
        assertEquals(ExtraActivity.class, route("key_is_extra_screens", true));
    }
}
