/*
 * Shows a screen of four tappable views whose click listeners are built around this activity with
 * an index, plus a native ad block that the key_is_native_start preference switches on or off at
 * every resume. Back presses are handed to the ads manager with a navigation callback instead of
 * finishing directly.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ExtraActivity extends AppCompatActivity {
    public ImageView downloadImage;
    public ImageView privacyImage;
    public ImageView rateUsImage;
    /**
     * Set once the first resume has requested the native ad, so later resumes follow
     * key_reload_back instead.
     */
    public boolean adShownOnce = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so any leaving of the screen is up to the ads manager
        // and the callback.
        com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showBackAd(this, new ScreenNavigationCallback(this));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_activity);
        downloadImage = findViewById(R.id.download_img);
        rateUsImage = findViewById(R.id.Rate_us_img);
        privacyImage = findViewById(R.id.Privacy_img);


        LinearLayout startButton = findViewById(R.id.ll_start_btn);
        // ExtraAdClickListener also serves the privacy image. The two uses differ only by the
        // second argument, 0 here and 1 there; ExtraClickListener is split the same way.
        startButton.setOnClickListener(new ExtraAdClickListener(this, 0));

        downloadImage.setOnClickListener(new ExtraClickListener(this, 0));

        rateUsImage.setOnClickListener(new ExtraClickListener(this, 1));

        privacyImage.setOnClickListener(new ExtraAdClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // key_is_native_start defaults to false, so with no stored value the ad container is
        // hidden and no ad is requested.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            if (!adShownOnce) {
                com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat",
                        MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                adShownOnce = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat",
                        MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }
}
