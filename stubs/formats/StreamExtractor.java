// Stand-in for an ExoPlayer container extractor R8 renamed; which one cannot be told, so it does no demuxing.
package formats;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public class StreamExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void init(ExtractorOutput output) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seek(long position, long timeUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void release() {
    }
}
