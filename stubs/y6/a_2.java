// Stand-in for Google Mobile Ads' AppOpenAd and its load callback (R8 names): every load reports no fill unless a test sets MobileAds.testFill.
package y6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public abstract class a_2 {
    /**
     * Context, ad unit id, request and orientation are ignored, unlike the real load, which
     * requests an ad for that unit.
     */
    public static void b(Context context, String adUnitId, w6.d_2 request, int orientation, final a_3 callback) {
        MobileAds.post(() -> {
            if (MobileAds.testFill) {
                callback.b(new a_2() {
                    w6.i_2 contentCallback;

                    @Override
                    public void c(w6.i_2 cb) {
                        contentCallback = cb;
                    }

                    @Override
                    public void d(Activity activity) {
                        MobileAds.show(contentCallback);
                    }
                });
            } else {
                callback.a(MobileAds.noFill());
            }
        });
    }

    public abstract void c(w6.i_2 callback);

    public abstract void d(Activity activity);

    public abstract static class a_3 {
        public abstract void a(w6.j_2 loadAdError);

        public abstract void b(Object ad);
    }
}
