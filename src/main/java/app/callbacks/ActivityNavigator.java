/*
 * Launches destination from the splash activity, then finishes the splash so Back does not return
 * to it.
 */
package app.callbacks;

import android.content.Intent;

import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;

public final class ActivityNavigator {

    public static void startAndFinish(SplashScreenActivity activity, Class destination) {
        activity.startActivity(new Intent(activity, destination));
        activity.finish();
    }
}
