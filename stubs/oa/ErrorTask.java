// Stand-in for PRDownloader's partial-file removal (R8 name oa.ErrorTask).
package oa;

import java.io.File;

public class ErrorTask implements Runnable {
    public final int downloadId;
    public final String path;

    public ErrorTask(int downloadId, String path) {
        this.downloadId = downloadId;
        this.path = path;
    }

    @Override
    public void run() {
        new File(path + ".temp").delete();
    }
}
