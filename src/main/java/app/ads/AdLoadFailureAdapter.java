package app.ads;

/**
 * Reports the ad failure callback to the flow listener.
 */
public class AdLoadFailureAdapter extends w6.a_2 {

    public final AdFlowListener listener;

    public AdLoadFailureAdapter(AdFlowListener listener) {
        this.listener = listener;
    }

    /**
     * The error is ignored; every failure reaches the listener as onFailure.
     */
    @Override
    public void c(w6.j_2 loadAdError) {
        listener.onFailure();
    }
}
