// Stand-in for ExoPlayer's Bundleable (only the Creator the code implements).
package player;

import android.os.Bundle;

public interface BundleStorable {
    interface Creator {
        BundleStorable fromBundle(Bundle bundle);
    }
}
