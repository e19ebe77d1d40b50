// Stand-in for the Facebook SDK's FacebookSdk (R8 name), used by the start-up block AppAdsManager.initAds inlines.
package app.callbacks;

import android.content.Context;

public final class d0_2 {
    public static String d;
    public static String f;
    public static boolean t;
    private static Context applicationContext;

    public static void m(Context context) {
        applicationContext = context;
    }

    public static Context a() {
        return applicationContext;
    }

    public static String b() {
        return d;
    }
}
