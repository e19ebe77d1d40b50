/*
 * Handles two clicks on StartAppActivity, chosen by the action code fixed at construction. Code 0
 * shows a web ad through AppAdsManager, with a TaskDispatcher built on the same activity; any
 * other code opens the privacy policy.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

import java.util.Objects;

import app.callbacks.TaskDispatcher;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import common.AppActions;

public final class StartAppAdClickListener implements View.OnClickListener {
    public final int action;
    public final StartAppActivity activity;

    public StartAppAdClickListener(StartAppActivity startAppActivity, int i) {
        this.action = i;
        this.activity = startAppActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the ad; every other value, negative ones included, reaches the default
        // branch.
        switch (this.action) {
            case 0: {
                StartAppActivity startAppActivity = this.activity;
                AppAdsManager.showWebAd(startAppActivity, true, new TaskDispatcher(startAppActivity));
                return;
            }
            default: {
                StartAppActivity startAppActivity = this.activity;
                // A null activity fails here with NullPointerException before the policy call.
                Objects.requireNonNull(startAppActivity);
                AppActions.openPrivacyPolicy(startAppActivity);
                return;
            }
        }
    }
}
