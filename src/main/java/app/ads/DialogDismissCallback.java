package app.ads;

import androidx.annotation.NonNull;

/**
 * Dismisses the dialog if there is one, then always reports onFailure.
 */
public class DialogDismissCallback extends w6.a_2 {
    public final NativeInterstitialDialog dialog;
    public final AdFlowListener callback;

    public DialogDismissCallback(NativeInterstitialDialog dialog, AdFlowListener callback) {
        super();
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void c(@NonNull w6.j_2 adError) {
        // dialog may be null or already dismissed; onFailure still runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        callback.onFailure();
    }
}
