/*
 * Sets the grid span for each wallpaper by adapter position. Items flagged fullSpan take two
 * columns and others take one, read from the static wallpapers list.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import androidx.recyclerview.widget.GridLayoutManager;

public class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public WallpaperSpanSizeLookup(AIWallpapersActivity activity) {
    }

    @Override
    public int getSpanSize(int i) {
        if (AIWallpapersActivity.wallpapers.get(i).fullSpan) {
            return 2;
        }
        return 1;
    }
}
