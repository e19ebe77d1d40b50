// Stand-in for an ExoPlayer container extractor R8 renamed; which one cannot be told, so it does no demuxing.
package formats;

public final class PacketExtractor extends StreamExtractor {
    public final int flags;

    public PacketExtractor(int flags) {
        this.flags = flags;
    }
}
