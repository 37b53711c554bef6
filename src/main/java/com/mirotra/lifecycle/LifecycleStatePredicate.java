/*
 * RxJava predicate that passes lifecycle events matching a given LifecycleState. An item that is
 * not an Enum throws ClassCastException.
 */
package com.mirotra.lifecycle;

final class LifecycleStatePredicate implements io.reactivex.functions.Predicate {

    private final LifecycleState state;

    private LifecycleStatePredicate(final LifecycleState state) {
        this.state = state;
    }

    static io.reactivex.functions.Predicate of(final LifecycleState state) {
        return new LifecycleStatePredicate(state);
    }

    @Override
    public boolean test(final Object o) {
        return state.matches((Enum) o);
    }
}
