// Stand-in for PRDownloader's request queue (R8 name ma.DownloadManager).
package ma;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import na.DownloadRequest;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    // Concurrent, since AIDownloadManager.onKeyDown removes entries while iterating.
    public final Map<Integer, DownloadRequest> requestMap = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }
}
