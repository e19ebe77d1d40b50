// Stand-in for Google Mobile Ads' AdListener wrapper (R8 name).
package d7;

public final class g3_2 {
    public final w6.a_2 a;

    public g3_2(w6.a_2 a) {
        this.a = a;
    }
}
