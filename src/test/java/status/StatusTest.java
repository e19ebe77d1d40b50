/*
 * Shared setup and helpers for the status tests. Before each test it registers DocsProvider, makes
 * it writable and points external storage at its own temp folder. put() and grant() seed files and
 * saved grants, and tabs() and loaded() build the screen and wait for its fragments and lists in
 * bounded looper steps.
 */
package status;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.R;
import com.dalnetra.xxvivideoplayer.allformat.StatusAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.WhastPreviewActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import support.AppTest;

abstract class StatusTest extends AppTest {
    static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * WA_TREE is WA as a percent-encoded tree URI on the primary volume; BUSINESS_TREE names the
     * Business folder at the storage root.
     */
    static final String WA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    static final String BUSINESS_TREE = "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%20Business%2FMedia%2F.Statuses";

    @Before
    public void device() {
        Robolectric.setupContentProvider(DocsProvider.class, DocsProvider.AUTHORITY);
        DocsProvider.writable = true;
        // A load task that the previous test left running can cache that test's folder as
        // external storage; each test takes a folder of its own.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-cache"));
        ext("Download").mkdirs();
    }

    static File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /**
     * Each file holds its own name's bytes and gets the given modified time in milliseconds.
     */
    static File put(String folder, String name, long modified) throws Exception {
        File file = ext(folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    void grant(String pref, String key, String tree) {
        app.getSharedPreferences(pref, 0).edit().putString(key, tree).commit();
    }

    StatusAppActivity tabs() {
        StatusAppActivity activity = Robolectric.buildActivity(StatusAppActivity.class).setup().get();
        // Waits up to 20 steps for the second fragment's view, so tab() can reach both tabs.
        idleUntil(() -> activity.pagerAdapter.fragments.get(1).getView() != null, 20);
        return activity;
    }

    static View tab(StatusAppActivity activity, int index, int id) {
        return activity.pagerAdapter.fragments.get(index).getView().findViewById(id);
    }

    static RecyclerView loaded(StatusAppActivity activity, int index) {
        RecyclerView list = (RecyclerView) tab(activity, index, R.id.recyclerView);
        // The wait is done once an adapter is set and every item has a child. Its result is
        // ignored, so a timeout shows up in the caller's count assertions.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount(), 100);
        return list;
    }

    WhastPreviewActivity preview(String images) {
        Intent intent = new Intent(app, WhastPreviewActivity.class).putExtra("images", images).putExtra("position", 0).putExtra("statusdownload", "status");
        return Robolectric.buildActivity(WhastPreviewActivity.class, intent).setup().get();
    }

    Intent started() {
        // Waits up to 20 steps for any started activity, then pops and returns it, or null if none
        // started.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20);
        return shadowOf(app).getNextStartedActivity();
    }
}
