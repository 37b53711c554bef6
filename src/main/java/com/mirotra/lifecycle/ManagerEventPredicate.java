package com.mirotra.lifecycle;

/**
 * Passes only the given manager event. A null never passes, and any other type throws
 * ClassCastException at the cast.
 */
final class ManagerEventPredicate implements a.b.d.h {

    private final LifecycleComponent.ManagerEvent state;

    private ManagerEventPredicate(final LifecycleComponent.ManagerEvent state) {
        this.state = state;
    }

    static a.b.d.h of(final LifecycleComponent.ManagerEvent state) {
        return new ManagerEventPredicate(state);
    }

    @Override
    public boolean a(final Object o) {
        return state.equals(
                (LifecycleComponent.ManagerEvent) o);
    }
}
