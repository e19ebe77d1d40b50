package utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    /**
     * The status PlayActivity plays next: a file path below API 30, a content:// URI from 30.
     */
    public static String pendingPath;

    public static List<String> findMatches(String input, String regex) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /**
     * Returns the save folder for a status: "WS Status VID" for .mp4 names, else "WS Status Saver".
     */
    public static File saveFolder(boolean video) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + (video ? "/Download/WS Status VID/" : "/Download/WS Status Saver/"));
    }

    /**
     * Copies the status file into its save folder (the source belongs to WhatsApp and stays) and
     * scans the copy.
     */
    public static void moveFile(Context context, String path) throws IOException {
        File source = new File(path);
        File folder = saveFolder(path.endsWith(".mp4"));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File target = new File(folder, source.getName());
        copy(new FileInputStream(source), target);
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
    }

    public static void copy(InputStream in, File target) throws IOException {
        try (InputStream input = in; OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
