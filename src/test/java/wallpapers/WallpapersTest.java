/*
 * Robolectric tests for the AI wallpaper flow, run against a test server started with startServer.
 * The grid lists the served wallpapers. Tapping a card either launches AIDownloadManager to fetch
 * the image into the app-private liveDir or, when that file already exists, opens
 * SetWallpaperActivity at once with the file's path; that screen then sets the system wallpaper.
 * Other tests cover a server error, no network and a key press during a download. tapFirst and
 * started each take the next started intent from the application shadow, so expected screens must
 * be consumed in launch order.
 */
package wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.AIDownloadManager;
import com.dalnetra.xxvivideoplayer.allformat.AIWallpapersActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.SetWallpaperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import ma.DownloadManager;
import support.AppTest;

/**
 * Native graphics mode gives decoded bitmaps real pixels, which the sameAs comparison of wallpaper
 * bitmaps and the drawn grid thumbnails depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpapersTest extends AppTest {
    /**
     * The first served wallpaper; its file name is also the name of the downloaded copy that
     * liveFile points to.
     */
    private static final File WALL = resource("wallpapers/wall_01.png");

    /**
     * Serves two wallpaper files, then runs the grid screen through create, start and resume, so
     * it is already requesting the list when returned.
     */
    private AIWallpapersActivity grid() throws Exception {
        startServer(null, WALL, resource("wallpapers/wall_02.png"));
        return Robolectric.buildActivity(AIWallpapersActivity.class, new Intent(app, AIWallpapersActivity.class)).setup().get();
    }

    /**
     * Waits until both cards are bound, clicks the first card's parent view and removes the next
     * started intent from the shadow queue; if the click started nothing, the result is null.
     */
    private Intent tapFirst(AIWallpapersActivity activity) {
        RecyclerView list = activity.recyclerView;
        assertTrue(idleUntil(() -> list.getChildCount() == 2, 200));
        list.getChildAt(0).findViewById(R.id.card_parent).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent started(Class<?> screen) {
        // Polls with peek so the intent stays queued until the wait ends, then consumes it and
        // checks which screen it targets.
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 300));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private File liveFile() {
        // getDir creates the private directory if needed; a download of WALL is expected to land
        // here under WALL's own name.
        return new File(app.getDir("liveDir", Context.MODE_PRIVATE), WALL.getName());
    }

    @Test
    public void gridShowsEveryListedWallpaperTwoToARow() throws Exception {
        RecyclerView list = grid().recyclerView;
        // Also waits for the second card's thumbnail, so the layout checks below run after both
        // images are bound.
        assertTrue(idleUntil(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1).findViewById(R.id.iv_video_theme)).getDrawable() != null, 300));
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // Equal tops, touching edges and the second card ending at the list's width together mean
        // two columns sharing one row with no gap.
        assertEquals(first.getTop(), second.getTop());
        assertEquals(first.getRight(), second.getLeft());
        assertEquals(list.getWidth(), second.getRight());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_video_theme)).getDrawable());
        // The loading dialog must have been shown and then hidden once the list arrived.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverErrorLeadsHome() throws Exception {
        // A 500 answer to the list request must send the user to HomeAppActivity and close the
        // grid.
        startServer(null).answerError(500);
        Activity activity = Robolectric.buildActivity(AIWallpapersActivity.class).setup().get();
        started(HomeAppActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsNoConnectionToastAndNoSpinner() {
        // With the default network inactive the screen treats the device as offline, so it toasts
        // and never leaves a spinner showing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Robolectric.buildActivity(AIWallpapersActivity.class).setup();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapDownloadsTheImageThenOpensSetWallpaper() throws Exception {
        // No local copy exists yet, so the tap must go through the downloader rather than straight
        // to SetWallpaperActivity.
        Intent download = tapFirst(grid());
        assertEquals(AIDownloadManager.class.getName(), download.getComponent().getClassName());
        Activity downloader = Robolectric.buildActivity(AIDownloadManager.class, download).setup().get();
        Intent set = started(SetWallpaperActivity.class);
        assertEquals(liveFile().getPath(), set.getStringExtra("download_path"));
        // The downloaded copy must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(WALL.toPath()), Files.readAllBytes(liveFile().toPath()));
        assertTrue(downloader.isFinishing());
    }

    @Test
    public void tapOnDownloadedWallpaperOpensSetWallpaperAtOnce() throws Exception {
        // Placing the file first makes the tap skip the download step.
        Files.copy(WALL.toPath(), liveFile().toPath());
        Intent set = tapFirst(grid());
        assertEquals(SetWallpaperActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(liveFile().getPath(), set.getStringExtra("download_path"));
    }

    @Test
    public void setWallpaperMakesTheImageTheWallpaper() throws Exception {
        // download_path points straight at the resource file, so no download is involved.
        Activity activity = Robolectric.buildActivity(SetWallpaperActivity.class,
                new Intent(app, SetWallpaperActivity.class).putExtra("download_path", WALL.getAbsolutePath())).setup().get();
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        // The shadow WallpaperManager keeps the bitmap set for the system flag; it must match the
        // source image pixel for pixel.
        assertTrue(BitmapFactory.decodeStream(Files.newInputStream(WALL.toPath())).sameAs(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyDuringDownloadCancelsItAndReturnsError() throws Exception {
        // Holds loopback port 443 open without ever answering, so a request that reaches it stays
        // pending while the key event is sent.
        try (ServerSocket silent = new ServerSocket(443, 5, InetAddress.getByName("127.0.0.1"))) {
            Activity downloader = Robolectric.buildActivity(AIDownloadManager.class, new Intent(app, AIDownloadManager.class)
                    .putExtra("download_url", "https://media-host.example/API/RingtoneWallpaper/ai_art_wallpaper/wall_01.png")
                    .putExtra("file_name", WALL.getName())).setup().get();
            // Exactly one request must be registered while the download is in flight.
            assertEquals(1, DownloadManager.getInstance().requestMap.size());
            // Any key press during the download is expected to cancel it, empty the request map
            // and finish with RESULT_OK carrying "Error" as MESSAGE.
            downloader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            assertTrue(DownloadManager.getInstance().requestMap.isEmpty());
            assertTrue(downloader.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(downloader).getResultCode());
            assertEquals("Error", shadowOf(downloader).getResultIntent().getStringExtra("MESSAGE"));
        }
    }
}
