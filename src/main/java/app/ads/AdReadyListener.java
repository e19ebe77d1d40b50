/*
 * One-method callback interface with no arguments and no result.
 */
package app.ads;

public interface AdReadyListener {

    void onReady();
}
