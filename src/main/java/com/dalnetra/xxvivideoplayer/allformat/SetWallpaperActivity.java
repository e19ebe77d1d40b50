/*
 * Shows the image at the download_path extra with Glide and, on the set button, streams that same
 * file to WallpaperManager, closing the screen once it is set.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the downloaded wallpaper from the "download_path" extra and sets it as the device
 * wallpaper on request.
 */
public class SetWallpaperActivity extends AppCompatActivity {
    public String downloadPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        // Must not be null, because new File below throws a NullPointerException on a null path.
        downloadPath = getIntent().getStringExtra("download_path");
        Glide.with(this).load(new File(downloadPath)).into((ImageView) findViewById(R.id.iv_wallpaper));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow just finishes; no ad step runs here.
                finish();
            }
        });
        findViewById(R.id.btn_set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // try-with-resources closes the stream on both paths. A missing file or a failing
                // setStream lands in the catch, which keeps the screen open and shows a toast.
                try (InputStream in = new FileInputStream(downloadPath)) {
                    WallpaperManager.getInstance(SetWallpaperActivity.this).setStream(in);
                    finish();
                } catch (IOException e) {
                    Toast.makeText(SetWallpaperActivity.this, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
