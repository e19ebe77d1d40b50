// Stand-in for Google Mobile Ads' LoadAdError (R8 name).
package w6;

public class j_2 extends z5.m_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
