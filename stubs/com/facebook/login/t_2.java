// Stand-in for a Facebook SDK login class (R8 name t_2) whose static int g0 the code reads.
package com.facebook.login;

public final class t_2 {
    public static int g0;
}
