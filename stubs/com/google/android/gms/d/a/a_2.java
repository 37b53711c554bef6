package com.google.android.gms.d.a;

/**
 * Stand-in for the response that ISignInCallbacks' call 3 passes.
 */
public class a_2 extends com.google.android.gms.c.a.Payload {
    public static final Creator<a_2> CREATOR = creator(a_2::new, a_2.class);
}
