/*
 * Logs each finished media scan, with its path and resulting URI, under the VideoScan tag.
 */
package utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class VideoScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("VideoScan", path + " -> " + uri);
    }
}
