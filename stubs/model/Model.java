// Stand-in for the Facebook SDK's on-device model; its key mapping is not known, so it is left unset.
package model;

import java.util.Map;

public class Model {
    public static Map KEY_MAPPING;

    public final Map weights;

    public Model(Map weights, Object marker) {
        this.weights = weights;
    }
}
