// Stand-in for a Google Mobile Ads flag group (R8 name): every flag reads false.
package e8;

public class mo {
    public static final mo a = new mo();
    public static final mo b = new mo();
    public static final mo c = new mo();

    public Object i() {
        return Boolean.FALSE;
    }
}
