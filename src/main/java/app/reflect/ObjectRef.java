/*
 * Mutable box around one value of type T that code can share and update; toString prints the
 * value, or "null".
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {

    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
