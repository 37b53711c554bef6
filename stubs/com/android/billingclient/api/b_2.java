package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Play billing client, which no registry serves here. A billing service is not
 * rebuilt: it answers unpaid. Connecting succeeds, and a purchase reports back that the user
 * cancelled it, unless a test has marked its sku as bought with {@link #setBoughtForTest}.
 */
public class b_2 {
    // Response codes of the billing service.
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private static final Set<String> bought = new LinkedHashSet<>();

    private final h listener;

    private b_2(h listener) {
        this.listener = listener;
    }

    /**
     * Test-only: from now on a purchase of these skus, and of no other, goes through, and queries
     * list them.
     */
    public static void setBoughtForTest(String... skus) {
        bought.clear();
        bought.addAll(Arrays.asList(skus));
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    /**
     * Starts the connection; the stand-in is connected at once.
     */
    public void a(d connectionListener) {
        connectionListener.a(OK);
    }

    /**
     * Launches a purchase; its result reaches the purchases listener on the main thread.
     */
    public void a(Activity activity, e params) {
        final boolean isBought = bought.contains(params.sku);
        final List<g> purchases = isBought ? purchases() : null;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(isBought ? OK : USER_CANCELED, purchases));
    }

    /**
     * The purchases owned so far: those that a test marked as bought.
     */
    public g.a_2 a(String skuType) {
        return new g.a_2(purchases());
    }

    /**
     * Ends the connection; the stand-in holds none.
     */
    public void a() {
    }

    private static List<g> purchases() {
        final List<g> purchases = new ArrayList<>();
        for (String sku : bought) {
            purchases.add(new g(sku));
        }
        return purchases;
    }

    public static class a_2 {
        private h listener;

        public a_2 a(h listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
