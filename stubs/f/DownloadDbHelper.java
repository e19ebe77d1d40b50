// Stand-in for PRDownloader's download database helper (R8 name f.DownloadDbHelper); nothing is stored.
package f;

import android.content.Context;

public class DownloadDbHelper {
    public DownloadDbHelper(Context context) {
    }
}
