// Stand-in for the Facebook SDK's feature-check class (R8 name l_2) and its callback.
package com.facebook.internal;

public final class l_2 {
    public interface a_2 {
        void f(boolean enabled);
    }
}
