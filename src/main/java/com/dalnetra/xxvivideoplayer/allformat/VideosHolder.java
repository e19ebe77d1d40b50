/*
 * Receives the loaded video list for ActivityVideos and shows it in that activity's list through a
 * new VideoListAdapter.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.adapters.VideoListAdapter;
import listeners.VideoCallback;
import media.VideoEntry;

public class VideosHolder implements VideoCallback {

    public final ActivityVideos activity;

    public VideosHolder(ActivityVideos activityVideos) {
        this.activity = activityVideos;
    }

    @Override
    public void onVideosLoaded(List<VideoEntry> entries) {
        // Each load installs a fresh layout manager and adapter, replacing what the list held
        // before. The adapter is stored on the activity before it is attached.
        activity.videoList.setLayoutManager(new LinearLayoutManager(activity));
        activity.videoAdapter = new VideoListAdapter(activity, entries);
        activity.videoList.setAdapter(activity.videoAdapter);
    }
}
