/*
 * Acts as both an ad-ready listener and a Volley error listener for AIWallpapersActivity. Either
 * callback starts HomeAppActivity and then finishes the wallpapers activity.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import app.ads.AdReadyListener;

public final class HomeNavigationCallback implements AdReadyListener, Response.ErrorListener {
    public final AIWallpapersActivity activity;

    public HomeNavigationCallback(AIWallpapersActivity wallpapersActivity, int i) {
        this.activity = wallpapersActivity;
    }

    @Override
    public final void onReady() {
        AIWallpapersActivity wallpapersActivity = this.activity;
        Objects.requireNonNull(wallpapersActivity);
        wallpapersActivity.startActivity(new Intent(wallpapersActivity, HomeAppActivity.class));
        // Finishing after startActivity takes the wallpapers screen off the back stack, so Back
        // from home does not return to it.
        wallpapersActivity.finish();
    }

    // A failed request leads to the home screen as well
    @Override
    public final void onErrorResponse(VolleyError error) {
        onReady();
    }
}
