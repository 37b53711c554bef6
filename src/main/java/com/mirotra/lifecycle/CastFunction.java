/*
 * Stream mapper that casts each element to a given class. An element that is not a
 * LifecycleComponent, or not of that class, throws ClassCastException.
 */
package com.mirotra.lifecycle;

import java8.util.function.Function;

final class CastFunction implements Function {

    private final Class type;

    private CastFunction(final Class type) {
        this.type = type;
    }

    static Function of(final Class type) {
        return new CastFunction(type);
    }

    @Override
    public Object apply(Object object) {
        return type.cast((LifecycleComponent) object);
    }
}
