// Stand-in for PRDownloader's download request (R8 name na.DownloadRequest).
package na;

import java.util.concurrent.Future;

import ha.CancelListener;
import ha.DownloadListener;
import ha.PauseListener;
import ha.ProgressListener;
import ha.StartListener;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public int downloadId;
    // 1 = queued, 5 = cancelled.
    public volatile int status;
    public int sequenceNumber;
    public Future<?> future;
    public StartListener onStartOrResumeListener;
    public PauseListener onPauseListener;
    public CancelListener onCancelListener;
    public ProgressListener onProgressListener;
    public DownloadListener onDownloadListener;

    /**
     * Copies only url, folder and file name; PRDownloader's request also takes headers, timeouts
     * and tag.
     */
    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }
}
