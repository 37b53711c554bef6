package com.google.android.gms.common.internal;

/**
 * Stand-in for the request that ISignInService's call 2 passes.
 */
public class b_2 extends com.google.android.gms.c.a.Payload {
    public static final Creator<b_2> CREATOR = creator(b_2::new, b_2.class);
}
