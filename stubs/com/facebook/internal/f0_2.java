// Stand-in for the Facebook SDK's Validate (R8 name).
package com.facebook.internal;

public final class f0_2 {
    public static void b(String arg, String name) {
        if (arg == null || arg.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
