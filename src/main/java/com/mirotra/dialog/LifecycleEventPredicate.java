package com.mirotra.dialog;

import a.b.d.h;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
final class LifecycleEventPredicate implements h {

    private final com.a.a.a.a_2 action;

    private LifecycleEventPredicate(com.a.a.a.a_2 action) {
        this.action = action;
    }

    static h of(com.a.a.a.a_2 action) {
        return new LifecycleEventPredicate(action);
    }

    @Override
    public boolean a(Object value) {
        // A null value yields false; a value of another type throws ClassCastException at the
        // cast.
        return action.equals((com.a.a.a.a_2) value);
    }

}
