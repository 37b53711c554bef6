package com.google.android.gms.d.a;

/**
 * Stand-in for the request that ISignInService's call 10 passes.
 */
public class h extends com.google.android.gms.c.a.Payload {
    public static final Creator<h> CREATOR = creator(h::new, h.class);
}
