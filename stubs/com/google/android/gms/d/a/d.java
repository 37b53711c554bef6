package com.google.android.gms.d.a;

/**
 * Stand-in for the request that ISignInService's call 3 passes.
 */
public class d extends com.google.android.gms.c.a.Payload {
    public static final Creator<d> CREATOR = creator(d::new, d.class);
}
