/*
 * Renders a loaded k7.b_2 native ad for a NativeInterstitialDialog: e inflates ads_inter_unified,
 * lets AdmobAdsHelper fill the NativeAdView under ad_view, and hands the whole layout to
 * showNativeAd.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.myad.AdmobAdsHelper;
import androidx.appcompat.app.AppCompatActivity;

public class AdmobNativeLoadedListener implements k7.b_2.c_2 {
    public final AppCompatActivity activity;
    public final NativeInterstitialDialog helper;

    public AdmobNativeLoadedListener(AppCompatActivity activity, NativeInterstitialDialog helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void e(k7.b_2 nativeAd) {
        // With a null parent the root comes back unattached; it must be a RelativeLayout for this
        // cast to succeed.
        RelativeLayout adLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);
        AdmobAdsHelper.populateNativeAdView(nativeAd, (NativeAdView) adLayout.findViewById(R.id.ad_view));
        helper.showNativeAd(adLayout);
    }
}
