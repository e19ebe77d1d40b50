// Stand-in for the parts of ExoPlayer's MediaCodecUtil that are private there (codec pattern, decoder scorer).
package codec;

import java.util.regex.Pattern;

public class CodecSupport {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface Scorer {
        int matchPattern(Object decoder);
    }
}
