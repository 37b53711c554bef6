/*
 * Keeps the lifecycle components of one host in step with a lifecycle event stream and sets each
 * one on a data binding. The constructor subscribes once per LifecycleState. Each matching event
 * records that state's ordinal and moves every registered component to it, since every
 * LifecycleComponent is a LifecycleDispatcher. A component added later is first brought up to the
 * last recorded state. It is then set on the binding as the variable keyed by getLayoutResId, or
 * parked in pendingComponents until bind supplies a binding.
 */
package com.mirotra.lifecycle;

import io.reactivex.Observable;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.Set;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.RefStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public class ComponentRegistry<B extends ViewDataBinding> implements BindingSource {
    /**
     * A HashSet, so adding the same instance twice keeps one entry. addComponents still repeats
     * setComponent, attachToManager and the state catch-up for that instance.
     */
    private final Set<LifecycleComponent> components = new HashSet<>();
    private final Observable<Enum> lifecycleObservable;
    /**
     * Empty until the first bind. While it is empty, added components wait in pendingComponents.
     */
    private Optional<B> binding;
    /**
     * Components still to be set on a binding: those added before any bind, plus every registered
     * component when a new binding replaces an old one.
     */
    private final Set<LifecycleComponent> pendingComponents = new HashSet<>();
    private final Context context;
    /**
     * Ordinal of the last state seen on the stream, or -1 before any event. dispatchCurrentState
     * reads it.
     */
    private int lastStateOrdinal;

    public <R extends Enum> ComponentRegistry(final Context context,
                                              final Observable<R> lc) {
        this.binding = Optional.empty();
        this.lastStateOrdinal = -1;
        this.context = context;
        // An item that is not an Enum fails this cast, which ends the stream with an error.
        lifecycleObservable =
                lc.cast(Enum.class);
        // One subscription per state, eight in all. For example, ActivityEvent.RESUME passes only
        // the Resume filter, so lastStateOrdinal becomes 3 and every component is moved to Resume.
        RefStreams.of(LifecycleState.values())
                .forEach(state ->
                        lifecycleObservable
                                .filter(LifecycleStatePredicate.of(state))
                                .subscribe(e -> {
                                    lastStateOrdinal = state.ordinal();
                                    ofType(LifecycleDispatcher.class)
                                            .forEach(dispatcher -> dispatcher.moveToState(state));
                                }));
    }

    // Brings a newly added component up to the last state seen.
    private void dispatchCurrentState(final LifecycleComponent component) {
        // limit(ordinal + 1) followed by keeping the last element yields the state at
        // lastStateOrdinal. For example, ordinal 2 takes Create, CreateView and Start and keeps
        // Start, and moveToState then runs all three hooks on a new component. At -1, limit(0) is
        // empty and nothing runs.
        RefStreams.of(LifecycleState.values())
                .limit(lastStateOrdinal + 1)
                .reduce((s1, s2) -> s2)
                .ifPresent(StateApplier.of(component));
    }

    public ComponentRegistry bind(final B binding) {
        // On rebinding every registered component is set on the new binding again.
        if (this.binding.isPresent()) {
            pendingComponents.addAll(components);
        }

        // Optional.of rejects null, so bind(null) throws NullPointerException here.
        this.binding = Optional.of(binding);
        // Pending components are set on the new binding, and the pending set is then cleared, so
        // each component is set once per binding.
        StreamSupport.stream(pendingComponents)
                .forEach(component -> binding.setVariable(component.getLayoutResId(), component));
        pendingComponents.clear();
        return this;
    }

    /**
     * The stream is lazy and reads the live set, so consume it before components are added. Each
     * element must be a LifecycleComponent for the filter and cast to work.
     */
    public final <T> Stream<T> ofType(final Class<T> type) {
        return StreamSupport.stream(components)
                .filter(InstanceFilter.of(type))
                .map(CastFunction.of(type));
    }

    public void addComponents(final LifecycleComponent... instances) {
        // Null arguments are dropped. An empty or all-null call does nothing.
        final LifecycleComponent[] realInstances =
                RefStreams.of(instances)
                        .filter(Objects::nonNull)
                        .toArray(LifecycleComponent[]::new);

        // Each component passes through all three steps before the next one starts. It is added to
        // the set, then given this registry as its source, and only then attached. The order
        // matters because the component's getBinding and getLifecycleObservable delegate to that
        // source.
        RefStreams.of(realInstances)
                .peek(SetCollectConsumer.create(components))
                .peek(component -> component.setComponent(this))
                .forEach(LifecycleComponent::attachToManager);

        // The catch-up runs after every new component is attached, so lifecycle hooks fire before
        // the component is set on the binding.
        RefStreams.of(realInstances)
                .forEach(this::dispatchCurrentState);

        // With a binding, components are set on it at once. Without one, they wait in
        // pendingComponents for bind.
        binding
                .ifPresentOrElse(
                        b -> RefStreams.of(realInstances)
                                .forEach(component -> b.setVariable(component.getLayoutResId(), component)),
                        () -> RefStreams.of(realInstances)
                                .forEach(SetAddConsumer.create(pendingComponents)));
    }

    @Override
    public B getBinding() {
        // Throws NoSuchElementException until bind has been called.
        return binding.get();
    }

    @Override
    public final Observable<Enum> getLifecycleObservable() {
        // hide() returns a view of the stream that callers cannot cast back to its source type.
        return lifecycleObservable.hide();
    }
}
