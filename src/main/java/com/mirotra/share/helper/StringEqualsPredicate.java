/*
 * A java8 Predicate that is true when the tested value equals the fixed string. A null value gives
 * false, and a value that is not a String throws ClassCastException; UriUtils uses it to match
 * query names.
 */
package com.mirotra.share.helper;

import android.support.annotation.NonNull;

import java8.util.function.Predicate;

final class StringEqualsPredicate implements Predicate {

    private final String expect;

    private StringEqualsPredicate(@NonNull String expect) {
        this.expect = expect;
    }

    static Predicate equalsTo(@NonNull String expected) {
        return new StringEqualsPredicate(expected);
    }

    @Override
    public boolean test(Object t) {
        return expect.equals((String) t);
    }

}
