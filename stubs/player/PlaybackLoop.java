// Stand-in for ExoPlayer's package-private playback-loop listener; the code uses no member.
package player;

public final class PlaybackLoop {
    public interface UpdateListener {
    }
}
