/*
 * Serves two callers with one object. As a Volley string listener it rebuilds the wallpaper grid
 * from the server's file list, and as an AdReadyListener it sends the player screen back once the
 * ad step ends. onResponse expects the wallpapers constructor and onReady expects the player
 * constructor; with the other one the cast throws.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapters.WallpaperAdapter;
import app.ads.AdReadyListener;
import model.VideoItem;

/**
 * Like TaskDispatcher, kind records which constructor ran and target holds its argument.
 */
public final class ActivityCallback implements Response.Listener<String>, AdReadyListener {

    public final int kind;
    public final Object target;

    public ActivityCallback(AIWallpapersActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityCallback(ActivityVideoPlayer target) {
        this.kind = 1;
        this.target = target;
    }

    // The body is a JSON array of {"fileName": "..."} objects.
    @Override
    public void onResponse(String response) {
        AIWallpapersActivity activity = (AIWallpapersActivity) this.target;
        // The list is cleared first, so a parse error leaves only the entries added before it; for
        // example, a bad third object keeps two.
        AIWallpapersActivity.wallpapers.clear();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                activity.mWallItem = new VideoItem(array.getJSONObject(i).getString("fileName"));
                AIWallpapersActivity.wallpapers.add(activity.mWallItem);
            }
        } catch (JSONException e) {
            Log.e("ActivityCallback", "Wallpaper list", e);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(activity));
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setAdapter(new WallpaperAdapter(activity, AIWallpapersActivity.wallpapers));
        // Runs after the catch, so the loading dialog closes and the grid is built even when
        // parsing failed.
        activity.dialog.dismiss();
    }

    @Override
    public void onReady() {
        ((ActivityVideoPlayer) this.target).getOnBackPressedDispatcher().onBackPressed();
    }
}
