/*
 * Checks the home screen: each tile opens its screen while online, nothing starts offline, and the
 * back button either opens the exit screen or just finishes, depending on key_is_exit. It also
 * checks the exit screen's two buttons. Clicks that open screens go through ScreenTest's helpers,
 * which wait out the ad no-fill first. Exit subclasses the exit screen only to record the
 * finishAffinity call.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideos;
import com.dalnetra.xxvivideoplayer.allformat.Exit_Screen_Activity;
import com.dalnetra.xxvivideoplayer.allformat.FolderVideoActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.StatusAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends ScreenTest {
    /**
     * Kept in the same order as the screens array in the first test, which pairs the two by index.
     */
    private static final int[] TILES = {R.id.linearVideoLayout, R.id.linearStatusLayout, R.id.layoutVideos};

    @Test
    public void eachTileOpensItsScreenWhileConnected() throws Exception {
        HomeAppActivity home = open(HomeAppActivity.class);
        Class<?>[] screens = {FolderVideoActivity.class, StatusAppActivity.class, ActivityVideos.class};
        for (int i = 0; i < TILES.length; i++) {
            assertOpens(home, TILES[i], screens[i]);
        }
    }

    @Test
    public void tilesDoNothingOffline() {
        // With no active network info the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeAppActivity home = open(HomeAppActivity.class);
        for (int tile : TILES) {
            home.findViewById(tile).performClick();
        }
        // The condition never holds, so this just runs the looper for the full limit, giving any
        // delayed start time to appear.
        idleUntil(() -> false, 5);
        assertNull(started());
    }

    @Test
    public void backOpensTheExitScreenOnlyWhenKeyIsExitIsSet() throws Exception {
        prefs("key_is_exit", true);
        assertOpens(open(HomeAppActivity.class), R.id.iv_back, Exit_Screen_Activity.class);
        prefs("key_is_exit", false);
        assertBackFinishes(open(HomeAppActivity.class), R.id.iv_back);
        // assertOpens already took the exit-screen intent from the first check off the queue, so
        // any intent here would come from the second back press.
        assertNull(started());
    }

    @Test
    public void exitScreenCancelReturnsAndOkLeavesTheApp() {
        Exit cancelled = Robolectric.buildActivity(Exit.class).setup().get();
        cancelled.findViewById(R.id.cancel_btn).performClick();
        assertTrue(cancelled.isFinishing());
        assertFalse(cancelled.leftApp);
        Exit confirmed = Robolectric.buildActivity(Exit.class).setup().get();
        confirmed.findViewById(R.id.ok_btn).performClick();
        assertTrue(confirmed.leftApp);
    }

    /** Robolectric finishes only the one activity on finishAffinity, so the call is noted. */
    public static class Exit extends Exit_Screen_Activity {
        boolean leftApp;

        @Override
        public void finishAffinity() {
            leftApp = true;
            super.finishAffinity();
        }
    }
}
