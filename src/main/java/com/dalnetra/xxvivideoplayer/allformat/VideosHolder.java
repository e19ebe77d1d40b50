package com.dalnetra.xxvivideoplayer.allformat;

import listeners.VideoCallback;

/**
 * Keeps the ActivityVideos screen as the target of video callbacks.
 */
public class VideosHolder implements VideoCallback {

    public final ActivityVideos videos;

    public VideosHolder(ActivityVideos activityVideos) {
        this.videos = activityVideos;
    }
}
