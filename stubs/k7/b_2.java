// Stand-in for Google Mobile Ads' nativead.NativeAd and its OnNativeAdLoadedListener (R8 names).
package k7;

import com.google.android.gms.ads.MediaContent;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Object d();

    public abstract MediaContent e();

    public abstract String f();

    public abstract Double h();

    public abstract String i();

    public interface c_2 {
        void e(b_2 nativeAd);
    }
}
