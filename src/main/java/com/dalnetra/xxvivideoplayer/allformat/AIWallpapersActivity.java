/*
 * Shows AI wallpapers in a list screen. onCreate styles the window, checks whether any network
 * reports CONNECTED, and shows a loading dialog. If a network is connected it sends one uncached
 * Volley request built with an ActivityCallback and a HomeNavigationCallback; if not, the dialog
 * is closed and a toast shown. Back, from the system or from the header arrow, passes through
 * AppAdsManager.showBackAd with a HomeNavigationCallback whose second argument is 0.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.VideoItem;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import app.ads.LoadingDialog;

public class AIWallpapersActivity extends AppCompatActivity {
    /**
     * Static, so the list is shared by every instance of this activity and outlives each one.
     */
    public static ArrayList<VideoItem> wallpapers = new ArrayList<>();
    public LoadingDialog dialog;
    public VideoItem mWallItem;
    public Boolean internetPresent = false;
    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // The back action is handed to the ad manager with a callback instead of finishing here
        // directly.
        AppAdsManager.showBackAd(this, new HomeNavigationCallback(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.gradient_bg);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect; the
        // transparent bar then shows the gradient window background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        setContentView(R.layout.ai_wallpapers_activity);

        final ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        // Stays false unless some network reports CONNECTED. Without one the
                        // request below is skipped, the loading dialog closed and a toast shown.
                        internetPresent = true;
                        break;
                    }
            }
        }

        dialog = new LoadingDialog(this);
        // A transparent window background leaves only the dialog's own content visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        this.recyclerView = this.findViewById(R.id.recyclerView);
        ((TextView) findViewById(R.id.header)).setText("AI Wallpapers");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header arrow reuses onBackPressed, so it also goes through the back ad.
                onBackPressed();
            }
        });
        if (internetPresent) {
            WallpaperRequest request = new WallpaperRequest(this, 0, "https://content-server.example/API/RingtoneWallpaper/ai_art_wallpaper.php", new ActivityCallback(this), new HomeNavigationCallback(this, 1));
            Context applicationContext = getApplicationContext();
            // A new queue is created on each onCreate, built on the application context instead of
            // the activity.
            RequestQueue requestQueue = Volley.newRequestQueue(applicationContext);

            // Add the request to the queue
            request.setShouldCache(false);
            requestQueue.add(request);
            } else {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "No Internet Connection!", Toast.LENGTH_LONG).show();
            }
        }

}
