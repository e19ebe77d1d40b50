package com.dalnetra.xxvivideoplayer.allformat;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.adapters.VideoListAdapter;
import listeners.VideoCallback;
import media.VideoEntry;

/**
 * Keeps the ActivityVideos screen as the target of video callbacks.
 */
public class VideosHolder implements VideoCallback {

    public final ActivityVideos videos;

    public VideosHolder(ActivityVideos activityVideos) {
        this.videos = activityVideos;
    }

    @Override
    public void onVideosLoaded(List<VideoEntry> entries) {
        videos.videoList.setLayoutManager(new LinearLayoutManager(videos));
        videos.videoAdapter = new VideoListAdapter(videos, entries);
        videos.videoList.setAdapter(videos.videoAdapter);
    }
}
