// Stand-in for PRDownloader's default executors (R8 name ia.DefaultExecutors).
package ia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutors {
    /**
     * Fixed at three threads, while PRDownloader sizes this pool by processor count.
     */
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Executor callbackExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
