package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Intent;

import app.adapters.VideoListAdapter;
import app.ads.AdReadyListener;
import media.VideoEntry;

/**
 * Opens the player on the tapped video once the back ad flow is done.
 */
public final class OpenPlayerCallback implements AdReadyListener {

    public final VideoListAdapter adapter;
    public final VideoEntry video;

    public OpenPlayerCallback(VideoListAdapter adapter, VideoEntry video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onReady() {
        adapter.context.startActivity(new Intent(adapter.context, ActivityVideoPlayer.class).putExtra("link", video.path));
    }
}
