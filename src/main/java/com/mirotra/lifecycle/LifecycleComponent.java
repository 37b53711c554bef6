package com.mirotra.lifecycle;

import a.b.f_2;
import a.b.i.b_2;

import android.databinding.ViewDataBinding;

public abstract class LifecycleComponent extends LifecycleDispatcher implements BindingSource {
    /**
     * Set by ComponentRegistry.addComponents. Until then the two delegating getters throw
     * NullPointerException.
     */
    private BindingSource component;
    private final b_2<ManagerEvent> lifecycleSubject =
            b_2.f();

    /**
     * Joins the lifecycle stream, filtered to the events of until, with manager events filtered to
     * DETACH_FROM_MANAGER.
     */
    public <T> com.b.a.d<T> bindUntil(final LifecycleState until) {
        return
                com.b.a.c.a(
                        getLifecycleObservable()
                                .a(EventStatePredicate.of(until))
                                .b(
                                        lifecycleSubject
                                                .a(ManagerEventPredicate.of(ManagerEvent.DETACH_FROM_MANAGER)))
                                .d());
    }

    void setComponent(final BindingSource component) {
        this.component = component;
    }

    public abstract int getLayoutResId();

    /**
     * Called once per array entry in ComponentRegistry.addComponents, after setComponent.
     */
    final void attachToManager() {
        lifecycleSubject.a_(ManagerEvent.ATTACH_TO_MANAGER);
    }

    @Override
    public <B extends ViewDataBinding> B getBinding() {
        return component.getBinding();
    }

    @Override
    public f_2<Enum> getLifecycleObservable() {
        return component.getLifecycleObservable();
    }

    enum ManagerEvent {
        ATTACH_TO_MANAGER,
        DETACH_FROM_MANAGER
    }
}
