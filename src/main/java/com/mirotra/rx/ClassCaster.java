/*
 * RxJava map function that casts each value to the class given to of(); EventBus runs it after
 * InstanceOfPredicate, so it sees only matching values.
 */
package com.mirotra.rx;

import io.reactivex.functions.Function;

@SuppressWarnings({"unused", "rawtypes"})
final class ClassCaster implements Function {

    private final Class type;

    private ClassCaster(Class type) {
        this.type = type;
    }

    static Function of(Class type) {
        return new ClassCaster(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object value) {
        return type.cast(value);
    }
}
