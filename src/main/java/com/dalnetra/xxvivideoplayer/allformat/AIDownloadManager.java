/*
 * Downloads one file, named by the file_name and download_url extras, into the app-private liveDir
 * directory while a loading screen is shown. onCreate writes the shared downloader settings,
 * builds a request, derives its id from an MD5 of url, directory and file name, registers it in
 * the DownloadManager map and submits a DownloadTask to the download executor.
 * WallpaperDownloadHandler receives the outcome: completion starts a WallpaperLaunchThread, while
 * an error finishes the activity. A key press cancels and removes each non-null registered request
 * and returns an Error message to the caller.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import f.DownloadDbHelper;

import ia.DefaultExecutors;
import ia.ExecutorProvider;

import ma.DownloadManager;

import na.CancelTask;
import na.DownloadRequest;
import na.DownloadRequestBuilder;

import oa.FileNameUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class AIDownloadManager extends AppCompatActivity {

    public ProgressBar progressBar;
    public TextView loadingTimeView;
    public TextView loadingMessageView;
    /**
     * Read from the download_url extra, it becomes the request url and the first part of the id
     * hash.
     */
    public String downloadUrl;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ConnectivityManager connectivityManager = (ConnectivityManager) AIDownloadManager.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        break;
                    }
                }
            }
        }
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, and that null goes straight into the
        // request builder.
        fileName = intent.getStringExtra("file_name");
        downloadUrl = intent.getStringExtra("download_url");
        // getDir returns an app-private directory and creates it if absent; the mkdirs check
        // repeats that before the path is given to the builder.
        File directory = cw.getDir("liveDir", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        progressBar = findViewById(R.id.pb_loading);
        loadingTimeView = findViewById(R.id.tv_loading_time);
        loadingMessageView = findViewById(R.id.tv_loading_message);

        // Configure the downloader before the first request
        la.HttpClient httpClient = new la.HttpClient();
        // DownloadConfig.INSTANCE is process-wide state, and these values are written before the
        // manager is obtained and the task submitted.
        ma.DownloadConfig config = ma.DownloadConfig.INSTANCE;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = httpClient;
        config.dbHelper = new DownloadDbHelper(this);
        ((DefaultExecutors) ExecutorProvider.get().executors).backgroundExecutor.execute(new oa.CleanupTask(30));
        DownloadManager.getInstance();
        new Random().nextInt(17);

        DownloadRequestBuilder downloadRequestBuilder = new DownloadRequestBuilder(downloadUrl, directory.getAbsolutePath(), fileName);
        DownloadRequest request = new DownloadRequest(downloadRequestBuilder);
        // These four listeners add no behaviour of their own, so only onDownloadListener reacts to
        // the download.
        request.onStartOrResumeListener = new ha.StartListener() {};
        request.onPauseListener = new ha.PauseListener() {};
        request.onCancelListener = new ha.CancelListener() {};
        request.onProgressListener = new ha.ProgressListener() {};
        request.onDownloadListener = new WallpaperDownloadHandler(this, directory);

        // The download id is derived from the MD5 of url, directory and file name
        String path = request.url + File.separator + request.dirPath + File.separator + request.fileName;
        byte[] digest;
        try {
            // The Java platform must support both MD5 and UTF-8, so the two catch branches only
            // rethrow as unchecked exceptions.
            digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits. Masking with 0xff turns -1
        // into 255 (ff), and a value below 16 such as 10 is padded to 0a, giving 32 characters.
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int value = b & 0xff;
            if (value < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }
        // The id is the String hashCode of the hex text and may be negative. The same url,
        // directory and name always give the same id, so registering them again replaces the
        // earlier map entry.
        request.downloadId = hex.toString().hashCode();

        // Register the request and hand it to the download executor
        DownloadManager downloadManager = DownloadManager.getInstance();
        // The request goes into the shared map before submission so that onKeyDown can find and
        // cancel it.
        downloadManager.requestMap.put(request.downloadId, request);
        request.status = 1;
        // Each request takes the next value from the manager's counter after its status is set to
        // 1.
        request.sequenceNumber = downloadManager.sequenceGenerator.incrementAndGet();
        // The returned Future is stored on the request; onKeyDown calls cancel(true) on it.
        request.future = ((DefaultExecutors) ExecutorProvider.get().executors).downloadExecutor.submit(new ma.DownloadTask(request));
    }


    /**
     * Runs for any key code. Every press tears down the downloads and leaves the screen, not just
     * presses of the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        DownloadManager downloadManager = DownloadManager.getInstance();
        Map<Integer, DownloadRequest> requestMap = downloadManager.requestMap;
        Iterator<Map.Entry<Integer, DownloadRequest>> iter = requestMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, DownloadRequest> kv = iter.next();
            DownloadRequest download = kv.getValue();
            if (download != null) {
                // Status 5 is written before the future is cancelled and before the cancel and
                // error tasks are queued.
                download.status = 5;
                if (download.future != null) {
                    // cancel(true) interrupts the worker thread if the task is already running.
                    download.future.cancel(true);
                }
                ((DefaultExecutors) ExecutorProvider.get().executors).callbackExecutor.execute(new CancelTask(download));
                String absolutePath = FileNameUtil.buildPath(download.dirPath, download.fileName);
                int id = download.downloadId;
                ((DefaultExecutors) ExecutorProvider.get().executors).backgroundExecutor.execute(new oa.ErrorTask(id, absolutePath));
                requestMap.remove(Integer.valueOf(download.downloadId));
            }
        }

        // The caller gets RESULT_OK with MESSAGE set to Error, even when no download was
        // registered; onBackPressed then closes the activity.
        Intent result = new Intent();
        result.putExtra("MESSAGE", "Error");
        setResult(RESULT_OK, result);
        onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public static class WallpaperDownloadHandler implements ha.DownloadListener {
        public final AIDownloadManager owner;
        public final File directory;

        public WallpaperDownloadHandler(AIDownloadManager owner, File directory) {
            this.owner = owner;
            this.directory = directory;
        }

        @Override
        public void onDownloadComplete() {
            // The thread receives this handler, whose public fields give it the owner activity and
            // the download directory.
            new WallpaperLaunchThread(this).start();
        }

        @Override
        public void onError(Exception e) {
            // On error the activity only finishes, and no result intent is set, unlike the
            // key-press path.
            owner.finish();
        }
    }
}
