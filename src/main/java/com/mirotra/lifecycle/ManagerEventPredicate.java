/*
 * RxJava predicate that passes items equal to one ManagerEvent. Any other ManagerEvent yields
 * false, and an item of another type throws ClassCastException at the cast.
 */
package com.mirotra.lifecycle;

final class ManagerEventPredicate implements io.reactivex.functions.Predicate {

    private final LifecycleComponent.ManagerEvent state;

    private ManagerEventPredicate(final LifecycleComponent.ManagerEvent state) {
        this.state = state;
    }

    static io.reactivex.functions.Predicate of(final LifecycleComponent.ManagerEvent state) {
        return new ManagerEventPredicate(state);
    }

    @Override
    public boolean test(final Object o) {
        return state.equals(
                (LifecycleComponent.ManagerEvent) o);
    }
}
