/*
 * Keeps tests apart and drives the app through Robolectric's looper. Before each test,
 * resetStaticState snapshots the static fields of the STATEFUL classes once and then empties and
 * restores them; after each test, the server started through startServer is stopped. idleUntil
 * alternates real sleeps for background threads with main-looper time. launch builds the launcher
 * screen and then each screen of the app's own package that the previous one starts, printing what
 * it sees.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's Robolectric tests: puts the app's static state back before each test (Robolectric
 * reuses the class loader), runs the stand-in server, and follows the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every listed name must load, or Class.forName fails the setup of every test.
     */
    private static final String[] STATEFUL = {
            "com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager",
            "com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper",
            "com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper",
            "com.dalnetra.xxvivideoplayer.allformat.AIWallpapersActivity",
            "com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity",
            "app.ads.AdHelper", "app.ads.RemoteMessage", "utils.FileUtils",
            "com.google.android.gms.ads.MobileAds", "com.facebook.ads.AudienceNetworkAds",
            "app.callbacks.d0_2", "app.callbacks.SdkSettings", "guard.CrashGuard", "model.Model",
    };
    /**
     * Static, so one snapshot, taken in the first test in the class loader, serves every later
     * test; it includes final fields.
     */
    private static final Map<Field, Object> initial = new LinkedHashMap<>();

    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandInServer server;
    protected Activity current;
    private Toast lastToast;
    private int dialogsSeen;

    @Before
    public void resetStaticState() throws Exception {
        if (initial.isEmpty()) {
            for (String name : STATEFUL) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        initial.put(field, field.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> entry : initial.entrySet()) {
            Object value = entry.getValue();
            // The captured collection or map is the same object the field held, so it is emptied
            // in place; a final field keeps its object but loses its contents.
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            }
            // Non-final fields are pointed back at the captured object, so a field that a test
            // reassigned gets the original, now emptied, value.
            if (!Modifier.isFinal(entry.getKey().getModifiers())) {
                entry.getKey().set(null, value);
            }
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Stores settings as the config callback does, key then value. */
    protected SharedPreferences prefs(Object... keyValues) {
        SharedPreferences prefs = app.getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // For example, prefs("a", true, "b", 3, "c", "x") stores a boolean, an int and a string; a
        // value of any other type is cast to String and throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, (String) value);
            }
        }
        // commit() writes before returning, so the app reads these settings when it starts.
        editor.commit();
        return prefs;
    }

    protected static File resource(String path) {
        return new File("src/test/resources", path);
    }

    protected StandInServer startServer(File config, File... images) throws Exception {
        return server = new StandInServer(config, images).start();
    }

    /** Lets background work run and the main looper follow it, in bounded steps, until done holds. */
    protected static boolean idleUntil(BooleanSupplier done, int maxSteps) {
        // done is checked before each step, so a condition that is already true costs nothing.
        // With maxSteps 20, the wait is bounded at 20 steps, each of 20 ms real time and 100 ms
        // looper time.
        for (int i = 0; i < maxSteps && !done.getAsBoolean(); i++) {
            step();
        }
        return done.getAsBoolean();
    }

    private static void step() {
        try {
            // The sleep gives background threads real time; idleFor then runs the main-looper
            // tasks due within the next 100 ms.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Starts the app as the launcher does, with the stand-in server serving the named config (a file, or a
     * name under src/test/resources/config/; "error" makes the server answer 500), and follows every screen
     * it starts until none has started for a while. Prints each screen it reaches, its toasts and other intents,
     * and, as the screen is left, its visible texts and dialogs.
     */
    protected Activity launch(String config, PrintStream out) throws Exception {
        // An existing path wins over a name under config/; for "error" the resolved file is never
        // used.
        File file = new File(config).exists() ? new File(config) : resource("config/" + config + ".json");
        File[] images = resource("wallpapers").listFiles();
        startServer("error".equals(config) ? null : file, images == null ? new File[0] : images);
        if ("error".equals(config)) {
            server.answerError(500);
        } else if (!file.exists()) {
            throw new IllegalArgumentException("no config file " + file);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        // Ends after 600 steps in all, or after 60 steps in a row with no new screen; quiet resets
        // whenever a screen starts.
        for (int step = 0, quiet = 0; step < 600 && quiet < 60; step++, quiet++) {
            if (intent != null) {
                // The screen being left is reported, then paused but not destroyed.
                if (controller != null) {
                    report(out);
                    controller.pause();
                }
                controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                current = controller.get();
                out.println("screen: " + current.getClass().getName());
                quiet = 0;
            }
            step();
            noteToast(out);
            intent = nextActivity(out);
        }
        report(out);
        return current;
    }

    private Intent nextActivity(PrintStream out) {
        // Intents for other packages, or with no component, are printed and dropped. The first one
        // for this package is returned, and any after it wait for the next step.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return next;
            }
            out.println("  intent: " + next);
        }
        return null;
    }

    private void noteToast(PrintStream out) {
        // Compares by identity, so each toast prints once; a toast replaced before the next check
        // is never printed.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void report(PrintStream out) {
        texts(current.getWindow().getDecorView(), "  text: ", out);
        // dialogsSeen persists across screens, so each shown dialog is printed once, with
        // whichever screen is being reported at the time.
        for (; dialogsSeen < ShadowDialog.getShownDialogs().size(); dialogsSeen++) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(dialogsSeen);
            out.println("  dialog: " + dialog.getClass().getName() + (dialog.isShowing() ? "" : " (closed)"));
            texts(dialog.getWindow().getDecorView(), "    text: ", out);
        }
    }

    private static void texts(View view, String prefix, PrintStream out) {
        // An invisible or gone view hides its whole subtree; texts come out depth-first in child
        // order, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(prefix + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), prefix, out);
            }
        }
    }
}
