/*
 * Combines several callback roles in one object: it rebuilds a rating or a track selection
 * override from a Bundle, supplies a one-element extractor array, switches on
 * SdkSettings.primaryFeatureEnabled, and signals onLoaded to a session dispatcher.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.Objects;

/**
 * variant 1 makes fromBundle rebuild a PercentageRating, and every other variant rebuilds a
 * SelectionOverride. The other methods ignore variant.
 */
public final class BundleDecoder implements com.facebook.internal.l_2.a_2, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory {

    /**
     * Fixed at construction and read only by fromBundle.
     */
    public final int variant;

    public static final BundleDecoder VARIANT_ZERO = new BundleDecoder(0);
    public static final BundleDecoder VARIANT_ONE = new BundleDecoder(1);
    public static final BundleDecoder VARIANT_THREE = new BundleDecoder(3);
    public static final BundleDecoder VARIANT_FOUR = new BundleDecoder(4);

    public BundleDecoder(int variant) {
        this.variant = variant;
    }
    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.variant) {
            case 1:
                // Keys come from intToStringMaxRadix, so indices 0, 1 and 2 become the keys "0",
                // "1" and "2". Key "0" must hold 1, or checkArgument throws
                // IllegalArgumentException.
                boolean isPercentageType = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1) == 1;
                com.google.android.exoplayer2.util.Assertions.checkArgument(isPercentageType);
                float percent = bundle.getFloat(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), -1.0f);
                // A missing rating key reads as -1.0, which gives the no-argument PercentageRating
                // instead of a rated one.
                return percent == -1.0f ? new com.google.android.exoplayer2.PercentageRating() : new com.google.android.exoplayer2.PercentageRating(percent);
            default:
                int groupIndex = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1);
                int[] tracks = bundle.getIntArray(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1));
                int type = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), -1);
                // A missing group index or type reads as -1 and fails this check. A missing track
                // array fails requireNonNull below.
                boolean ok = groupIndex >= 0 && type >= 0;
                com.google.android.exoplayer2.util.Assertions.checkArgument(ok);
                Objects.requireNonNull(tracks);
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
        }
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Each call returns a new array holding one new StreamExtractor.
        return new com.google.android.exoplayer2.extractor.Extractor[] { new formats.StreamExtractor() };
    }

    @Override
    public void f(boolean enabled) {
        // A false argument leaves the flag untouched, and nothing here ever sets it back to false.
        if (enabled) {
            SdkSettings.primaryFeatureEnabled = true;
        }
    }

    @Override
    public void accept(Object listener) {
        sessions.SessionEvents.Dispatcher listeners = (sessions.SessionEvents.Dispatcher) listener;
        listeners.onLoaded();
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and the response headers are ignored, so both overloads give the same single
        // extractor.
        return createExtractors();
    }
}
