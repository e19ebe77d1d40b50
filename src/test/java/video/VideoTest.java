/*
 * Base of the video tests. Before each test it grants the storage and video-read permissions and
 * registers MediaStoreStandIn under the MediaStore authority, "media". video() then writes a small
 * WebM file under the app's external files folder and adds a matching row, so screens that query
 * the media store see it. row() and text() read list rows as the screen's own adapter binds them.
 */
package video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import support.AppTest;
import support.QueryOnlyProvider;

/** Videos the test writes, listed through a stand-in for the device's MediaStore. */
public abstract class VideoTest extends AppTest {
    protected MediaStoreStandIn mediaStore;

    @Before
    public void mediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_VIDEO");
        mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** Writes a one-frame 16x16 VP8 WebM file and lists it in the media store. */
    protected File video(String folder, String name, long durationMs) throws Exception {
        File file = new File(app.getExternalFilesDir(null), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), webm());
        Map<String, Object> row = new HashMap<>();
        // The row holds the file path, display name and duration in milliseconds under media store
        // column names; query returns only the columns asked for.
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("", mediaStore.rows.size() + 1);
        row.put("duration", durationMs);
        mediaStore.rows.add(row);
        return file;
    }

    static byte[] webm() {
        byte[] header = el(0x1A45DFA3, el(0x4282, "webm".getBytes()), el(0x4287, 2), el(0x4285, 2));
        byte[] info = el(0x1549A966, el(0x2AD7B1, 0x0F, 0x42, 0x40), el(0x4489, 0x44, 0x7A, 0, 0));
        byte[] track = el(0xAE, el(0xD7, 1), el(0x73C5, 1), el(0x83, 1), el(0x86, "V_VP8".getBytes()), el(0xE0, el(0xB0, 16), el(0xBA, 16)));
        byte[] cluster = el(0x1F43B675, el(0xE7, 0), el(0xA3, 0x81, 0, 0, 0x80, 0x10, 0x02, 0, 0x9D, 0x01, 0x2A, 16, 0, 16, 0));
        return cat(header, el(0x18538067, info, el(0x1654AE6B, track), cluster));
    }

    /**
     * Each int is cast to a byte, so only its low 8 bits are kept.
     */
    private static byte[] el(int id, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        return el(id, bytes);
    }

    /**
     * Builds one element: the id's bytes from its highest nonzero byte down, then the byte 0x10
     * and the body length as three big-endian bytes, then the body. For example, el(0x4282,
     * "webm".getBytes()) gives 42 82 10 00 00 04 followed by the four letters. A body longer than
     * 16,777,215 bytes would lose the high bits of its length.
     */
    private static byte[] el(int id, byte[]... payload) {
        byte[] body = cat(payload);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                out.write(id >>> shift);
            }
        }
        out.write(0x10);
        out.write(body.length >>> 16);
        out.write(body.length >>> 8);
        out.write(body.length);
        out.writeBytes(body);
        return out.toByteArray();
    }

    /**
     * Concatenates the parts in order; with no parts it gives an empty array.
     */
    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row the list shows at a position, made and bound by the screen's own adapter. */
    protected static View row(RecyclerView list, int position) {
        // The holder is made and bound fresh and never attached to the list, so any position can
        // be read, even one off screen, without scrolling.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected Intent next() {
        // Pops the next started intent without waiting; it returns null if none has started.
        return shadowOf(app).getNextStartedActivity();
    }

    public static class MediaStoreStandIn extends QueryOnlyProvider {
        final List<Map<String, Object>> rows = new ArrayList<>();

        /**
         * Ignores uri, selection, args and order: every query returns all rows in the order
         * video() added them, and a column the row lacks reads as null.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }
}
