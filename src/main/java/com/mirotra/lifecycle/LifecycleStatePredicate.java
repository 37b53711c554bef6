package com.mirotra.lifecycle;

/**
 * Passes an event equal to either event of the state. A null never passes, and a non-Enum throws
 * ClassCastException.
 */
final class LifecycleStatePredicate implements a.b.d.h {

    private final LifecycleState state;

    private LifecycleStatePredicate(final LifecycleState state) {
        this.state = state;
    }

    static a.b.d.h of(final LifecycleState state) {
        return new LifecycleStatePredicate(state);
    }

    @Override
    public boolean a(final Object o) {
        return state.matches((Enum) o);
    }
}
