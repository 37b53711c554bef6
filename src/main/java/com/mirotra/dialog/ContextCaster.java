/*
 * Function for java8.util Optional.map that casts a Context to the class given to of();
 * AutoDismissDialogBuilder applies it only after ContextInstanceOfPredicate has checked the type.
 */
package com.mirotra.dialog;

import android.content.Context;

import java8.util.function.Function;

@SuppressWarnings({"unused", "rawtypes"})
final class ContextCaster implements Function {

    private final Class type;

    private ContextCaster(Class type) {
        this.type = type;
    }

    static Function of(Class type) {
        return new ContextCaster(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object context) {
        return type.cast((Context) context);
    }
}
