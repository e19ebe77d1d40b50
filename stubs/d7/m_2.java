// Stand-in for Google Mobile Ads' client singleton (R8 name).
package d7;

public class m_2 {
    public static final m_2 f = new m_2();
    public final k_2 b = new k_2();
}
