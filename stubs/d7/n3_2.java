// Stand-in for Google Mobile Ads' ad request converter (R8 name).
package d7;

import android.content.Context;

public class n3_2 {
    public static final n3_2 a = new n3_2();

    public d2_2 a(Context context, d2_2 request) {
        return request;
    }
}
