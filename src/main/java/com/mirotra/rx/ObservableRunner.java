package com.mirotra.rx;

import a.b.b_2;
import a.b.d.e;
import a.b.j;

import com.mirotra.util.ErrorDispatcher;

import java8.util.Objects;

public class ObservableRunner {

    public static void runOn(Runnable runnable, j scheduler) {
        runOn(runnable, scheduler, null);
    }

    public static void runOn(Runnable runnable, j scheduler, e<Throwable> errorHandler) {
        // A null errorHandler falls back to ErrorDispatcher.dispatch.
        e<Throwable> safeErrorHandler = Objects.requireNonNullElse(errorHandler, ErrorDispatcher::dispatch);
        // The emitted value is ignored; the lambda only runs runnable.
        b_2.a(0)
                .a(scheduler)
                .a(e -> runnable.run(), safeErrorHandler);
    }

}
