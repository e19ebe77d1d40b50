/*
 * Plays FileUtils.pendingPath in an ExoPlayer that is built and started in onCreate, paused in
 * onPause and released in onDestroy. The spinner hides on the first playback or on an error. Both
 * back routes go through AppAdsManager.showBackAd with a TaskDispatcher.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.callbacks.TaskDispatcher;
import utils.FileUtils;

/**
 * Plays the status video left in FileUtils.pendingPath, a file path or a content:// URI.
 */
public class PlayActivity extends AppCompatActivity {
    public ExoPlayer player;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new TaskDispatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        progressBar = findViewById(R.id.progressBar_video_play);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the overridden onBackPressed, so the arrow also waits for the back ad.
                onBackPressed();
            }
        });
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Buffering or paused states leave the spinner alone; the first true value hides
                // it, and nothing shows it again.
                if (isPlaying) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // pendingPath is read once here, so setting it later does not change this player; it must
        // be set before the screen starts.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(FileUtils.pendingPath)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        // Pauses without releasing, so the loaded media stays until onDestroy frees it.
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
