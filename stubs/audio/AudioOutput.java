// Stand-in for an ExoPlayer audio output listener R8 renamed; the code uses no member.
package audio;

public class AudioOutput {
    public interface Listener {
    }
}
