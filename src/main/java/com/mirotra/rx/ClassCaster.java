package com.mirotra.rx;

import a.b.d.f;

@SuppressWarnings({"unused", "rawtypes"})
final class ClassCaster implements f {

    private final Class type;

    private ClassCaster(Class type) {
        this.type = type;
    }

    static f of(Class type) {
        return new ClassCaster(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object a(Object value) {
        // Throws ClassCastException for values not of type; null is returned unchanged.
        return type.cast(value);
    }
}
