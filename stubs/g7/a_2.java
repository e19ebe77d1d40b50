// Stand-in for Google Mobile Ads' InterstitialAd (R8 name): every load reports no fill unless a test sets MobileAds.testFill.
package g7;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public abstract class a_2 {
    /**
     * Context, ad unit id and request are ignored, unlike the real load, which requests an ad for
     * that unit.
     */
    public static void b(Context context, String adUnitId, w6.d_2 request, final b_2 callback) {
        MobileAds.post(() -> {
            if (MobileAds.testFill) {
                callback.b(new a_2() {
                    w6.i_2 contentCallback;

                    @Override
                    public void c(w6.i_2 cb) {
                        contentCallback = cb;
                    }

                    @Override
                    public void e(Activity activity) {
                        MobileAds.show(contentCallback);
                    }
                });
            } else {
                callback.a(MobileAds.noFill());
            }
        });
    }

    public abstract void c(w6.i_2 callback);

    public abstract void e(Activity activity);
}
