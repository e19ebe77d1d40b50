// Stand-in for Google Mobile Ads' AdError (R8 name).
package z5;

public class m_2 {
    public final int code;
    public final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
