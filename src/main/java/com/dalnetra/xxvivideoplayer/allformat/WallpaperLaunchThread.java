/*
 * Waits on a background thread for up to three seconds, then opens SetWallpaperActivity with the
 * downloaded file's path and finishes the activity that owns the download handler. The wait runs
 * in 100 ms sleeps, so 30 sleeps complete it. An interrupt ends the wait early and launches at
 * once. Any other throwable still launches before it is rethrown.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Intent;

public class WallpaperLaunchThread extends Thread {
    public final AIDownloadManager.WallpaperDownloadHandler task;

    public WallpaperLaunchThread(AIDownloadManager.WallpaperDownloadHandler wallpaperDownloadHandler) {
        this.task = wallpaperDownloadHandler;
    }

    @Override
    public void run() {
        int i = 0;
        while (true) {
            // i counts elapsed milliseconds: at 0, 100 … 2900 the thread sleeps again, and at 3000
            // the else branch launches.
            if (i < 3000) {
                try {
                    Thread.sleep(100);
                    i += 100;
                } catch (InterruptedException e) {
                    Intent intent = new Intent(this.task.owner, SetWallpaperActivity.class);
                    // The path joins the handler's directory and the owner's fileName with a
                    // slash; for example, directory /x/Wall and name a.jpg give /x/Wall/a.jpg.
                    intent.putExtra("download_path", this.task.directory.getAbsolutePath() + "/" + this.task.owner.fileName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.task.owner.startActivity(intent);
                    this.task.owner.finish();
                    return;
                } catch (Throwable th) {
                    Intent intent = new Intent(this.task.owner, SetWallpaperActivity.class);
                    intent.putExtra("download_path", this.task.directory.getAbsolutePath() + "/" + this.task.owner.fileName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.task.owner.startActivity(intent);
                    this.task.owner.finish();
                    throw th;
                }
            } else {
                Intent intent = new Intent(this.task.owner, SetWallpaperActivity.class);
                intent.putExtra("download_path", this.task.directory.getAbsolutePath() + "/" + this.task.owner.fileName);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.task.owner.startActivity(intent);
                this.task.owner.finish();
                return;
            }
        }
    }
}
