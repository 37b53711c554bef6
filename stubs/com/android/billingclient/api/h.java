package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play billing listener that hears the result of each purchase.
 */
public interface h {
    void a(int responseCode, List<g> purchases);
}
