package com.mirotra.rx;

import a.b.d.h;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
final class InstanceOfPredicate implements h {

    private final Class type;

    private InstanceOfPredicate(Class type) {
        this.type = type;
    }

    static h of(Class type) {
        return new InstanceOfPredicate(type);
    }

    @Override
    public boolean a(Object value) {
        // isInstance accepts subclasses and returns false for null, so null never matches.
        return type.isInstance(value);
    }

}
