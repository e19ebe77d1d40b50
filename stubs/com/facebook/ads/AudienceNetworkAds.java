// Stand-in for Facebook Audience Network's AudienceNetworkAds: holds the test fill switch and posts every ad answer to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean testFill = false;

    public static void initialize(Context context) {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 50);
    }

    static AdError noFill() {
        return new AdError(1001, "No fill");
    }
}
