/*
 * Stream predicate that keeps elements of a given class. Each element must be a
 * LifecycleComponent, or the cast throws ClassCastException, and a null element yields false.
 */
package com.mirotra.lifecycle;

import java8.util.function.Predicate;

final class InstanceFilter implements Predicate {

    private final Class type;

    private InstanceFilter(final Class type) {
        this.type = type;
    }

    static Predicate of(final Class type) {
        return new InstanceFilter(type);
    }

    @Override
    public boolean test(Object o) {
        return type.isInstance((LifecycleComponent) o);
    }
}
