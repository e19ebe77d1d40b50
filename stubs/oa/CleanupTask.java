// Stand-in for PRDownloader's old-download cleanup (R8 name oa.CleanupTask); nothing is stored, so nothing to clean.
package oa;

public class CleanupTask implements Runnable {
    public final int days;

    public CleanupTask(int days) {
        this.days = days;
    }

    @Override
    public void run() {
    }
}
