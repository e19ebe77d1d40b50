// Stand-in for Google Mobile Ads' IAdLoaderBuilder (R8 name).
package d7;

import android.os.RemoteException;

public interface d0_2 {
    void x3(e8.mp options) throws RemoteException;

    void k2(e8.my loadedListener) throws RemoteException;

    void e1(g3_2 adListener) throws RemoteException;

    q2_2 a() throws RemoteException;
}
