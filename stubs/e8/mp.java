// Stand-in for Google Mobile Ads' NativeAdOptionsParcel (R8 name).
package e8;

public final class mp {
    public mp(int imageOrientation, boolean returnUrlsForImageAssets, int adChoicesPlacement, boolean requestMultipleImages,
              int mediaAspectRatio, d7.e3_2 videoOptions, boolean customMuteThisAd, int swipeGestureDirection) {
    }
}
