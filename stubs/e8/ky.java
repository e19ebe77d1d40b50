// Stand-in for Google Mobile Ads' NativeAd.Image (R8 name).
package e8;

import android.graphics.drawable.Drawable;

public class ky {
    public final Drawable b;

    public ky(Drawable b) {
        this.b = b;
    }
}
