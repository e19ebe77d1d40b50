// Stand-in for Google Mobile Ads' AdListener (R8 name).
package w6;

public abstract class a_2 {
    public void c(j_2 loadAdError) {
    }
}
