// Stand-in for an ExoPlayer cue output type R8 renamed; the code only takes it as a constructor argument.
package cues;

public interface CueSink {
}
