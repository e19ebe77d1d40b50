/*
 * A Runnable that queries the media store for every video's path and duration, builds a VideoEntry
 * per row, and posts the list to VideoCallback through a main-looper Handler.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import listeners.VideoCallback;

/**
 * Reads every video's path and duration from the media store, then hands the list to the
 * callback on the main thread.
 */
public class VideoLoadTask implements Runnable {
    public final VideoCallback callback;
    public final Context context;

    public VideoLoadTask(VideoCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        final List<VideoEntry> videos = new ArrayList<>();
        // Column order fixes the indexes read below: 0 is the path and 1 is the duration.
        String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so the list can be shorter than the cursor.
                if (path != null) {
                    videos.add(new VideoEntry(path, cursor.getLong(1)));
                }
            }
            cursor.close();
        }
        // Posted even when the query returned null, so the callback then gets an empty list.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVideosLoaded(videos);
            }
        });
    }
}
