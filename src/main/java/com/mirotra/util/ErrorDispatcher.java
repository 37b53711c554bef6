/*
 * Passes each Throwable to every consumer in a static listener set, in no fixed order;
 * ObservableRunner and AutoDismissDialogBuilder send their stream errors here.
 */
package com.mirotra.util;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public class ErrorDispatcher {
    private static final Set<Consumer<Throwable>> listeners = new HashSet<>();

    public static void dispatch(Throwable throwable) {
        if (throwable instanceof CancellationException) {
        } else { // 未知错误
        }

        StreamSupport.stream(listeners).forEach(throwableConsumer -> throwableConsumer.accept(throwable));
    }

}
