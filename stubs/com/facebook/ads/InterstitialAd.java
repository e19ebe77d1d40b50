// Stand-in for Facebook Audience Network's InterstitialAd: every load reports no fill unless a test sets AudienceNetworkAds.testFill.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.post(() -> {
            if (AudienceNetworkAds.testFill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AudienceNetworkAds.noFill());
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener shownListener = listener;
        shownListener.onInterstitialDisplayed(this);
        // Dismissal arrives on its own 50 ms later; a real interstitial is dismissed only when the
        // user closes it.
        AudienceNetworkAds.post(() -> shownListener.onInterstitialDismissed(this));
        return true;
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig();
        }
    }

    public static class LoadConfig {
    }
}
