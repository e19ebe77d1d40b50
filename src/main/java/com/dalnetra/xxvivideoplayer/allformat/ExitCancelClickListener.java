package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

/**
 * Cancel on the exit screen: closes it and returns to the screen below.
 */
public final class ExitCancelClickListener implements View.OnClickListener {
    public final Exit_Screen_Activity activity;

    public ExitCancelClickListener(Exit_Screen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
