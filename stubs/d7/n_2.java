// Stand-in for Google Mobile Ads' client flag reader (R8 name): every flag reads false.
package d7;

public class n_2 {
    public static final n_2 d = new n_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(e8.hn flag) {
            return Boolean.FALSE;
        }
    }
}
