// Stand-in for Google Mobile Ads' background loadAd task of AdLoader (R8 name).
package w6;

import android.os.RemoteException;

public final class q_2 implements Runnable {
    private final c_2 loader;
    private final d7.d2_2 request;

    public q_2(c_2 loader, d7.d2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.o2(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            e8.n30.e("Failed to load ad.", e);
        }
    }
}
