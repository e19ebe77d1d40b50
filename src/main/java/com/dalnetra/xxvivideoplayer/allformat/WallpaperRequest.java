/*
 * A Volley string request that passes the method, URL and both listeners unchanged to
 * StringRequest; the activity argument is not kept.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class WallpaperRequest extends StringRequest {
    public WallpaperRequest(AIWallpapersActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
