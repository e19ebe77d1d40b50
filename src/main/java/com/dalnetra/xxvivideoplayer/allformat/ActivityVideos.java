/*
 * Shows a list of videos on a screen titled HD Video Player. onCreate wires the views and runs a
 * VideoLoadTask, given a VideosHolder that wraps this activity, on a one-off background thread.
 * The first onResume always shows a native ad. Later resumes refresh the adapter and the ad only
 * while the key_reload_back preference is true, which is also its default. Back passes through
 * AppAdsManager.showBackAd with a TaskDispatcher.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.VideoListAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.TaskDispatcher;

import media.VideoLoadTask;

public class ActivityVideos extends AppCompatActivity {
    public ImageView backButton;
    public TextView headerView;
    public RecyclerView videoList;
    public VideoListAdapter videoAdapter;
    /**
     * False until the first onResume, it separates the first showing from later returns to this
     * screen.
     */
    public boolean adLoaded = false;

    @Override
    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new TaskDispatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.gradient_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        setContentView(R.layout.activity_videos);
        final ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        break;
                    }
                }
            }
        }

        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.headerView = (TextView) findViewById(R.id.header);
        this.videoList = (RecyclerView) findViewById(R.id.recyclerView);


        // The holder wraps this activity, and the load task receives both the holder and the
        // activity.
        VideosHolder videosHolder = new VideosHolder(this);
        // Loading runs on its own single-thread executor, off the main thread; the executor's
        // thread ends once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new VideoLoadTask(videosHolder, this));
        executor.shutdown();
        this.headerView.setText("HD Video Player");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            // Any exception here, such as from a missing container view, is caught and ignored so
            // that onResume continues.
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // The first resume always shows the ad, regardless of the preference.
        if (!adLoaded) {
            AppAdsManager.showNativeAd(this, false);
            adLoaded = true;
        } else {
            // Read on each later resume. It defaults to true when the key was never written, so
            // the list and ad refresh every time unless the preference is set to false.
            boolean reloadBack = getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true);
            if (reloadBack) {
                // Skipped while videoAdapter is null, but the ad is still shown.
                if (this.videoAdapter != null) this.videoAdapter.notifyDataSetChanged();
                AppAdsManager.showNativeAd(this, false);
            }
        }
    }


}
