/*
 * Entry screen: it registers its TaskDispatcher with AppAdsManager, then requests the app config
 * through Retrofit with Gson conversion and hands the reply to AdConfigFetchCallback.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;

import app.ads.AdConfigFetchCallback;
import app.callbacks.TaskDispatcher;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher. Fetches the remote config; the callback starts the ads, which end in
 * TaskDispatcher.navigateFromSplash, and that finishes this screen.
 */
public class SplashScreenActivity extends AppCompatActivity {
    public static String configBaseUrl = "https://config-server.example/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set before the request, so it is in place whenever the config callback runs.
        AppAdsManager.taskDispatcher = new TaskDispatcher(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(configBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        retrofit.create(AppAdsManager.AppConfigApi.class).getConfig().enqueue(new AdConfigFetchCallback(this));
    }
}
