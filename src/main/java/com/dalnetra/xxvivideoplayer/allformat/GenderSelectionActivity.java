/*
 * Lets the user pick one of two gender tiles and continue. Each tile tap records its choice in
 * selectedGender and swaps the two icons' selected and unselected backgrounds. The next button
 * refuses to continue until a choice exists, then hands control to the ads manager with a
 * TaskDispatcher built from the listener. The native ad block and back handling follow the same
 * preference-driven pattern as the other screens here.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import app.callbacks.TaskDispatcher;

public class GenderSelectionActivity extends AppCompatActivity {
    public LinearLayout maleButton;
    public LinearLayout femaleButton;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    /**
     * Null until a tile is tapped, then "male" or "female". The last tap wins.
     */
    public String selectedGender;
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

        setContentView(R.layout.gender_selection_activity);

        maleButton = findViewById(R.id.ll_male_gender);
        femaleButton = findViewById(R.id.ll_female_gender);
        maleIcon = findViewById(R.id.ivMale);
        femaleIcon = findViewById(R.id.ivFemale);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both icons are reset on every tap, so only the last tapped tile shows as
                // selected.
                selectedGender = "male";
                maleIcon.setBackgroundResource(R.drawable.male_card_selected);
                femaleIcon.setBackgroundResource(R.drawable.female_card_unselected);
            }
        });
        femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGender = "female";
                femaleIcon.setBackgroundResource(R.drawable.female_card_selected);
                maleIcon.setBackgroundResource(R.drawable.male_card_unselected);
            }
        });

        findViewById(R.id.btn_gender_next).setOnClickListener(new ContinueClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for null, so tapping next before choosing a tile only
                // shows the toast.
                if (TextUtils.isEmpty(selectedGender)) {
                    Toast.makeText(GenderSelectionActivity.this, "Please Choose Gender!", Toast.LENGTH_SHORT).show();
                } else {
                    // The TaskDispatcher receives this ContinueClickListener, whose activity field
                    // gives it the screen.
                    com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showWebAd(GenderSelectionActivity.this, true, new TaskDispatcher(this));
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // key_is_native_start defaults to false, which hides the container and requests no ad.
        // When it is on, the first resume always requests an ad, and later ones do so only while
        // key_reload_back (default true) stays on.
        if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_native_start", false)) {
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
            if (!firstResume) {
                com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
                firstResume = true;
            } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_reload_back", true)) {
                com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager.showNativeAd(this, getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", MODE_PRIVATE).getBoolean("key_is_start_native_large", false));
            }
        } else {
            findViewById(R.id.container_native_item).setVisibility(View.GONE);
        }
    }

    /**
     * Gives the next button's listener a type whose instances carry a final reference to this
     * activity.
     */
    public abstract class ContinueClickListener implements View.OnClickListener {
        public final GenderSelectionActivity activity = GenderSelectionActivity.this;
    }
}
