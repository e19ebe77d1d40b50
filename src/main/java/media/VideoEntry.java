package media;

/**
 * One video of the device's media store: its file path and its duration in milliseconds.
 */
public class VideoEntry {
    public String path;
    public long duration;

    public VideoEntry(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
