// Stand-in for the Facebook SDK's instrument report files; the app has no report folder.
package instrument;

public class ReportFiles {

    public static void delete(String fileName) {
        throw new UnsupportedOperationException();
    }

    public static void write(String fileName, String content) {
        throw new UnsupportedOperationException();
    }
}
