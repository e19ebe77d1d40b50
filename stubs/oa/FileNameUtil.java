// Stand-in for PRDownloader's path helper (R8 name oa.FileNameUtil).
package oa;

import java.io.File;

public class FileNameUtil {
    public static String buildPath(String dirPath, String fileName) {
        return dirPath + File.separator + fileName;
    }
}
