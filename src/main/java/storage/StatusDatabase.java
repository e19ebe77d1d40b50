package storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import utils.FileUtils;

/**
 * Saves a status document into the download folder of its type.
 */
public class StatusDatabase {

    /**
     * type is "VID" for videos and "PIC" otherwise. The caller has already made the folder.
     */
    public static void saveStatus(Context context, String type, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        DocumentFile document = DocumentFile.fromSingleUri(context, source);
        String name = document != null ? document.getName() : null;
        if (name == null) {
            String segment = source.getLastPathSegment();
            name = segment.substring(segment.lastIndexOf('/') + 1);
        }
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        FileUtils.copy(in, new File(FileUtils.saveFolder("VID".equals(type)), name));
    }
}
