package com.facebook.login;

import android.content.Intent;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideoPlayer;

import app.adapters.VideoListAdapter;
import app.ads.AdReadyListener;
import media.VideoEntry;

/**
 * Opens the player on the tapped video once the back ad flow is done.
 */
public final class k_2 implements AdReadyListener {

    public final VideoListAdapter adapter;
    public final VideoEntry video;

    public k_2(VideoListAdapter adapter, VideoEntry video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onReady() {
        adapter.context.startActivity(new Intent(adapter.context, ActivityVideoPlayer.class).putExtra("link", video.path));
    }
}
