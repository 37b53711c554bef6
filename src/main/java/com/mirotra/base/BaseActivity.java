/*
 * Extends RxAppCompatActivity with two services. A static lookup walks a Context's wrapper chain
 * to the BaseActivity that hosts it. A list of back-press handlers is consulted before the default
 * back action. The list is created in onCreate, and handlers are asked in the order they were
 * added. The first handler that returns true consumes the press; when none does, or before
 * onCreate has run, the superclass handles it.
 */
package com.mirotra.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collection;

import java8.util.Optional;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Null until onCreate runs. It is an ArrayList, so a handler added twice is asked twice.
     */
    private Collection<BackPressHandler> backPressHandlers;

    // Unwraps context wrappers until the hosting BaseActivity is found.
    public static BaseActivity from(final Context from) {
        // A null context, or a context that is neither a BaseActivity nor a ContextWrapper, ends
        // the walk with IllegalArgumentException naming its class, or "Null" for null. Each
        // ContextWrapper costs one step through getBaseContext.
        Context currentContext = from;
        while (!(currentContext instanceof BaseActivity)) {
            if (currentContext instanceof ContextWrapper) {
                currentContext = ((ContextWrapper) currentContext).getBaseContext();
            } else {
                final String className = Optional.ofNullable(currentContext)
                        .map(Object::getClass)
                        .map(Class::getName)
                        .orElse("Null");
                throw new IllegalArgumentException(className + " is not BaseActivity");
            }
        }
        return (BaseActivity) currentContext;
    }

    /**
     * Call only after onCreate, because the list is created there and is null before it.
     */
    public void addBackPressHandler(final BackPressHandler handler) {
        backPressHandlers.add(handler);
    }

    /**
     * Removes one occurrence, so a handler added twice stays registered once. The same onCreate
     * precondition applies.
     */
    public void removeBackPressHandler(final BackPressHandler handler) {
        backPressHandlers.remove(handler);
    }

    @Override
    public void onBackPressed() {
        // A handler must not add or remove handlers inside handleBackPress, because the for-each
        // loop is walking this same ArrayList.
        if (backPressHandlers != null)
            for (BackPressHandler handler : backPressHandlers)
                if (handler.handleBackPress())
                    return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so code that runs inside super.onCreate and adds a
        // handler would find the list still null.
        backPressHandlers = new ArrayList<>();
    }

    /**
     * Return true to consume the press and stop the search, or false to pass it to the next
     * handler.
     */
    public interface BackPressHandler {
        boolean handleBackPress();
    }
}
