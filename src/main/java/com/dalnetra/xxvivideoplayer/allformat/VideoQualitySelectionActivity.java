/*
 * Shows a video quality picker whose five buttons act as one single choice: each tap stores a
 * value in selectedQuality, gives the tapped button the btn_selected background and gives the
 * other four btn_unselected. The Next button checks that some option was tapped before calling
 * AppAdsManager.showWebAd. Back presses, from the system key or the header arrow, go to
 * AppAdsManager.showBackAd with a TaskDispatcher. onResume shows or hides the native ad area from
 * shared preferences and uses nativeAdShown to tell the first resume from later ones.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TaskDispatcher;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.content.res.AppCompatResources;

public class VideoQualitySelectionActivity extends AppCompatActivity {
    public Button button4k;
    public Button fullHdButton;
    public Button hdButton;
    /**
     * Null until one of the five buttons is tapped. Every option writes the same value "v", so the
     * field records only that a choice was made, not which one.
     */
    public String selectedQuality;
    public Button ultra4kButton;
    public Button ultraHdButton;

    public boolean nativeAdShown = false;

    /**
     * super.onBackPressed is not called, so the framework default is skipped. showBackAd gets a
     * TaskDispatcher built from this activity.
     */
    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new TaskDispatcher(this));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Drawable d = AppCompatResources.getDrawable(VideoQualitySelectionActivity.this, R.drawable.drawable_background_gradient);
        // This flag lets the window paint the system bar background.
        // setStatusBarColor does nothing without it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(d);
        setContentView(R.layout.video_quality_selection_activity);

        hdButton = findViewById(R.id.btn_hd);
        button4k = findViewById(R.id.btn_4k);
        fullHdButton = findViewById(R.id.btn_full_hd);
        ultra4kButton = findViewById(R.id.btn_ultra_4k);
        ultraHdButton = findViewById(R.id.btn_ultra_hd);

        // The arrow reuses onBackPressed, so it goes through the same back ad step as the system
        // key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each handler resets all five backgrounds, so no earlier choice needs to be remembered.
        // For example, tapping HD and then ultra HD leaves ultra HD highlighted and HD unselected.
        hdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedQuality = "v";
                hdButton.setBackgroundResource(R.drawable.btn_selected);
                button4k.setBackgroundResource(R.drawable.btn_unselected);
                fullHdButton.setBackgroundResource(R.drawable.btn_unselected);
                ultra4kButton.setBackgroundResource(R.drawable.btn_unselected);
                ultraHdButton.setBackgroundResource(R.drawable.btn_unselected);

            }
        });
        button4k.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedQuality = "v";
                hdButton.setBackgroundResource(R.drawable.btn_unselected);
                button4k.setBackgroundResource(R.drawable.btn_selected);
                fullHdButton.setBackgroundResource(R.drawable.btn_unselected);
                ultra4kButton.setBackgroundResource(R.drawable.btn_unselected);
                ultraHdButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        fullHdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedQuality = "v";
                hdButton.setBackgroundResource(R.drawable.btn_unselected);
                button4k.setBackgroundResource(R.drawable.btn_unselected);
                fullHdButton.setBackgroundResource(R.drawable.btn_selected);
                ultra4kButton.setBackgroundResource(R.drawable.btn_unselected);
                ultraHdButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        ultra4kButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedQuality = "v";
                hdButton.setBackgroundResource(R.drawable.btn_unselected);
                button4k.setBackgroundResource(R.drawable.btn_unselected);
                fullHdButton.setBackgroundResource(R.drawable.btn_unselected);
                ultra4kButton.setBackgroundResource(R.drawable.btn_selected);
                ultraHdButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        ultraHdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedQuality = "v";
                hdButton.setBackgroundResource(R.drawable.btn_unselected);
                button4k.setBackgroundResource(R.drawable.btn_unselected);
                fullHdButton.setBackgroundResource(R.drawable.btn_unselected);
                ultra4kButton.setBackgroundResource(R.drawable.btn_unselected);
                ultraHdButton.setBackgroundResource(R.drawable.btn_selected);
            }
        });

        // The handler is a NextClickListener, so it carries an activity field that holds this
        // screen.
        findViewById(R.id.btn_v_quality_next).setOnClickListener(new NextClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for null. With no option tapped, selectedQuality is
                // null, so the toast shows and showWebAd is never reached. After any tap the value
                // is "v" and the check passes.
                if (TextUtils.isEmpty(selectedQuality)) {
                    Toast.makeText(VideoQualitySelectionActivity.this, "Please Choose Video Quality!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Inside onClick, this is the NextClickListener rather than the activity, so the
                // callback is built from the listener, whose activity field points back to this
                // screen.
                AppAdsManager.showWebAd(VideoQualitySelectionActivity.this, true, new ScreenNavigationCallback(this));
            }
        });
    }

    public void onResume() {
        super.onResume();
        // With key_is_native_start false or missing, the ad area is set to GONE and no ad is
        // requested. Example: with the flag true and key_reload_back false, the first resume
        // requests an ad and sets nativeAdShown. Coming back from the next screen shows the area
        // again but requests nothing.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            if (!nativeAdShown) {
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                nativeAdShown = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                // Repeat requests use the same size flag from key_is_start_native_large as the
                // first one.
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }

    /**
     * It is abstract because it declares no onClick, so each use supplies one. Its activity field
     * is bound to the enclosing instance when the listener is created.
     */
    public abstract class NextClickListener implements View.OnClickListener {
        public final VideoQualitySelectionActivity activity = VideoQualitySelectionActivity.this;
    }
}
