/*
 * Mutable box around one long that code can share and update; toString prints the held value.
 */
package app.reflect;

import java.io.Serializable;

public final class LongRef implements Serializable {

    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
