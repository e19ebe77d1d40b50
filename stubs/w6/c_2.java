// Stand-in for Google Mobile Ads' AdLoader (R8 name).
package w6;

import android.content.Context;

public class c_2 {
    public final d7.n3_2 a;
    public final Context b;
    public final d7.q2_2 c;

    public c_2(Context b, d7.q2_2 c, d7.n3_2 a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
