package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideoPlayer;
import com.dalnetra.xxvivideoplayer.allformat.ActivityVideos;
import com.dalnetra.xxvivideoplayer.allformat.R;

import org.junit.Test;

import java.io.File;

public class AllVideosTest extends VideoTest {
    @Test
    public void allVideosListedWithFoldersDurationsThumbnailsAndATapPlays() throws Exception {
        // Durations are in milliseconds: 125000 is expected as 02:05 and 5000 as 00:05.
        File clip = video("Camera", "trip.webm", 125000);
        video("Movies", "film.webm", 5000);
        ActivityVideos screen = start(ActivityVideos.class, new Intent(app, ActivityVideos.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits until the second row has a holder, so both rows are bound before their texts are
        // read.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 50));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("trip.webm Camera 02:05", text(row, R.id.tv_video_path) + " " + text(row, R.id.tv_folder_path) + " " + text(row, R.id.tv_video_duration));
        assertEquals("film.webm Movies 00:05", text(second, R.id.tv_video_path) + " " + text(second, R.id.tv_folder_path) + " " + text(second, R.id.tv_video_duration));
        ImageView thumb = row.findViewById(R.id.iv_video_image);
        // The thumbnail arrives after the row text; its bitmap is expected at 300 by 300 even
        // though the clip is 16 by 16.
        assertTrue(idleUntil(() -> thumb.getDrawable() != null, 50));
        assertEquals(300, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        assertEquals(300, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getHeight());
        row.findViewById(R.id.card_parent).performClick();
        Intent play = next();
        assertEquals(ActivityVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getPath(), play.getStringExtra("link"));
    }
}
