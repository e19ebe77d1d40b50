package com.dalnetra.xxvivideoplayer.allformat;

import android.view.View;

/**
 * OK on the exit screen: finishes it and every activity below it in the task.
 */
public final class ExitConfirmClickListener implements View.OnClickListener {
    public final Exit_Screen_Activity activity;

    public ExitConfirmClickListener(Exit_Screen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
