// Stand-in for Google Mobile Ads' VideoOptions and VideoOptions.Builder (R8 names).
package w6;

public final class p_2 {
    public p_2(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a = true;
        public boolean b;
    }
}
