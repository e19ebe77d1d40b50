// Stand-in for Google Mobile Ads' internal ad request (R8 name).
package d7;

public final class d2_2 {
    public d2_2(c2_2 builder) {
    }
}
