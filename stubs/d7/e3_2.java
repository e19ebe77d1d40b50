// Stand-in for Google Mobile Ads' VideoOptionsParcel (R8 name).
package d7;

public final class e3_2 {
    public e3_2(w6.p_2 videoOptions) {
    }
}
