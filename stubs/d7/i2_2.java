// Stand-in for Google Mobile Ads' initialization listener of the start-up (R8 name).
package d7;

public final class i2_2 {
    public i2_2(com.google.android.gms.ads.internal.client.c_2 mobileAds) {
    }
}
