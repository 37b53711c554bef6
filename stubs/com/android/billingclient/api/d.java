package com.android.billingclient.api;

/**
 * Stand-in for the Play billing connection listener: the setup result, then a lost connection.
 */
public interface d {
    void a(int responseCode);

    void a();
}
