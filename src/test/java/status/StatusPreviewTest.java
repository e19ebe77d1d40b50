/*
 * Checks the status preview flow on stored files. Tapping a listed status opens the preview with
 * its document URI, and share sends a chooser typed by extension. Save copies the file into a
 * download folder chosen by type, and does the same on SDK 29 with a plain path. Tapping a video
 * hands its URI to PlayActivity, which plays it. Files are written and listed through StatusTest's
 * helpers.
 */
package status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.PlayActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.WhastPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import utils.FileUtils;

public class StatusPreviewTest extends StatusTest {

    @Test
    public void tapOnStatusOpensPreview() throws Exception {
        grant("whatsapp_pref", "Grant", WA_TREE);
        put(WA, "a.jpg", 1000);
        RecyclerView list = loaded(tabs(), 0);
        list.getChildAt(0).findViewById(R.id.iv_video_image).performClick();
        Intent intent = started();
        assertEquals(WhastPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The preview receives the document URI as a string, not a file path.
        assertEquals(DocsProvider.document(WA + "/a.jpg").toString(), intent.getStringExtra("images"));
        assertEquals(0, intent.getIntExtra("position", -1));
        // For a status opened from the list this extra is not download, and the preview then shows
        // its save button.
        assertNotEquals("download", intent.getStringExtra("statusdownload"));
        WhastPreviewActivity preview = Robolectric.buildActivity(WhastPreviewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.downloadIV).getVisibility());
    }

    @Test
    public void shareOpensChooserWithImageOrVideoType() throws Exception {
        for (String name : new String[]{"a.jpg", "v.mp4"}) {
            // Share is given the plain file path, and the stream extra is that path parsed as a
            // URI.
            String path = put(WA, name, 1000).getPath();
            preview(path).findViewById(R.id.shareIV).performClick();
            Intent chooser = started();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(name.endsWith(".mp4") ? "video/*" : "image/*", send.getType());
            assertEquals(Uri.parse(path), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void saveCopiesIntoItsDownloadFolder() throws Exception {
        for (String name : new String[]{"a.jpg", "v.mp4"}) {
            File source = put(WA, name, 1000);
            preview(DocsProvider.document(WA + "/" + name).toString()).findViewById(R.id.downloadIV).performClick();
            // Videos go to WS Status VID and images to WS Status Saver, both under Download.
            File copy = ext((name.endsWith(".mp4") ? "Download/WS Status VID/" : "Download/WS Status Saver/") + name);
            assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
            assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void legacySaveCopiesTheFileOrShowsTheErrorToast() throws Exception {
        // Setting SDK_INT through reflection makes the code take its SDK 29 branch, where a plain
        // path is saved.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        File source = put(WA, "v.mp4", 1000);
        preview(source.getPath()).findViewById(R.id.downloadIV).performClick();
        // The source stays in place: save copies the file rather than moving it.
        assertTrue(source.exists());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(ext("Download/WS Status VID/v.mp4").toPath()));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

        // A path to a file that does not exist gives the error toast.
        preview(ext(WA + "/gone.jpg").getPath()).findViewById(R.id.downloadIV).performClick();
        assertEquals("Sorry we can't move file, try with other file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnVideoPlaysItInPlayActivity() throws Exception {
        put(WA, "v.mp4", 1000);
        String uri = DocsProvider.document(WA + "/v.mp4").toString();
        WhastPreviewActivity preview = preview(uri);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iconplayer).getVisibility());
        preview.findViewById(R.id.imageView).performClick();
        Intent intent = started();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The URI is also left in FileUtils.pendingPath when the player starts.
        assertEquals(uri, FileUtils.pendingPath);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertEquals(Uri.parse(uri), play.player.getCurrentMediaItem().localConfiguration.uri);
        // The progress bar must be hidden within the idle limit of 100.
        assertTrue(idleUntil(() -> play.progressBar.getVisibility() == View.GONE, 100));
    }
}
