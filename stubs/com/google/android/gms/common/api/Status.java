package com.google.android.gms.common.api;

/**
 * Stand-in for the status that ISignInCallbacks' calls 4, 6 and 7 pass.
 */
public class Status extends com.google.android.gms.c.a.Payload {
    public static final Creator<Status> CREATOR = creator(Status::new, Status.class);
}
