// Stand-in for PRDownloader's executor holder (R8 name ia.ExecutorProvider).
package ia;

public class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public final Object executors = new DefaultExecutors();

    public static ExecutorProvider get() {
        return INSTANCE;
    }
}
