/*
 * Maps document URIs to files under external storage. tree and document build URIs whose ids are
 * primary: followed by a path, and file strips everything up to the first colon back off. query
 * answers one row for a document, or one row per child for a children URI, and openFile opens the
 * mapped file. The row flags follow the static writable switch, which stays set for later tests
 * until it is changed.
 */
package status;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import support.QueryOnlyProvider;

/** Stands in for the device's external-storage documents provider: document "primary:PATH" is PATH under external storage. */
public class DocsProvider extends QueryOnlyProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /** False: documents report no write support, as under a read-only grant. */
    static boolean writable;

    static Uri tree(String path) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + path);
    }

    static Uri document(String path) {
        // The tree is the path up to its last slash: a/b/c.jpg gives tree primary:a/b and document
        // primary:a/b/c.jpg; a path with no slash throws.
        return DocumentsContract.buildDocumentUriUsingTree(tree(path.substring(0, path.lastIndexOf('/'))), "primary:" + path);
    }

    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = DocumentsContract.getDocumentId(uri);
        File file = file(uri);
        if (uri.getPath().endsWith("/children")) {
            // The id must name an existing directory, since listFiles gives null otherwise; child
            // ids append /name so that file maps them back.
            for (File child : file.listFiles()) {
                row(cursor, id + "/" + child.getName(), child);
            }
        } else if (file.exists()) {
            row(cursor, id, file);
        }
        return cursor;
    }

    private static void row(MatrixCursor cursor, String id, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, id);
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : URLConnection.guessContentTypeFromName(file.getName()));
        row.add(Document.COLUMN_FLAGS, writable ? Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_DIR_SUPPORTS_CREATE : 0);
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_SIZE, file.length());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // mode is not read; every open is read-only.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
