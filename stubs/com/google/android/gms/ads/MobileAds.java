// Stand-in for Google Mobile Ads' MobileAds: holds the test fill switch and posts every ad answer to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static boolean testFill = false;

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, 50);
    }

    public static w6.j_2 noFill() {
        return new w6.j_2(3, "No fill.");
    }

    public static void show(w6.i_2 callback) {
        if (callback != null) {
            callback.c();
            post(callback::a);
        }
    }
}
