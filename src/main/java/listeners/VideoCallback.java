/*
 * Receives the media-store videos that VideoLoadTask posts on the main thread.
 */
package listeners;

import java.util.List;

import media.VideoEntry;

public interface VideoCallback {
    void onVideosLoaded(List<VideoEntry> videos);
}
