/*
 * Base for the ad tests: it launches the splash against a config server that fails, opens other
 * screens, waits for and checks the next started activity, runs the main looper forward and reads
 * the texts of the showing dialog. Each call to next consumes one queued intent, so a test that
 * checks several starts calls it once for each.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import support.AppTest;

abstract class AdScreenTest extends AppTest {
    static final String ORDER = "key_network_order";
    static final String WAIT = "Please wait...";

    /** The launcher screen, with the config server answering 500 so the stored config is used. */
    SplashScreenActivity splash() throws Exception {
        startServer(null).answerError(500);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent is replaced by an explicit one for the screen class.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent).setup().get();
    }

    Intent next() {
        // peek leaves the intent queued, so the get call below returns that same intent.
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 300));
        return shadowOf(app).getNextStartedActivity();
    }

    void assertNext(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Texts of the dialog on screen, "" when none is showing. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each visible TextView, buttons included, adds its text and a bar, depth first; a hidden
        // view drops its whole subtree. A dialog with the texts Sure and OK gives Sure|OK|.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
