/*
 * b is compared before a, which reverses the order: times 200 and 100 give -1, so the 200 file
 * comes first.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Newest first, by last-modified time.
 */
public class FileOrderComparator implements Comparator<File> {
    public static final FileOrderComparator INSTANCE = new FileOrderComparator();

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
