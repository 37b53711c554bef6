package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for the signed-in account that ISignInCallbacks' call 7 passes.
 */
public class GoogleSignInAccount extends com.google.android.gms.c.a.Payload {
    public static final Creator<GoogleSignInAccount> CREATOR = creator(GoogleSignInAccount::new, GoogleSignInAccount.class);
}
