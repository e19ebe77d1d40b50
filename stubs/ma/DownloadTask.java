// Stand-in for PRDownloader's download runnable (R8 name ma.DownloadTask): a plain HttpURLConnection GET.
package ma;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import ia.DefaultExecutors;
import ia.ExecutorProvider;
import na.DownloadRequest;
import oa.FileNameUtil;

public class DownloadTask implements Runnable {
    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        DownloadConfig config = DownloadConfig.INSTANCE;
        File temp = new File(request.dirPath, request.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestProperty("User-Agent", config.userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            // Unlike PRDownloader, which resumes an existing temp file with a Range request and
            // reports progress, this stub truncates the temp file, always downloads from the first
            // byte and calls no progress listener.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                }
            }
            if (isCancelled()) {
                return;
            }
            File target = new File(FileNameUtil.buildPath(request.dirPath, request.fileName));
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            DownloadManager.getInstance().requestMap.remove(request.downloadId);
            callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    request.onDownloadListener.onDownloadComplete();
                }
            });
        } catch (final Exception e) {
            if (isCancelled()) {
                return;
            }
            temp.delete();
            DownloadManager.getInstance().requestMap.remove(request.downloadId);
            callbackExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    request.onDownloadListener.onError(e);
                }
            });
        } finally {
            if (isCancelled()) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean isCancelled() {
        return request.status == 5 || Thread.currentThread().isInterrupted();
    }

    private static Executor callbackExecutor() {
        return ((DefaultExecutors) ExecutorProvider.get().executors).callbackExecutor;
    }
}
