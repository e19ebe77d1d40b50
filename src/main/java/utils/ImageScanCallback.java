/*
 * Logs each finished media scan, with its path and resulting URI, under the ImageScan tag.
 */
package utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class ImageScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ImageScan", path + " -> " + uri);
    }
}
