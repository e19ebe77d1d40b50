/*
 * Shows a home screen with three tiles. When NetworkUtils reports a connection, each tile hands
 * control to the ads manager through showWebAd with a callback built from its listener. The
 * listeners are anonymous subclasses of three small abstract classes whose only member is a final
 * reference to this activity, so a callback can reach the screen. Back presses, from the system or
 * the back icon, go through showBackAd, and each resume shows or hides the native ad block by
 * preference.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import app.callbacks.TaskDispatcher;

import network.NetworkUtils;

public class HomeAppActivity extends AppCompatActivity {
    public LinearLayout videoButton;
    public LinearLayout statusButton;
    public LinearLayout videosLayout;
    public ImageView backButton;
    /**
     * Set by the first resume that requests the native ad. Later resumes request it again only
     * when key_reload_back allows.
     */
    public boolean firstResume = false;

    @Override
    public void onBackPressed() {
        com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showBackAd(this, new ScreenNavigationCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Drawable backg = AppCompatResources.getDrawable(this, R.drawable.drawable_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(backg);
        setContentView(R.layout.activity_home);

        // scans for a connected network; the result is not used
        ConnectivityManager cm = (ConnectivityManager) this
                .getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // Both the service and the returned array are null-checked before the loop reads the
        // array.
        if (cm != null) {
            NetworkInfo[] allNetInfo = cm.getAllNetworkInfo();
            if (allNetInfo != null) {
                // The loop body is empty, so it only advances i until it finds a CONNECTED entry
                // or reaches the end of the array.
                for (int i = 0; i < allNetInfo.length && NetworkInfo.State.CONNECTED != allNetInfo[i].getState(); i++) ;
            }
        }
        videoButton = findViewById(R.id.linearVideoLayout);
        statusButton = findViewById(R.id.linearStatusLayout);
        videosLayout = findViewById(R.id.layoutVideos);
        backButton = findViewById(R.id.iv_back);


        videoButton.setOnClickListener(new FoldersClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, the tap does nothing and shows no message, and the other two
                // tiles behave the same way.
                if (NetworkUtils.isConnected(HomeAppActivity.this)) {

                    com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showWebAd(HomeAppActivity.this, true, new TaskDispatcher(this));

                }

            }
        });

        statusButton.setOnClickListener(new StatusClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(HomeAppActivity.this)) {

                    // Unlike the other two tiles, this callback is a ScreenNavigationCallback built from
                    // the listener rather than a TaskDispatcher.
                    com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showWebAd(HomeAppActivity.this, true, new ScreenNavigationCallback(this));

                }
            }
        });

        videosLayout.setOnClickListener(new VideosClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(HomeAppActivity.this)) {

                    com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showWebAd(HomeAppActivity.this, true, new TaskDispatcher(this));
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back icon through the same ads-manager path as the system back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // key_is_native_start defaults to false, which hides the container and skips the ad
        // request. key_reload_back defaults to true, so by default every return to this screen
        // requests a new ad.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            if (!firstResume) {
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                firstResume = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }

    /**
     * One listener base per tile, identical apart from the name. Each fixes a reference to this
     * activity when its listener is created.
     */
    public abstract class FoldersClickListener implements View.OnClickListener {
        public final HomeAppActivity activity = HomeAppActivity.this;
    }

    public abstract class StatusClickListener implements View.OnClickListener {
        public final HomeAppActivity activity = HomeAppActivity.this;
    }

    public abstract class VideosClickListener implements View.OnClickListener {
        public final HomeAppActivity activity = HomeAppActivity.this;
    }
}
