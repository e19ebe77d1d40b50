// Stand-in for Google Mobile Ads' OnNativeAdLoadedListener wrapper (R8 name).
package e8;

public final class my {
    public final k7.b_2.c_2 a;

    public my(k7.b_2.c_2 a) {
        this.a = a;
    }
}
