/*
 * Shows the exit confirmation screen. Its two buttons get click listeners built around this
 * activity, and each resume decides whether to request a native ad for the layout's ad container.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class Exit_Screen_Activity extends AppCompatActivity {

    /**
     * Stays false until the first onResume has requested the native ad. After that, requesting
     * again depends on the key_reload_back preference.
     */
    public boolean firstResume = false;
    public AppCompatButton cancelButton;
    public AppCompatButton okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);
        cancelButton = findViewById(R.id.cancel_btn);
        okButton = findViewById(R.id.ok_btn);
        cancelButton.setOnClickListener(new ExitCancelClickListener(this));
        okButton.setOnClickListener(new ExitConfirmClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If the layout lacks this container, findViewById gives null and the call throws. The
            // catch swallows that, so the ad logic below still runs.
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
        // The first resume always requests the ad, sized by key_is_start_native_large. Later
        // resumes request it only when key_reload_back is true, which is its default.
        if (!firstResume) {
            com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            firstResume = true;
        } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
            com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
        }
    }
}
