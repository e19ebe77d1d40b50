// Stand-in for Google Mobile Ads' background start-up task (R8 name).
package d7;

import android.content.Context;

public final class g2_2 implements Runnable {
    private final com.google.android.gms.ads.internal.client.c_2 mobileAds;
    private final Context context;

    public g2_2(com.google.android.gms.ads.internal.client.c_2 mobileAds, Context context, b7.c_2 listener, int kind) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.d(context);
    }
}
