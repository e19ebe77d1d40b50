// Stand-in for Google Mobile Ads' logger (R8 name).
package e8;

import android.util.Log;

public class n30 {
    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
