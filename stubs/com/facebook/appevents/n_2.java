// Stand-in for the Facebook SDK's AppEventsLogger (R8 name): activateApp does nothing.
package com.facebook.appevents;

import android.app.Application;

public final class n_2 {
    public static final Companion c = new Companion();

    public static final class Companion {
        public void b(Application application, String applicationId) {
        }
    }
}
