/*
 * Acts as one object for several callback interfaces: it rebuilds a PlaybackFailure from a Bundle,
 * supplies a single PacketExtractor, sets SdkSettings.secondaryFeatureEnabled when told enabled,
 * and calls onRemoved on a session dispatcher.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public final class MediaExtractorFactory implements com.facebook.internal.l_2.a_2, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory {

    public static final MediaExtractorFactory VARIANT_ZERO = new MediaExtractorFactory(0);
    public static final MediaExtractorFactory VARIANT_ONE = new MediaExtractorFactory(1);
    public static final MediaExtractorFactory VARIANT_THREE = new MediaExtractorFactory(3);

    /**
     * The variant argument is not stored, so all three shared instances behave the same.
     */
    public MediaExtractorFactory(int variant) {}

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        return new player.PlaybackFailure(bundle);
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Each call builds a fresh array with a new PacketExtractor.
        return new com.google.android.exoplayer2.extractor.Extractor[] { new formats.PacketExtractor(0) };
    }


    @Override
    public void f(boolean enabled) {
        // Only a true argument changes the flag; false never clears it.
        if (enabled) {
            SdkSettings.secondaryFeatureEnabled = true;
        }
    }


    @Override
    public void accept(Object listener) {
        sessions.SessionEvents.Dispatcher listeners = (sessions.SessionEvents.Dispatcher) listener;
        listeners.onRemoved();
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, so the result matches the no-argument overload.
        return createExtractors();
    }
}
