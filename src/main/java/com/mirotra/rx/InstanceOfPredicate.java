/*
 * RxJava predicate that passes a value only when it is an instance of the class given to of();
 * values of other types fail, so EventBus drops them for that subscriber.
 */
package com.mirotra.rx;

import io.reactivex.functions.Predicate;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
final class InstanceOfPredicate implements Predicate {

    private final Class type;

    private InstanceOfPredicate(Class type) {
        this.type = type;
    }

    static Predicate of(Class type) {
        return new InstanceOfPredicate(type);
    }

    @Override
    public boolean test(Object value) {
        return type.isInstance(value);
    }

}
