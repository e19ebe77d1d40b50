// Stand-in for the Facebook SDK's ActivityLifecycleTracker (R8 name): tracking does nothing.
package c4;

import android.app.Application;

public final class d_2 {
    public static void d(Application application, String applicationId) {
    }
}
