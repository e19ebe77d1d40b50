// Stand-in for Google Mobile Ads' ad loader builder (R8 name): keeps what the AdLoader chain hands it.
package d7;

public final class r2_2 implements d0_2 {
    public e8.mp options;
    public e8.my loadedListener;
    public g3_2 adListener;

    @Override
    public void x3(e8.mp options) {
        this.options = options;
    }

    @Override
    public void k2(e8.my loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void e1(g3_2 adListener) {
        this.adListener = adListener;
    }

    @Override
    public q2_2 a() {
        return new q2_2(this);
    }
}
