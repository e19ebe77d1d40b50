/*
 * Renders a loaded k7.b_2 native ad for a NativeInterstitialDialog: e inflates ads_inter_unified,
 * lets AdXAdsHelper fill the NativeAdView found under ad_view, and passes the whole layout to
 * showNativeAd.
 */
package app.ads;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdXAdsHelper;
import androidx.appcompat.app.AppCompatActivity;

public class AdXNativeLoadedListener implements k7.b_2.c_2 {
    public final AppCompatActivity activity;
    public final NativeInterstitialDialog helper;

    public AdXNativeLoadedListener(AppCompatActivity activity, NativeInterstitialDialog helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void e(@NonNull k7.b_2 nativeAd) {
        // Inflating with a null parent returns the unattached root, which must be a RelativeLayout
        // or this cast throws.
        RelativeLayout adLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
        AdXAdsHelper.populateNativeAdView(nativeAd, (NativeAdView) adLayout.findViewById(R.id.ad_view));
        helper.showNativeAd(adLayout);
    }
}
