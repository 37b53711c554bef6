/*
 * Runs a Runnable on a given RxJava Scheduler by emitting one placeholder item observed on that
 * scheduler and running the task in the subscriber.
 */
package com.mirotra.rx;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import com.mirotra.util.ErrorDispatcher;

import java8.util.Objects;

public class ObservableRunner {

    public static void runOn(Runnable runnable, Scheduler scheduler) {
        runOn(runnable, scheduler, null);
    }

    public static void runOn(Runnable runnable, Scheduler scheduler, Consumer<Throwable> errorHandler) {
        // A null handler falls back to ErrorDispatcher.dispatch; an exception thrown by the
        // runnable is passed to this handler.
        Consumer<Throwable> safeErrorHandler = Objects.requireNonNullElse(errorHandler, ErrorDispatcher::dispatch);
        Flowable.just(0)
                .observeOn(scheduler)
                .subscribe(e -> runnable.run(), safeErrorHandler);
    }

}
