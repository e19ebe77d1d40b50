// Stand-in for Google Mobile Ads' FullScreenContentCallback (R8 name): a() dismissed, b() failed to show, c() showed.
package w6;

public abstract class i_2 {
    public void a() {
    }

    public void b(z5.m_2 adError) {
    }

    public void c() {
    }
}
