// Stand-in for the part of ExoPlayer's MediaCodecUtil that is private there (decoder scorer).
package codec;

public class CodecSupport {
    public interface Scorer {
        int getScore(Object decoder);
    }
}
