/*
 * Shares or rates the app from ExtraActivity, chosen by the action code fixed at construction: 0
 * shares, any other value rates.
 */
package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

import java.util.Objects;

import common.AppActions;

public final class ExtraClickListener implements View.OnClickListener {
    public final int action;
    public final ExtraActivity activity;

    public ExtraClickListener(ExtraActivity extraActivity, int i) {
        this.action = i;
        this.activity = extraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ExtraActivity extraActivity = this.activity;
                // A null activity throws NullPointerException here before the share call; the rate
                // branch checks the same way.
                Objects.requireNonNull(extraActivity);
                AppActions.shareApp(extraActivity);
                return;
            }
            default: {
                ExtraActivity extraActivity = this.activity;
                Objects.requireNonNull(extraActivity);
                AppActions.rateApp(extraActivity);
                return;
            }
        }
    }
}
