// Stand-in for Google Mobile Ads' IAdLoader (R8 name): o2 (loadAd) reports no fill unless a test sets MobileAds.testFill.
package d7;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;

public final class q2_2 {
    private final r2_2 builder;

    public q2_2(r2_2 builder) {
        this.builder = builder;
    }

    public void o2(d2_2 request) throws RemoteException {
        MobileAds.post(() -> {
            if (MobileAds.testFill) {
                // A filled answer is a fixed test ad with no media content, unlike an ad the real
                // SDK serves.
                builder.loadedListener.a.e(new k7.b_2() {
                    public String a() { return "Test ad body"; }
                    public String b() { return "Open"; }
                    public String c() { return "Test ad"; }
                    public Object d() { return null; }
                    public MediaContent e() { return null; }
                    public String f() { return null; }
                    public Double h() { return null; }
                    public String i() { return null; }
                });
            } else {
                builder.adListener.a.c(MobileAds.noFill());
            }
        });
    }
}
