/*
 * Consumer that adds each element to a set it holds by reference. Its factory is typed for
 * LifecycleComponent streams, and ComponentRegistry uses it to register components. Other elements
 * throw ClassCastException.
 */
package com.mirotra.lifecycle;

import java.util.Set;

import java8.util.function.Consumer;

final class SetCollectConsumer implements Consumer {

    private final Set set;

    private SetCollectConsumer(final Set set) {
        this.set = set;
    }

    static Consumer<LifecycleComponent> create(final Set set) {
        return new SetCollectConsumer(set);
    }

    @Override
    public void accept(final Object o) {
        set.add((LifecycleComponent) o);
    }
}
