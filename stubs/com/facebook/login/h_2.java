// Stand-in for the Facebook SDK's device-login dialog (R8 name h_2).
package com.facebook.login;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.SdkException;

public abstract class h_2 {
    public final AtomicBoolean v0 = new AtomicBoolean();
    public c_2 y0;
    public q_2.d_2 B0;

    public abstract void v0();

    public abstract void w0(SdkException exception);

    public abstract void x0(String accessToken, long expiresIn, long dataAccessExpiresIn);

    public abstract void z0();

    public abstract void B0(q_2.d_2 request);

    public static final class c_2 {
        public String h;
    }
}
