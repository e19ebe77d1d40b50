package com.facebook.login;

import android.view.View;

import com.dalnetra.xxvivideoplayer.allformat.Exit_Screen_Activity;

/**
 * Cancel on the exit screen: closes it and returns to the screen below.
 */
public final class g_2 implements View.OnClickListener {
    public final Exit_Screen_Activity activity;

    public g_2(Exit_Screen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
