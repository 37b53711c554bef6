package com.mirotra.lifecycle;

import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java8.util.Optional;
import java8.util.function.Consumer;

/**
 * Declaration order is the lifecycle order. Ordinals drive forward moves in LifecycleDispatcher
 * and catch-up in ComponentRegistry, so reordering changes which callbacks run.
 */
public enum LifecycleState {
    Create(b_2.CREATE, a_2.CREATE, LifecycleDispatcher::onCreateCalled),
    /**
     * No framework event, so this state matches only its own lifecycle event; the same holds for
     * DestroyView.
     */
    CreateView(b_2.CREATE_VIEW, null, LifecycleDispatcher::onCreateViewCalled),
    Start(b_2.START, a_2.START, LifecycleDispatcher::onStartCalled),
    Resume(b_2.RESUME, a_2.RESUME, LifecycleDispatcher::onResumeCalled),
    Pause(b_2.PAUSE, a_2.PAUSE, LifecycleDispatcher::onPauseCalled),
    Stop(b_2.STOP, a_2.STOP, LifecycleDispatcher::onStopCalled),
    DestroyView(b_2.DESTROY_VIEW, null, LifecycleDispatcher::onDestroyViewCalled),
    Destroy(b_2.DESTROY, a_2.DESTROY, LifecycleDispatcher::onDestroyCalled);

    public final b_2 lifecycleEvent;
    public final a_2 frameworkEvent;
    public final Consumer<LifecycleDispatcher> callback;

    LifecycleState(final b_2 lifecycleEvent,
                   final a_2 frameworkEvent,
                   final Consumer<LifecycleDispatcher> callback) {
        this.lifecycleEvent = lifecycleEvent;
        this.frameworkEvent = frameworkEvent;
        this.callback = callback;
    }

    void dispatch(final LifecycleDispatcher manager) {
        callback.accept(manager);
    }

    /**
     * Null matches no state. A null frameworkEvent never matches, because equals(null) is false.
     */
    boolean matches(final Object state) {
        return Optional.ofNullable(state)
                .filter(o -> o.equals(lifecycleEvent) || o.equals(frameworkEvent))
                .isPresent();
    }
}
