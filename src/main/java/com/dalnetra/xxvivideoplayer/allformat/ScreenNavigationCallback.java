/*
 * One AdReadyListener for many screens. Each constructor stores a fixed kind and its argument, and
 * onReady switches on kind to run that screen's next step after the ad. Kinds 5 to 8 read
 * PrefsHelper flags to choose the next activity; kinds 0 to 4 share the default branch, a plain
 * back.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.ads.AdReadyListener;
import app.ads.PrefsHelper;

/**
 * Like TaskDispatcher, kind records which constructor ran and target holds its argument.
 */
public final class ScreenNavigationCallback implements AdReadyListener {

    public final int kind;
    public final Object target;

    @Override
    public void onReady() {
        // kind is final and set only by a constructor, so each cast below matches the type that
        // constructor took.
        switch (this.kind) {
            case 5: {
                HomeAppActivity activity = (HomeAppActivity) this.target;
                // With key_is_exit true, back on home opens Exit_Screen_Activity and home stays;
                // otherwise home goes back.
                if (PrefsHelper.getBoolean(activity, "key_is_exit", false)) {
                    activity.startActivity(new Intent(activity, Exit_Screen_Activity.class));
                } else {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 6: {
                HomeAppActivity.StatusClickListener listener = (HomeAppActivity.StatusClickListener) this.target;
                // listener.activity is the home screen the click listener was made for.
                listener.activity.startActivity(new Intent(listener.activity, StatusAppActivity.class));
                return;
            }
            case 7: {
                VideoQualitySelectionActivity.NextClickListener listener = (VideoQualitySelectionActivity.NextClickListener) this.target;
                // The first true flag wins, in the order video, extra, start, else home; for
                // example, video false, extra false and start true opens StartAppActivity.
                if (PrefsHelper.getBoolean(listener.activity, "key_video_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, VideoSelectionActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_is_extra_screens", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, ExtraActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_is_start_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, StartAppActivity.class));
                } else {
                    listener.activity.startActivity(new Intent(listener.activity, HomeAppActivity.class));
                }
                return;
            }
            case 8: {
                VideoSelectionActivity.NextClickListener listener = (VideoSelectionActivity.NextClickListener) this.target;
                // The same chain as kind 7, without the key_video_screen check.
                if (PrefsHelper.getBoolean(listener.activity, "key_is_extra_screens", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, ExtraActivity.class));
                } else if (PrefsHelper.getBoolean(listener.activity, "key_is_start_screen", false)) {
                    listener.activity.startActivity(new Intent(listener.activity, StartAppActivity.class));
                } else {
                    listener.activity.startActivity(new Intent(listener.activity, HomeAppActivity.class));
                }
                return;
            }
            // Kinds 0 to 4 land here: the extra, start, gender, status and folder screens, each a
            // ComponentActivity.
            default: {
                ComponentActivity activity = (ComponentActivity) this.target;
                // The dispatcher runs any registered OnBackPressedCallbacks and otherwise the
                // default Activity back, not an override of onBackPressed, so the ad flow is not
                // started again.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    /**
     * The overload chosen by the argument's static type sets the branch; for example, a
     * HomeAppActivity gives 5 and a StatusAppActivity gives 3.
     */
    public ScreenNavigationCallback(ExtraActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ScreenNavigationCallback(StartAppActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ScreenNavigationCallback(GenderSelectionActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ScreenNavigationCallback(StatusAppActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ScreenNavigationCallback(FolderVideoActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ScreenNavigationCallback(HomeAppActivity target) {
        this.kind = 5;
        this.target = target;
    }

    public ScreenNavigationCallback(HomeAppActivity.StatusClickListener target) {
        this.kind = 6;
        this.target = target;
    }

    public ScreenNavigationCallback(VideoQualitySelectionActivity.NextClickListener target) {
        this.kind = 7;
        this.target = target;
    }

    public ScreenNavigationCallback(VideoSelectionActivity.NextClickListener target) {
        this.kind = 8;
        this.target = target;
    }
}
