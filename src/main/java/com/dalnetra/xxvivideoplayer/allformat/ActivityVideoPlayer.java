/*
 * Plays a local video file whose path arrives in the link extra, using ExoPlayer inside a
 * PlayerView. onCreate builds the player, then creates a ProgressiveMediaSource for the file with
 * a custom user agent and the default extractors wrapped in a TaskDispatcher, and prepares and
 * starts playback. A listener hides the progress bar once playback starts or an error occurs.
 * onPause only pauses, while onBackPressed and onDestroy both stop and release the player;
 * onBackPressed then hands off to the back ad with an ActivityCallback.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import app.callbacks.TaskDispatcher;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class ActivityVideoPlayer extends AppCompatActivity {

    /**
     * Created in onCreate; stopped and released in both onBackPressed and onDestroy.
     */
    public ExoPlayer player;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        if (player != null) {
            // The player is paused, stopped and released in that order, all before the ad call.
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        AppAdsManager.showBackAd(this, new ActivityCallback(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.gradient_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        setContentView(R.layout.activity_video_player);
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

        // link is a file-system path, not a URL: it is wrapped in a File and turned into a file
        // Uri below. A missing extra gives null, and new File(null) throws.
        String link = getIntent().getStringExtra("link");
        final PlayerView playerView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressBar_video_play);
        // The bar stays visible until the listener sees playback start or an error.
        progressBar.setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.header)).setText("Full HD Player");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This first factory backs the player's default media source factory. The source actually
        // played is built below from a second factory that carries the custom user agent.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(ActivityVideoPlayer.this);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(ActivityVideoPlayer.this);
        builder.setMediaSourceFactory(new DefaultMediaSourceFactory(defaultDataSourceFactory));
        playerView.setPlayer(player = builder.build());

        String userAgent;
        PackageInfo packageInfo = null;
        String applicationName = this.getResources().getString(R.string.app_name);
        // Stays ? if the package lookup fails.
        String applicationVersion = "?";
        try {
            String applicationId = this.getPackageName();
            packageInfo = this.getPackageManager().getPackageInfo(applicationId, 0);
            applicationVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Name N, version V and OS release string R give N/V (Linux;Android R)
        // ExoPlayerLib/2.18.1.
        userAgent = applicationName + "/" + applicationVersion +
                " (Linux;Android " + Build.VERSION.RELEASE + ")" +
                " ExoPlayerLib/2.18.1";

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ActivityVideoPlayer.this, userAgent);
        File file = new File(link);
        Uri uri = Uri.fromFile(file);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        TaskDispatcher extractorsFactory = new TaskDispatcher(defaultExtractorsFactory);
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // MediaItem.fromUri always sets localConfiguration, so this check only guards the
        // assumption the factory relies on.
        Objects.requireNonNull(mediaItem.localConfiguration);
        // The last argument, 1048576 bytes, is the factory's continue-loading check interval.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory,
                drmSessionManagerProvider, loadErrorPolicy, 1048576).createMediaSource(mediaItem);

        // Set the media source on the underlying player
        List mediaSources = Collections.singletonList(mediaSource);
        // Passing true resets the position, so playback starts from the beginning of this single
        // source.
        player.setMediaSources(mediaSources, true);
        // prepare followed by setPlayWhenReady(true) starts playback as soon as enough is
        // buffered.
        player.prepare();
        player.setPlayWhenReady(true);

        Player.Listener listener = new Player.Listener() {

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.d("show_error", error.toString());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only a change to playing hides the bar; a later pause does not show it again.
                if (isPlaying) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        player.addListener(listener);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // The same stop and release sequence as onBackPressed; release frees the player's
            // resources.
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Pausing keeps the prepared player and its position; nothing in this class restarts
            // it on return.
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }
}
