// Stand-in for Google Mobile Ads' start-up manager (R8 name), used by the start-up block AppAdsManager.initAds inlines.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class c_2 {
    private static final c_2 instance = new c_2();

    public final Object a = new Object();
    public final ArrayList<b7.c_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Settings f;
    public Object g;

    public static c_2 b() {
        return instance;
    }

    public void a() {
    }

    public void e(Context context) {
        f = new Settings();
        g = new Object();
    }

    public void d(Context context) {
        c = false;
        d = true;
    }

    public static class Settings {
        public void F2(d7.i2_2 listener) throws RemoteException {
        }

        public void o0(e8.zv adapterCreator) throws RemoteException {
        }
    }
}
