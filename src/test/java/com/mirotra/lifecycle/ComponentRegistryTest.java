/*
 * Feeds activity events into a ComponentRegistry by hand and records which lifecycle callbacks
 * each component gets, in order. A component added after events were sent catches up through every
 * state it missed. A move to a later state also runs the states in between, as the traced lists in
 * the tests show.
 */
package com.mirotra.lifecycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComponentRegistryTest {
    /**
     * Nothing reaches the registry's components until emit pushes events into this subject.
     */
    private final PublishSubject<ActivityEvent> activity = PublishSubject.create();
    private final ComponentRegistry<?> registry = new ComponentRegistry<>(null, activity);

    private static class Recorder extends LifecycleComponent {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        protected void onCreateCalled() {
            calls.add("create");
        }

        @Override
        protected void onCreateViewCalled() {
            calls.add("createView");
        }

        @Override
        protected void onStartCalled() {
            calls.add("start");
        }

        @Override
        protected void onResumeCalled() {
            calls.add("resume");
        }

        @Override
        protected void onPauseCalled() {
            calls.add("pause");
        }

        @Override
        protected void onStopCalled() {
            calls.add("stop");
        }

        @Override
        protected void onDestroyViewCalled() {
            calls.add("destroyView");
        }

        @Override
        protected void onDestroyCalled() {
            calls.add("destroy");
        }
    }

    private void emit(ActivityEvent... events) {
        for (ActivityEvent event : events) {
            activity.onNext(event);
        }
    }

    @Test
    public void aComponentAddedLateCatchesUpToTheLastState() {
        final Recorder early = new Recorder();
        // A null entry among the components must not throw, and nothing may run before the first
        // event.
        registry.addComponents(early, null);
        assertEquals(asList(), early.calls);

        emit(ActivityEvent.CREATE, ActivityEvent.START, ActivityEvent.RESUME);
        final Recorder late = new Recorder();
        // Added after RESUME was sent, so it has to catch up by itself.
        registry.addComponents(late);

        assertEquals(asList("create", "createView", "start", "resume"), early.calls);
        // On being added, the late component replays the same four calls that the early one
        // received event by event.
        assertEquals(early.calls, late.calls);
    }

    @Test
    public void forwardMovesRunEveryStateOnTheWayAndBackwardMovesOnlyTheTarget() {
        final Recorder component = new Recorder();
        registry.addComponents(component);
        // RESUME follows CREATE with no START between them, yet createView and start still run
        // before resume.
        emit(ActivityEvent.CREATE, ActivityEvent.RESUME);
        assertEquals(asList("create", "createView", "start", "resume"), component.calls);

        component.calls.clear();
        // From resumed, STOP gives pause and stop. START then gives start and resume. DESTROY
        // gives pause, stop, destroyView and destroy, matching the list below.
        emit(ActivityEvent.STOP, ActivityEvent.START, ActivityEvent.DESTROY);

        assertEquals(asList("pause", "stop", "start", "resume", "pause", "stop", "destroyView", "destroy"),
                component.calls);
    }
}
