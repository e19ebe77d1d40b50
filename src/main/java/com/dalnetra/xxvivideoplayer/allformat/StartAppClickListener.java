/*
 * Shares or rates the app from StartAppActivity, chosen by the action code fixed at construction:
 * 0 shares, any other value rates.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

import java.util.Objects;

import common.AppActions;

public final class StartAppClickListener implements View.OnClickListener {
    public final int action;
    public final StartAppActivity activity;

    public StartAppClickListener(StartAppActivity startAppActivity, int i) {
        this.action = i;
        this.activity = startAppActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                StartAppActivity startAppActivity = this.activity;
                // A null activity throws NullPointerException here before the share call; the rate
                // branch checks the same way.
                Objects.requireNonNull(startAppActivity);
                AppActions.shareApp(startAppActivity);
                return;
            }
            default: {
                StartAppActivity startAppActivity = this.activity;
                Objects.requireNonNull(startAppActivity);
                AppActions.rateApp(startAppActivity);
                return;
            }
        }
    }
}
