// Stand-in for PRDownloader's download listener (R8 name ha.DownloadListener).
package ha;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(Exception e);
}
