/*
 * Tracks the ordinal of the last state entered and runs the matching hook methods when moved, so
 * subclasses override only the hooks they need. It extends BaseObservable, so it can serve as a
 * data binding variable. For example, moving from -1 to Start runs Create, CreateView and Start.
 * Moving from Resume to Destroy runs Pause, Stop, DestroyView and Destroy. Moving from Destroy
 * back to Create runs Create alone.
 */
package com.mirotra.lifecycle;

import android.databinding.BaseObservable;

import java8.util.stream.RefStreams;

abstract class LifecycleDispatcher extends BaseObservable {
    /**
     * -1 means no state has been entered, so the first forward move starts replay at Create.
     */
    private int currentState = -1;

    // Moving forward runs every state passed on the way; moving back runs only the target state.
    void moveToState(final LifecycleState state) {
        final int nextState = state.ordinal();
        // Repeating the current state runs no hook.
        if (nextState == currentState) {
            return;
        }
        if (nextState > currentState) {
            RefStreams.of(LifecycleState.values())
                    .skip(currentState + 1)
                    .filter(s -> s.compareTo(state) <= 0)
                    .forEach(s -> s.dispatch(this));
        } else {
            state.dispatch(this);
        }
        // Updated only after dispatch, so hooks still see the previous state recorded.
        currentState = nextState;
    }

    protected void onCreateCalled() {
    }

    protected void onCreateViewCalled() {
    }

    protected void onStartCalled() {
    }

    protected void onResumeCalled() {
    }

    protected void onPauseCalled() {
    }

    protected void onStopCalled() {
    }

    protected void onDestroyViewCalled() {
    }

    protected void onDestroyCalled() {
    }
}
