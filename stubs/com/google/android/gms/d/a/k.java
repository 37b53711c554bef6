package com.google.android.gms.d.a;

/**
 * Stand-in for the request that ISignInService's call 12 passes.
 */
public class k extends com.google.android.gms.c.a.Payload {
    public static final Creator<k> CREATOR = creator(k::new, k.class);
}
