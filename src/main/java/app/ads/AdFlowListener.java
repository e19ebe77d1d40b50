package app.ads;

/**
 * Callback interface for ad flow events.
 */
public interface AdFlowListener {

    /** Invoked when the ad fails to load or show, or no ad is available. */
    void onFailure();

    /** Invoked when loading indicator should be displayed. */
    void onLoading();

    /** Invoked when the ad is shown. */
    void onShown();

    /** Invoked when the flow may continue: after the ad is dismissed, or when no ad is shown. */
    void onContinue();

    void onSkipped();
}
