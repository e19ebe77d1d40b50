// Stand-in for ExoPlayer's PlaybackException built from a Bundle (that constructor is protected).
package player;

import android.os.Bundle;

public final class PlaybackFailure implements BundleStorable {
    public final Bundle bundle;

    public PlaybackFailure(Bundle bundle) {
        this.bundle = bundle;
    }
}
