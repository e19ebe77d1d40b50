// Stand-in for Google Mobile Ads' ad loader builder creation task (R8 name).
package d7;

import android.content.Context;

public final class g_2 {
    public g_2(k_2 clientApi, Context context, String adUnitId, e8.zv adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new r2_2();
    }
}
