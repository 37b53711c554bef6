/*
 * Combines RxJava's Disposable and CompletableObserver into one interface and adds no methods.
 */
package com.b.a.a;

import io.reactivex.CompletableObserver;

public interface a_2 extends io.reactivex.disposables.Disposable, CompletableObserver {
}
