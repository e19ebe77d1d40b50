package video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideoPlayer;
import com.dalnetra.xxvivideoplayer.allformat.FolderVideoActivity;
import com.dalnetra.xxvivideoplayer.allformat.MediaAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FoldersTest extends VideoTest {
    private List<String> rows(FolderVideoActivity screen) {
        RecyclerView list = screen.findViewById(R.id.folderrecyclerview);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row with layoutAds is an ad; every other row reads "name, count", plus ", new N"
            // when its badge is visible.
            seen.add(row.findViewById(R.id.layoutAds) != null ? "ad" : text(row, R.id.foldername) + ", " + text(row, R.id.noofvideo)
                    + (row.findViewById(R.id.badgeview).getVisibility() == View.VISIBLE ? ", new " + text(row, R.id.badgeview) : ""));
        }
        return seen;
    }

    @Test
    public void foldersSortedWithCountsBadgesAndAdRows() throws Exception {
        // Turns on the three native-list ad keys in the package preferences before the screen
        // starts.
        for (String key : new String[]{"key_native_list_1", "key_native_list_2", "key_native_list_3"}) {
            app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean(key, true).apply();
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Twenty folders alternate lower and upper first letters ("va Clips", "Vb Clips" and
            // so on). Each is expected with a capital first letter and a lowercase rest, listed a
            // to t, so the order ignores case.
            String name = (i % 2 == 0 ? "v" : "V") + (char) ('a' + i) + " Clips";
            video(name, "one.webm", 1000);
            expected.add("V" + (char) ('a' + i) + " clips, 1 videos");
        }
        video("va Clips", "two.webm", 1000);
        // The first visit comes before new.webm is added; the second visit then expects Vb to show
        // a badge of 1 for the video added in between.
        start(FolderVideoActivity.class, new Intent(app, FolderVideoActivity.class));
        video("Vb Clips", "new.webm", 1000);
        expected.set(0, "Va clips, 2 videos");
        expected.set(1, "Vb clips, 2 videos, new 1");
        // Ads are expected at positions 2, 11 and 21 of the final 23 rows.
        expected.add(2, "ad");
        expected.add(11, "ad");
        expected.add(21, "ad");
        assertEquals(expected, rows(start(FolderVideoActivity.class, new Intent(app, FolderVideoActivity.class))));
    }

    @Test
    public void folderTapListsItsVideosAndATapPlaysOne() throws Exception {
        File clip = video("Beach", "sea.webm", 1000);
        video("Beach", "sand.webm", 2000);
        video("alpha", "a.webm", 1000);
        FolderVideoActivity folders = start(FolderVideoActivity.class, new Intent(app, FolderVideoActivity.class));
        RecyclerView list = folders.findViewById(R.id.folderrecyclerview);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 10);
        // Position 1 is Beach, after alpha: the names are ordered ignoring case, since by code
        // point B would sort before a.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = next();
        assertEquals(MediaAppActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Beach", open.getStringExtra("foldername"));

        MediaAppActivity media = start(MediaAppActivity.class, open);
        assertEquals("Beach", text(media.getWindow().getDecorView(), R.id.header));
        RecyclerView videos = media.findViewById(R.id.recyclerView);
        assertEquals(2, videos.getAdapter().getItemCount());
        View row = row(videos, 0);
        assertEquals("sea.webm", text(row, R.id.tv_video_path));
        assertEquals("Beach", text(row, R.id.tv_folder_path));
        assertEquals("sand.webm", text(row(videos, 1), R.id.tv_video_path));
        // Waits for row 0 to be laid out so that its card can be clicked.
        idleUntil(() -> videos.findViewHolderForAdapterPosition(0) != null, 10);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_parent).performClick();
        Intent play = next();
        assertEquals(ActivityVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getPath(), play.getStringExtra("link"));
    }
}
