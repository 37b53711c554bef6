package com.android.billingclient.api;

/**
 * Stand-in for the Play billing purchase parameters: the sku to buy.
 */
public class e {
    final String sku;

    private e(String sku) {
        this.sku = sku;
    }

    public static a_2 h() {
        return new a_2();
    }

    public static class a_2 {
        private String sku;

        public a_2 a(String sku) {
            this.sku = sku;
            return this;
        }

        /**
         * The sku type; the stand-in sells one type only.
         */
        public a_2 b(String type) {
            return this;
        }

        public e a() {
            return new e(sku);
        }
    }
}
