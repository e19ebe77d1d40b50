/*
 * Builds the status downloader screen, a ViewPager with two fragment tabs fed through the inner
 * StatusPagerAdapter, whose parallel fragment and title lists give the count, page and tab label
 * for each position. onCreate attaches the tab layout, fills the adapter and then sets it. The
 * header arrow sends clicks into onBackPressed, which hands off to AppAdsManager.showBackAd. Every
 * resume makes the native ad area visible and asks for a small native ad, the first time always
 * and later only while key_reload_back allows.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import com.dalnetra.xxvivideoplayer.allformat.utility.CustomTabLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.status.StatusFragment;
import app.status.StatusesFragment;

import java.util.ArrayList;
import java.util.List;

public class StatusAppActivity extends AppCompatActivity {
    public ImageView backImage;

    public StatusPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public boolean nativeAdShown = false;

    /**
     * fragments and titles are matched by index, so each page needs one add to both lists in the
     * same order. getCount reads only fragments, so a missing title makes getPageTitle throw
     * IndexOutOfBoundsException for that position.
     */
    public class StatusPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public StatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    public void onBackPressed() {
        AppAdsManager.showBackAd(this, new ScreenNavigationCallback(this));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable d = AppCompatResources.getDrawable(StatusAppActivity.this, R.drawable.drawable_background_gradient);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(d);
        setContentView(R.layout.status_activity);

        ConnectivityManager cm = (ConnectivityManager) StatusAppActivity.this.getApplicationContext().getSystemService("connectivity");
        boolean internetPresent = false;
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        internetPresent = true;
                        break;
                    }
                }
            }
        }
        TextView header = findViewById(R.id.header);
        header.setText("Status Downloader");

        backImage = findViewById(R.id.iv_back);

        viewPager = findViewById(R.id.viewPager);
        ((CustomTabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // Both pages are added before setAdapter below, so the pager sees a count of 2 when it is
        // attached. Pages added after that would need notifyDataSetChanged.
        pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        StatusFragment statusFragment = new StatusFragment();
        pagerAdapter.fragments.add(statusFragment);
        pagerAdapter.titles.add("WhatsApp");
        StatusesFragment businessFragment = new StatusesFragment();
        pagerAdapter.fragments.add(businessFragment);
        pagerAdapter.titles.add("Business");
        viewPager.setAdapter(pagerAdapter);

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The arrow takes the same path as the system back key, so it also goes through
                // showBackAd.
                onBackPressed();
            }
        });
    }

    public void onResume() {
        super.onResume();
        try {
            // If status_activity has no container_native_item, findViewById returns null and
            // setVisibility throws. The catch swallows that, so the ad request below still runs.
            findViewById(R.id.container_native_item).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        if (!nativeAdShown) {
            // No key_is_native_start check gates this screen, and the ad is always requested with
            // false for the size flag.
            AppAdsManager.showNativeAd(this, false);
            nativeAdShown = true;
        } else if (getSharedPreferences("com.dalnetra.xxvivideoplayer.allformat", Context.MODE_PRIVATE).getBoolean("key_reload_back", true)) {
            if (pagerAdapter != null) {
                // Notify the pager's observer and all registered observers that the data changed
                pagerAdapter.notifyDataSetChanged();
            }
            AppAdsManager.showNativeAd(this, false);
        }
    }
}
