// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (R8 names).
package w6;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
