// Stand-in for PRDownloader's cancel notification (R8 name na.CancelTask); the cancel listener has no methods.
package na;

public class CancelTask implements Runnable {
    public final DownloadRequest request;

    public CancelTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
    }
}
