/*
 * Turns any error passed to c into onFailure on the listener; the w6.j_2 details are not read.
 */
package app.ads;

import androidx.annotation.NonNull;

public class ErrorFallbackCallback extends w6.a_2 {

    public final AdFlowListener callback;

    public ErrorFallbackCallback(AdFlowListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void c(@NonNull w6.j_2 adError) {
        callback.onFailure();
    }
}
