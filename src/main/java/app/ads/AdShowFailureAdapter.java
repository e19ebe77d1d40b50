package app.ads;

/**
 * Reports the ad failure callback to the flow listener.
 */
public class AdShowFailureAdapter extends w6.a_2 {

    public final AdFlowListener listener;

    public AdShowFailureAdapter(AdFlowListener listener) {
        this.listener = listener;
    }

    /**
     * Error details are dropped, so show failures look like any other failure.
     */
    @Override
    public void c(w6.j_2 loadAdError) {
        listener.onFailure();
    }
}
