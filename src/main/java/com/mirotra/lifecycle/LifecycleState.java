/*
 * Ordered lifecycle states, each tied to a FragmentEvent, an ActivityEvent and a hook on
 * LifecycleDispatcher. Declaration order carries meaning: ordinals drive forward replay in
 * LifecycleDispatcher and lastStateOrdinal in ComponentRegistry, so reordering the constants
 * changes which hooks run.
 */
package com.mirotra.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java8.util.Optional;
import java8.util.function.Consumer;

public enum LifecycleState {
    Create(FragmentEvent.CREATE, ActivityEvent.CREATE, LifecycleDispatcher::onCreateCalled),
    /**
     * A null ActivityEvent means activity streams never match this state. It arises only from
     * FragmentEvent.CREATE_VIEW, and likewise DestroyView only from FragmentEvent.DESTROY_VIEW.
     */
    CreateView(FragmentEvent.CREATE_VIEW, null, LifecycleDispatcher::onCreateViewCalled),
    Start(FragmentEvent.START, ActivityEvent.START, LifecycleDispatcher::onStartCalled),
    Resume(FragmentEvent.RESUME, ActivityEvent.RESUME, LifecycleDispatcher::onResumeCalled),
    Pause(FragmentEvent.PAUSE, ActivityEvent.PAUSE, LifecycleDispatcher::onPauseCalled),
    Stop(FragmentEvent.STOP, ActivityEvent.STOP, LifecycleDispatcher::onStopCalled),
    DestroyView(FragmentEvent.DESTROY_VIEW, null, LifecycleDispatcher::onDestroyViewCalled),
    Destroy(FragmentEvent.DESTROY, ActivityEvent.DESTROY, LifecycleDispatcher::onDestroyCalled);

    public final FragmentEvent lifecycleEvent;
    public final ActivityEvent frameworkEvent;
    public final Consumer<LifecycleDispatcher> callback;

    LifecycleState(final FragmentEvent lifecycleEvent,
                   final ActivityEvent frameworkEvent,
                   final Consumer<LifecycleDispatcher> callback) {
        this.lifecycleEvent = lifecycleEvent;
        this.frameworkEvent = frameworkEvent;
        this.callback = callback;
    }

    /**
     * Runs this state's hook on the given dispatcher without touching its recorded state.
     */
    void dispatch(final LifecycleDispatcher manager) {
        callback.accept(manager);
    }

    boolean matches(final Object state) {
        // A null input gives false. Otherwise the input must equal one of the two events. For
        // example, FragmentEvent.STOP and ActivityEvent.STOP both match Stop and no other state.
        return Optional.ofNullable(state)
                .filter(o -> o.equals(lifecycleEvent) || o.equals(frameworkEvent))
                .isPresent();
    }
}
