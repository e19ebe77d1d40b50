/*
 * Runnable that, when run, passes its stored RelativeLayout to
 * NativeInterstitialDialog.showNativeAd, letting the call be posted for later.
 */
package app.ads;

import android.widget.RelativeLayout;

public class LayoutAttachRunnableAlt implements Runnable {
    public final RelativeLayout layout;
    public final NativeInterstitialDialog helper;

    public LayoutAttachRunnableAlt(NativeInterstitialDialog helper, RelativeLayout layout) {
        this.helper = helper;
        this.layout = layout;
    }

    @Override
    public void run() {
        helper.showNativeAd(layout);
    }
}
