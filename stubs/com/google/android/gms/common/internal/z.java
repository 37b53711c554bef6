package com.google.android.gms.common.internal;

/**
 * Stand-in for the request that ISignInService's call 5 passes.
 */
public class z extends com.google.android.gms.c.a.Payload {
    public static final Creator<z> CREATOR = creator(z::new, z.class);
}
