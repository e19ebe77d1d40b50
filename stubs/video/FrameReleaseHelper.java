// Stand-in for ExoPlayer's VideoFrameReleaseHelper, whose frame timing fields are private.
package video;

public class FrameReleaseHelper {
    public long frameDurationNs;
    public long releaseOffsetNs;

    public static class DisplayWatcher {
        public interface Listener {
        }
    }
}
