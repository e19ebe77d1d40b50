// Stand-in for the Facebook SDK's login client (R8 name q_2) and its request type.
package com.facebook.login;

public final class q_2 {
    public static final class d_2 {
    }
}
