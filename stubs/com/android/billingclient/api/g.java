package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for a Play billing purchase: its sku, and the result of a query for purchases.
 */
public class g {
    private final String sku;

    g(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }

    public static class a_2 {
        private final List<g> purchases;

        a_2(List<g> purchases) {
            this.purchases = purchases;
        }

        public List<g> a() {
            return purchases;
        }
    }
}
