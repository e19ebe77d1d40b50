package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

/**
 * Flow listener for a native slot: once an ad has been placed, onContinue restarts the native
 * preload from the first network, so the queue is refilled.
 */
public class NativeAdWrapper implements AdFlowListener {
    public final AppCompatActivity activity;

    public NativeAdWrapper(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        AppAdsManager.nativeIndex = -1;
        AppAdsManager.preloadNativeAd(activity);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onSkipped() {
    }
}
