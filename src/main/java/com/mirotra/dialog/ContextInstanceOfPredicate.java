/*
 * Predicate for java8.util Optional.filter that passes a Context only when it is an instance of
 * the class given to of(); a null value gives false.
 */
package com.mirotra.dialog;

import android.content.Context;

import java8.util.function.Predicate;

@SuppressWarnings({"unused", "rawtypes"})
final class ContextInstanceOfPredicate implements Predicate {

    private final Class type;

    private ContextInstanceOfPredicate(Class type) {
        this.type = type;
    }

    static Predicate of(Class type) {
        return new ContextInstanceOfPredicate(type);
    }

    @Override
    public boolean test(Object context) {
        return type.isInstance((Context) context);
    }
}
