/*
 * Scans the device's external video collection through MediaStore, groups each video by the name
 * of its parent folder and records every id seen. It then compares those ids against an id set
 * kept as JSON in shared preferences to find which videos are new. loadVideos builds both maps and
 * returns them as a pair. findNewVideoIds takes them back, saves the id set only when no stored
 * copy exists yet, and returns the ids missing from the stored copy for each folder.
 * formatDuration splits a millisecond count into hours, minutes and seconds for each item's
 * duration text.
 */
package com.dalnetra.xxvivideoplayer.allformat.inter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.core.util.Pair;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Utility {
    /**
     * Every folder key comes from videoItems itself, so the get below never returns null. Example:
     * stored ids {"5","9"} and a folder "Movies" holding ids 5 and 7 give {"Movies": ["7"]}. A
     * folder whose ids are all stored is left out, so an empty result means nothing new.
     */
    public static HashMap<String, List<String>> findNewVideoIds(Context context, HashMap<String, List<VideoItem>> videoItems, HashMap<String, String> finalvideoIds) {// returns, per folder, the ids missing from the stored id list
        String[] folders = videoItems.keySet().toArray(new String[videoItems.size()]);
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        HashMap<String, List<String>> newIdsByFolder = new HashMap<>();
        newIdsByFolder.clear();
        Gson gson = new Gson();
        // Only a call that finds no stored entry writes one, and it saves the given id set, so
        // that call finds nothing new among the ids it was given. This method does not refresh the
        // stored set on later calls.
        if (!prefs.contains("storedata")) {
            editor.putString("storedata", gson.toJson(finalvideoIds));
            editor.commit();
        }
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The JSON is read back as a string-to-string map; only its keys matter, since ids are
        // looked up with containsKey.
        HashMap<String, String> videoIds = gson.fromJson(prefs.getString("storedata", ""), type);
        // A null parse result is replaced by an empty map, so every id then counts as new.
        if (videoIds == null) {
            videoIds = new HashMap<>();
        }
        for (String folder : folders) {
            for (VideoItem item : videoItems.get(folder)) {
                // Ids are compared as decimal strings, matching how loadVideos writes them into
                // finalvideoIds.
                if (!videoIds.containsKey(item.id + "")) {
                    // New video
                    if (newIdsByFolder.containsKey(folder)) {
                        // The list is changed in place; the put stores the same reference back.
                        List<String> ids = newIdsByFolder.get(folder);
                        ids.add(item.id + "");
                        newIdsByFolder.put(folder, ids);
                    } else {
                        List<String> ids = new ArrayList<>();
                        ids.add(item.id + "");
                        newIdsByFolder.put(folder, ids);
                    }

                }
            }
        }
        return newIdsByFolder;
    }

    /**
     * Returns two maps: videos grouped by parent folder name, and every accepted video id mapped
     * to "1", which is used only as a set of id strings. If the query or any row read throws, the
     * catch below leaves both maps holding just the rows added before the failure.
     */
    public static Pair<HashMap<String, List<VideoItem>>, HashMap<String, String>> loadVideos(final Context mContext) {
        final HashMap<String, List<VideoItem>> videosByFolder = new HashMap<>();
        final HashMap<String, String> finalvideoIds = new HashMap<>();
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                "",
                MediaStore.Video.Media.DURATION
        };
        Cursor videoCursor = mContext.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        try {
            // Columns are read by position as well as by name: index 1 is the display name and
            // index 3 the duration in the projection above.
            videoCursor.moveToFirst();
            // A continue inside this do-while jumps to the moveToNext test, so a skipped row does
            // not end the scan. If moveToFirst finds no row, reading column 1 throws and the catch
            // leaves both maps empty.
            do {
                // Rows without a display name are skipped before the id or path is read.
                if (videoCursor.getString(1) != null) {
                    int videoId = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(""));
                    String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // A row with no path or no parent folder is passed over; the scan goes on.
                    if (path == null || path.split("/").length < 2) continue;
                    // The duration column is read as int milliseconds and widened to long for
                    // formatDuration.
                    String duration = formatDuration(videoCursor.getInt(3));
                    Log.e(path, videoCursor.getString(1) + "");
                    // The id is recorded before grouping, with the constant value "1", since only
                    // the key is checked later.
                    finalvideoIds.put(videoId + "", "1");
                    String[] folder1 = path.split("/");
                    // The folder key is the second-to-last path segment:
                    // "/storage/emulated/0/Movies/a.mp4" gives "Movies". Folders with the same
                    // name in different places share one list.
                    String key = folder1[folder1.length - 2];
                    VideoItem videoItem = new VideoItem(path, videoId, videoCursor.getString(1), duration);
                    if (videosByFolder.containsKey(key)) {
                        List<VideoItem> temp = videosByFolder.get(key);
                        temp.add(videoItem);
                    } else {
                        List<VideoItem> temp = new ArrayList<>();
                        temp.add(videoItem);
                        videosByFolder.put(key, temp);
                    }
                }
            } while (videoCursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor after success, skipped rows or an exception;
            // the null check covers a query that returned no cursor.
            if (videoCursor != null) {
                videoCursor.close();
            }
        }

        return new Pair<>(videosByFolder, finalvideoIds);
    }

    /**
     * Splits an absolute millisecond count into parts: 3725000 ms gives 1 hour, 2 minutes and 5
     * seconds. The hour-free branch is taken for anything under one hour. A negative input is
     * formatted from its absolute value, and its sign is handled separately after formatting.
     */
    public static String formatDuration(long duration) { // convert millis to appropriate time
        boolean isNegative = false;
        if (duration < 0) {
            duration = Math.abs(duration);
            isNegative = true;
        }
        // Minutes and seconds are taken modulo 60, but hours are not capped, so 90000000 ms gives
        // 25 hours.
        int seconds = (int) ((duration / 1000) % 60);
        int minutes = (int) ((duration / (1000 * 60)) % 60);
        int hours = (int) (duration / (1000 * 60 * 60));
        String ret;
        if (hours == 0)
            ret = String.format("", minutes, seconds);
        else
            ret = String.format("", hours, minutes, seconds);
        if (isNegative)
            ret = "" + ret;
        return ret;
    }

}
