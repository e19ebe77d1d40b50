/*
 * Shows a video category picker whose eight buttons behave as one single choice. Each tap stores a
 * value in selectedVideo, marks the tapped button with btn_selected and the other seven with
 * btn_unselected. The Next button refuses to go on until some category was tapped, then calls
 * AppAdsManager.showWebAd. Back presses, from the system key or the header arrow, go to
 * AppAdsManager.showBackAd with a TaskDispatcher built from this activity. onResume reads shared
 * preferences to show or hide the native ad area and uses nativeAdShown to tell the first resume
 * from later ones.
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

public class VideoSelectionActivity extends AppCompatActivity {
    /**
     * Every click handler below writes the background of all eight buttons, so adding or removing
     * a category means changing each handler as well as the lookups in onCreate.
     */
    public Button adultButton, entertainmentButton, historyButton, moviesButton, newsButton;
    public Button shortButton, sportsButton, funnyButton;
    /**
     * Null until a category button is tapped. All eight handlers store the same value "v", so the
     * field shows whether a choice was made, never which one.
     */
    public String selectedVideo;

    /**
     * Becomes true after the first native ad request in onResume and is not cleared in this class,
     * so later resumes follow the key_reload_back branch.
     */
    public boolean nativeAdShown = false;

    /**
     * Without a call to super.onBackPressed, the framework does not finish the screen here.
     * Leaving is left to showBackAd and the TaskDispatcher it receives.
     */
    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new TaskDispatcher(this));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Drawable d = AppCompatResources.getDrawable(VideoSelectionActivity.this, R.drawable.drawable_background_gradient);
        // This is the draw-system-bar-backgrounds flag. The transparent status bar
        // colour below depends on it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(d);
        setContentView(R.layout.video_selection_activity);

        // The header arrow calls onBackPressed, so it passes through the same back ad step as the
        // system key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These lookups must come before the setOnClickListener calls below, which use each field
        // at once. A missing view id would leave a field null and throw there.
        adultButton = findViewById(R.id.btn_v_adult);
        newsButton = findViewById(R.id.btn_v_news);
        sportsButton = findViewById(R.id.btn_v_sports);
        moviesButton = findViewById(R.id.btn_v_movies);
        funnyButton = findViewById(R.id.btn_v_funny);
        shortButton = findViewById(R.id.btn_v_short);
        historyButton = findViewById(R.id.btn_v_history);
        entertainmentButton = findViewById(R.id.btn_v_entertainment);
        // Each handler resets all eight backgrounds instead of tracking the previous choice.
        // Example: tap News, and News is selected while the other seven are unselected. Then tap
        // Sports, and Sports is selected while News goes back to unselected, so only one button is
        // ever highlighted after a tap.
        adultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo = "v";
                adultButton.setBackgroundResource(R.drawable.btn_selected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        newsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo = "v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_selected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        sportsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo = "v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_selected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        moviesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo="v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_selected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        funnyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo="v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_selected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        shortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo="v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_selected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo="v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_selected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_unselected);
            }
        });
        entertainmentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedVideo="v";
                adultButton.setBackgroundResource(R.drawable.btn_unselected);
                newsButton.setBackgroundResource(R.drawable.btn_unselected);
                sportsButton.setBackgroundResource(R.drawable.btn_unselected);
                moviesButton.setBackgroundResource(R.drawable.btn_unselected);
                funnyButton.setBackgroundResource(R.drawable.btn_unselected);
                shortButton.setBackgroundResource(R.drawable.btn_unselected);
                historyButton.setBackgroundResource(R.drawable.btn_unselected);
                entertainmentButton.setBackgroundResource(R.drawable.btn_selected);
            }
        });

        // A NextClickListener is used so the handler carries an activity field that holds this
        // screen.
        findViewById(R.id.btn_v_videos_next).setOnClickListener(new NextClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty is true for null as well as "". With no category tapped,
                // selectedVideo is still null, so the toast appears and the method returns before
                // any ad call. After any tap the value is "v" and the check passes.
                if (TextUtils.isEmpty(selectedVideo)) {
                    Toast.makeText(VideoSelectionActivity.this, "Please Choose Video!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Inside onClick, this refers to the NextClickListener and not the activity, so
                // the callback is built from the listener, whose activity field leads back to this
                // screen. The true argument is passed to showWebAd unchanged.
                AppAdsManager.showWebAd(VideoSelectionActivity.this, true, new ScreenNavigationCallback(this));
            }
        });
    }

    public void onResume() {
        super.onResume();
        // With key_is_native_start false or missing, the ad area collapses with GONE and nothing
        // is requested. With it true, the area is made visible before any request.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            // Example: key_is_native_start true and key_reload_back false. The first resume
            // requests an ad and sets nativeAdShown. Returning from the next screen shows the area
            // again but requests no new ad.
            if (!nativeAdShown) {
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                nativeAdShown = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                // With key_reload_back true, its default, every later resume requests again using
                // the same size flag from key_is_start_native_large.
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }

    /**
     * It is abstract because it declares no onClick, so each use supplies its own. The activity
     * field is fixed to the enclosing instance when the listener is created.
     */
    public abstract class NextClickListener implements View.OnClickListener {
        public final VideoSelectionActivity activity = VideoSelectionActivity.this;
    }
}
