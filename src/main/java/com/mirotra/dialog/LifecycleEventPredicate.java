/*
 * RxJava predicate that passes only values equal to the ActivityEvent given to of(), narrowing an
 * activity lifecycle stream to one event such as DESTROY.
 */
package com.mirotra.dialog;

import io.reactivex.functions.Predicate;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
final class LifecycleEventPredicate implements Predicate {

    private final com.trello.rxlifecycle2.android.ActivityEvent action;

    private LifecycleEventPredicate(com.trello.rxlifecycle2.android.ActivityEvent action) {
        this.action = action;
    }

    static Predicate of(com.trello.rxlifecycle2.android.ActivityEvent action) {
        return new LifecycleEventPredicate(action);
    }

    @Override
    public boolean test(Object value) {
        // A value that is not an ActivityEvent throws ClassCastException here rather than
        // returning false.
        return action.equals((com.trello.rxlifecycle2.android.ActivityEvent) value);
    }

}
