package app.ads;

/**
 * Reports the ad failure callback to the flow listener.
 */
public class AdDismissAdapter extends w6.a_2 {

    public final AdFlowListener listener;

    public AdDismissAdapter(AdFlowListener listener) {
        this.listener = listener;
    }

    /**
     * The error is dropped and the listener only ever receives onFailure.
     */
    @Override
    public void c(w6.j_2 loadAdError) {
        listener.onFailure();
    }
}
