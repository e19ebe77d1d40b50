/*
 * Previews one status image or video whose path arrives in the "images" extra, and lets the user
 * save, share or play it. onCreate loads the preview with Glide, shows a play icon only for video
 * extensions, and wires one shared click listener to the download, share and back views. Saving
 * follows two routes by API level: from API 30 the path is recorded through StatusDatabase as VID
 * or PIC, and below that the file is moved with FileUtils. Back and up navigation both go through
 * the back ad.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import java.io.File;
import java.net.URLConnection;

import app.callbacks.TaskDispatcher;
import storage.StatusDatabase;
import utils.FileUtils;
import utils.ImageScanCallback;
import utils.VideoScanCallback;

public class WhastPreviewActivity extends AppCompatActivity {
    public ImageView backView;
    public LinearLayout downloadLayout;
    public ImageView imageView;
    public String imagePath;
    public ImageView playIcon;
    public LinearLayout shareLayout;
    /**
     * False until the first onResume shows the native ad. After that, later resumes show it only
     * when the key_reload_back preference allows.
     */
    public boolean adLoaded = false;

    /**
     * Dispatches by view id: downloadIV saves, iv_back goes back and shareIV shares. Clicks on any
     * other view do nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id != R.id.downloadIV) {
                if (id != R.id.iv_back) {
                    if (id == R.id.shareIV) {
                        // The MIME type is guessed from the file name's extension alone; for
                        // example, x.jpg gives image/jpeg. An unknown extension gives null, and
                        // nothing is shared.
                        String mimeType = URLConnection.guessContentTypeFromName(WhastPreviewActivity.this.imagePath);
                        if (mimeType != null && mimeType.startsWith("image")) {
                            // The data passed here is replaced by setDataAndType below. The same
                            // URI also goes into EXTRA_STREAM, which is what share targets read.
                            Intent shareIntent = new Intent("android.intent.action.SEND", Uri.parse(String.valueOf(WhastPreviewActivity.this.imagePath)));
                            Uri imageUri = Uri.parse(WhastPreviewActivity.this.imagePath);
                            shareIntent.setDataAndType(imageUri, "image/*");
                            shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                            // setFlags replaces any other flags with the read grant, which lets
                            // the chosen app open the URI.
                            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            WhastPreviewActivity.this.startActivity(Intent.createChooser(shareIntent, "Share image using"));
                        } else {
                            // Only video types reach this share. A path whose type is neither
                            // image nor video leaves the click without effect.
                            String mimeVideo = URLConnection.guessContentTypeFromName(WhastPreviewActivity.this.imagePath);
                            if (mimeVideo != null && mimeVideo.startsWith("video")) {
                                Intent shareIntent = new Intent("android.intent.action.SEND", Uri.parse(String.valueOf(WhastPreviewActivity.this.imagePath)));
                                Uri videoUri = Uri.parse(WhastPreviewActivity.this.imagePath);
                                shareIntent.setDataAndType(videoUri, "video/*");
                                shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
                                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                WhastPreviewActivity.this.startActivity(Intent.createChooser(shareIntent, "Share video using"));
                            }
                        }
                    }
                } else {
                    WhastPreviewActivity.this.onBackPressed();
                }
            } else if (Build.VERSION.SDK_INT >= 30) {
                // Only a path ending exactly in .mp4 is saved as VID here; any other extension,
                // other video formats included, is saved under PIC.
                if (WhastPreviewActivity.this.imagePath.endsWith(".mp4")) {
                    File videoFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/WS Status VID/");
                    boolean folderExists = videoFolder.exists();
                    // mkdir creates only the last folder, so it returns false when a parent is
                    // missing; the save below runs either way.
                    if (!videoFolder.exists()) {
                        folderExists = videoFolder.mkdir();
                    }
                    // This logs both when the folder already existed and when mkdir has just made
                    // it.
                    if (folderExists) {
                        Log.d("Folder", "Already Created");
                    }
                    // A failed save shows the error toast instead of the success one.
                    try {
                        StatusDatabase.saveStatus(WhastPreviewActivity.this, "VID", Uri.parse(WhastPreviewActivity.this.imagePath).toString());
                        Toast.makeText(WhastPreviewActivity.this, WhastPreviewActivity.this.getResources().getString(R.string.saved_success), Toast.LENGTH_SHORT).show();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Toast.makeText(WhastPreviewActivity.this, "Sorry we can't move file, try with other file.", Toast.LENGTH_LONG).show();
                    }
                    // The folder scan runs after the save whether the save succeeded or not, using
                    // a wildcard MIME type.
                    MediaScannerConnection.scanFile(WhastPreviewActivity.this, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/WS Status VID/"}, new String[]{"*/*"}, new VideoScanCallback());
                } else {
                    File imageFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/WS Status Saver/");
                    boolean folderExists = imageFolder.exists();
                    if (!imageFolder.exists()) {
                        folderExists = imageFolder.mkdir();
                    }
                    if (folderExists) {
                        Log.d("Folder", "Already Created");
                    }
                    try {
                        StatusDatabase.saveStatus(WhastPreviewActivity.this, "PIC", Uri.parse(WhastPreviewActivity.this.imagePath).toString());
                        Toast.makeText(WhastPreviewActivity.this, WhastPreviewActivity.this.getResources().getString(R.string.saved_success), Toast.LENGTH_SHORT).show();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Toast.makeText(WhastPreviewActivity.this, "Sorry we can't move file, try with other file.", Toast.LENGTH_LONG).show();
                    }
                    MediaScannerConnection.scanFile(WhastPreviewActivity.this, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/WS Status Saver/"}, new String[]{"*/*"}, new ImageScanCallback());
                }
            } else {
                // Below API 30 a failed move shows the error toast instead of the success one, as
                // a failed save does above.
                try {
                    // The whole path goes to FileUtils, which picks the destination; any exception
                    // it throws counts as a failed move.
                    FileUtils.moveFile(WhastPreviewActivity.this, WhastPreviewActivity.this.imagePath);
                    Toast.makeText(WhastPreviewActivity.this, WhastPreviewActivity.this.getResources().getString(R.string.saved_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e4) {
                    Toast.makeText(WhastPreviewActivity.this, "Sorry we can't move file, try with other file.", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; leaving the screen is left to showBackAd and the
        // TaskDispatcher built on this activity.
        AppAdsManager.showBackAd(this, new TaskDispatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable background = AppCompatResources.getDrawable(this, R.drawable.drawable_background_gradient);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect; the
        // transparent bar lets the gradient background show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        setContentView(R.layout.status_preview_activity);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length && info[i].getState() != NetworkInfo.State.CONNECTED; i++) {
                }
            }
        }
        this.backView = (ImageView) findViewById(R.id.iv_back);
        ((TextView) findViewById(R.id.header)).setText("Status Preview");
        this.shareLayout = (LinearLayout) findViewById(R.id.shareIV);
        this.downloadLayout = (LinearLayout) findViewById(R.id.downloadIV);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.playIcon = (ImageView) findViewById(R.id.iconplayer);
        // The images extra is required: without it imagePath is null, and the File check below
        // throws NullPointerException.
        this.imagePath = getIntent().getStringExtra("images");
        getIntent().getIntExtra("position", 0);
        // The statusdownload extra is required too, since equals is called on it. The value
        // "download" hides the save button; any other value shows it.
        if (getIntent().getStringExtra("statusdownload").equals("download")) {
            this.downloadLayout.setVisibility(View.GONE);
        } else {
            this.downloadLayout.setVisibility(View.VISIBLE);
        }
        // Directories get no preview. Video extensions are tested first, then image ones; a file
        // that matches neither leaves the image empty and the play icon at its layout default.
        if (!new File(this.imagePath).isDirectory()) {
            if (!FileUtils.findMatches(this.imagePath, "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").isEmpty()) {
                // A failure while starting the video thumbnail load is printed, and the screen
                // stays up without a preview.
                try {
                    this.playIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).load(this.imagePath).into(this.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!FileUtils.findMatches(this.imagePath, "((\\.jpg|\\.png|\\.gif|\\.jpeg|\\.bmp)$)").isEmpty()) {
                this.playIcon.setVisibility(View.GONE);
                Glide.with(this).load(this.imagePath).into(this.imageView);
            }
        }
        // Tapping the preview plays video paths only; for images the tap does nothing.
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FileUtils.findMatches(WhastPreviewActivity.this.imagePath, "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").isEmpty()) {
                    // PlayActivity gets the path through the static FileUtils.pendingPath rather
                    // than through an extra, so it must be set before startActivity.
                    FileUtils.pendingPath = WhastPreviewActivity.this.imagePath;
                    WhastPreviewActivity.this.startActivity(new Intent(WhastPreviewActivity.this, PlayActivity.class));
                }
            }
        });
        // All three views share clickListener, which tells them apart by view id.
        this.downloadLayout.setOnClickListener(this.clickListener);
        this.shareLayout.setOnClickListener(this.clickListener);
        this.backView.setOnClickListener(this.clickListener);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same ad route as Back; returning true marks it as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The native ad container is made visible on every resume. If the layout lacks it,
            // findViewById returns null and the resulting exception is ignored.
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // The first resume always shows the ad. A later resume, for example after returning from
        // PlayActivity, shows it again unless key_reload_back is stored as false, since it
        // defaults to true.
        if (!this.adLoaded) {
            AppAdsManager.showNativeAd(this, false);
            this.adLoaded = true;
        } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_reload_back", true)) {
            AppAdsManager.showNativeAd(this, false);
        }
    }
}
