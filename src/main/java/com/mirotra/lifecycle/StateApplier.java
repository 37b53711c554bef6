/*
 * Consumer that moves one target component to each LifecycleState it receives. ComponentRegistry
 * feeds it the last recorded state so that a late component catches up.
 */
package com.mirotra.lifecycle;

import java8.util.function.Consumer;

final class StateApplier implements Consumer {

    private final LifecycleComponent target;

    private StateApplier(final LifecycleComponent target) {
        this.target = target;
    }


    static Consumer of(final LifecycleComponent target) {
        return new StateApplier(target);
    }

    @Override
    public void accept(final Object object) {
        target.moveToState((LifecycleState) object);
    }
}
