package com.facebook.internal;

import android.view.View;

import com.dalnetra.xxvivideoplayer.allformat.Exit_Screen_Activity;

/**
 * OK on the exit screen: finishes it and every activity below it in the task.
 */
public final class h0_2 implements View.OnClickListener {
    public final Exit_Screen_Activity activity;

    public h0_2(Exit_Screen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
