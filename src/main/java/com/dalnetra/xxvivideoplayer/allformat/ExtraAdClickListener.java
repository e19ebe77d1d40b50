/*
 * Handles two clicks on ExtraActivity, chosen by the action code fixed at construction. Code 0
 * shows a web ad through AppAdsManager with a TaskDispatcher built on the activity; any other code
 * opens the privacy policy.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

import java.util.Objects;

import app.callbacks.TaskDispatcher;
import com.dalnetra.xxvivideoplayer.allformat.myad.AppAdsManager;
import common.AppActions;

public final class ExtraAdClickListener implements View.OnClickListener {
    public final int action;
    public final ExtraActivity activity;

    public ExtraAdClickListener(ExtraActivity extraActivity, int i) {
        this.action = i;
        this.activity = extraActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the ad; every other value, negative ones included, falls to the
        // privacy-policy branch.
        switch (this.action) {
            case 0: {
                ExtraActivity extraActivity = this.activity;
                AppAdsManager.showWebAd(extraActivity, true, new TaskDispatcher(extraActivity));
                return;
            }
            default: {
                ExtraActivity extraActivity = this.activity;
                // A null activity fails here with NullPointerException before the policy call.
                Objects.requireNonNull(extraActivity);
                AppActions.openPrivacyPolicy(extraActivity);
                return;
            }
        }
    }
}
