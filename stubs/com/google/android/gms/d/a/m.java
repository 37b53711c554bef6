package com.google.android.gms.d.a;

/**
 * Stand-in for the sign-in response that ISignInCallbacks' call 8 passes.
 */
public class m extends com.google.android.gms.c.a.Payload {
    public static final Creator<m> CREATOR = creator(m::new, m.class);
}
