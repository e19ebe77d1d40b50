// Stand-in for Google Mobile Ads' flag registry (R8 name).
package e8;

import android.content.Context;

public class mn {
    public static final hn Y7 = new hn();
    public static final hn Z7 = new hn();

    public static void c(Context context) {
    }
}
