/*
 * Plain holder for one scanned video: its file path, media id, display name and duration text, all
 * public and mutable.
 */
package com.dalnetra.xxvivideoplayer.allformat.inter;

public class VideoItem {
    public String path;
    public int id;
    public String displayName, duration;

    public VideoItem(String path, int id, String displayName, String duration) {
        this.path = path;
        this.id = id;
        this.displayName = displayName;
        this.duration = duration;
    }
}
