// Stand-in for the Facebook SDK's rules file download task; this app downloads no rules.
package download;

import java.io.File;

public class FileDownloadTask {
    public final String uri;
    public final File destFile;
    public final Callback callback;

    public FileDownloadTask(String uri, File destFile, Callback callback) {
        this.uri = uri;
        this.destFile = destFile;
        this.callback = callback;
    }

    public void execute(String... args) {
        throw new UnsupportedOperationException();
    }

    public interface Callback {
        void loadRules(File file);
    }
}
