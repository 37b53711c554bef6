/*
 * Base for parts that a ComponentRegistry drives through lifecycle states and sets on its binding.
 * getBinding and getLifecycleObservable delegate to the BindingSource given through setComponent.
 * Both, and bindUntil, therefore work only after registration; before it the source is null.
 * bindUntil builds an AutoDispose converter whose scope ends at the first event matching a state,
 * or at a DETACH_FROM_MANAGER event on this component's own subject.
 */
package com.mirotra.lifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import android.databinding.ViewDataBinding;

public abstract class LifecycleComponent extends LifecycleDispatcher implements BindingSource {
    private BindingSource component;
    /**
     * A PublishSubject replays nothing, so a bindUntil scope only sees manager events pushed after
     * it subscribes.
     */
    private final PublishSubject<ManagerEvent> lifecycleSubject =
            PublishSubject.create();

    /**
     * For example, bindUntil(LifecycleState.Pause) ends the subscription on FragmentEvent.PAUSE or
     * ActivityEvent.PAUSE, or on a detach event, whichever comes first. ATTACH events are filtered
     * out and never end it.
     */
    public <T> com.uber.autodispose.AutoDisposeConverter<T> bindUntil(final LifecycleState until) {
        return
                com.uber.autodispose.AutoDispose.autoDisposable(
                        getLifecycleObservable()
                                .filter(EventStatePredicate.of(until))
                                .mergeWith(
                                        lifecycleSubject
                                                .filter(ManagerEventPredicate.of(ManagerEvent.DETACH_FROM_MANAGER)))
                                .firstElement());
    }

    /**
     * Called by ComponentRegistry.addComponents before attachToManager and before any state is
     * dispatched.
     */
    void setComponent(final BindingSource component) {
        this.component = component;
    }

    /**
     * ComponentRegistry passes this value as the variable id to setVariable on the binding.
     */
    public abstract int getLayoutResId();

    /**
     * Pushes ATTACH_TO_MANAGER once per addComponents call that includes this component.
     */
    final void attachToManager() {
        lifecycleSubject.onNext(ManagerEvent.ATTACH_TO_MANAGER);
    }

    @Override
    public <B extends ViewDataBinding> B getBinding() {
        return component.getBinding();
    }

    @Override
    public Observable<Enum> getLifecycleObservable() {
        return component.getLifecycleObservable();
    }

    /**
     * Events pushed on lifecycleSubject. Only DETACH_FROM_MANAGER ends bindUntil scopes.
     */
    enum ManagerEvent {
        ATTACH_TO_MANAGER,
        DETACH_FROM_MANAGER
    }
}
