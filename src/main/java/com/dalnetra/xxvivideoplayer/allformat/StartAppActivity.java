/*
 * Builds the start screen: it paints a gradient window background behind a transparent status bar,
 * inflates first_activity, and attaches click listeners to the start button and three images. Back
 * presses go to AppAdsManager.showBackAd instead of the framework default. onResume reads shared
 * preferences to show or hide the native ad area, and nativeAdShown tells the first resume apart
 * from later ones.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.content.res.AppCompatResources;

public class StartAppActivity extends AppCompatActivity {
    public ImageView downloadImage;
    public ImageView privacyImage;
    public ImageView rateUsImage;

    /**
     * Set to true after the first native ad request in onResume and never cleared in this class,
     * so it holds for the life of this instance.
     */
    public boolean nativeAdShown = false;

    /**
     * super.onBackPressed is not called, so the framework does not finish the activity here. What
     * happens next rests with showBackAd and the ScreenNavigationCallback built from this
     * activity.
     */
    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new ScreenNavigationCallback(this));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Drawable d = AppCompatResources.getDrawable(StartAppActivity.this, R.drawable.drawable_background_gradient);
        // Without the draw-system-bar-backgrounds flag the
        // transparent status bar colour set next has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(d);
        setContentView(R.layout.first_activity);

        downloadImage = findViewById(R.id.download_img);
        rateUsImage = findViewById(R.id.Rate_us_img);
        privacyImage = findViewById(R.id.Privacy_img);

        ((LinearLayout) findViewById(R.id.ll_start_btn)).setOnClickListener(new StartAppAdClickListener(this, 0));
        downloadImage.setOnClickListener(new StartAppClickListener(this, 0));
        this.rateUsImage.setOnClickListener(new StartAppClickListener(this, 1));
        this.privacyImage.setOnClickListener(new StartAppAdClickListener(this, 1));
    }

    public void onResume() {
        super.onResume();
        // If key_is_native_start is absent, the ad area is hidden. The first
        // resume always requests an ad. Later resumes request one only while key_reload_back is
        // true, which is its default.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            if (!nativeAdShown) {
                // The size flag comes from key_is_start_native_large and is false when that key is
                // missing.
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                nativeAdShown = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }
}
