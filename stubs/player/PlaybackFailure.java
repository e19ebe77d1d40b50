// Stand-in for ExoPlayer's PlaybackException built from a Bundle (that constructor is protected).
package player;

import android.os.Bundle;

import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackFailure extends PlaybackException {
    public PlaybackFailure(Bundle bundle) {
        super(bundle);
    }
}
