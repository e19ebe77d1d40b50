/*
 * Opens the player on a file path passed in the "link" extra. It checks that a playable clip loads
 * and is released on back, and that a file that isn't a video ends in a player error with the
 * progress bar hidden.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalnetra.xxvivideoplayer.allformat.ActivityVideoPlayer;
import com.dalnetra.xxvivideoplayer.allformat.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class PlayerTest extends VideoTest {
    private ActivityVideoPlayer open(File file) {
        return start(ActivityVideoPlayer.class, new Intent(app, ActivityVideoPlayer.class).putExtra("link", file.getPath()));
    }

    @Test
    public void playerPlaysTheFileAndBackReleasesIt() throws Exception {
        File clip = video("Camera", "clip.webm", 1000);
        ActivityVideoPlayer player = open(clip);
        assertEquals("Full HD Player", text(player.getWindow().getDecorView(), R.id.header));
        assertEquals(Uri.fromFile(clip), player.player.getCurrentMediaItem().localConfiguration.uri);
        // The progress bar going GONE is taken as the end of loading, within 100 steps.
        assertTrue(idleUntil(() -> player.progressBar.getVisibility() == View.GONE, 100));
        assertNull(player.player.getPlayerError());
        // The thread is taken before back because it must be watched after the activity finishes;
        // its end shows that the player was released.
        Thread playback = player.player.getPlaybackLooper().getThread();
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
        assertTrue(idleUntil(() -> !playback.isAlive(), 20));
    }

    @Test
    public void playerHidesItsBarWhenTheFileCannotPlay() throws Exception {
        // Written to app-private files and not listed in the media store; only its path is needed.
        File broken = new File(app.getFilesDir(), "broken.webm");
        Files.write(broken.toPath(), "not a video".getBytes());
        ActivityVideoPlayer player = open(broken);
        assertTrue(idleUntil(() -> player.progressBar.getVisibility() == View.GONE, 100));
        assertNotNull(player.player.getPlayerError());
    }
}
