/*
 * Combines RxJava's Disposable and MaybeObserver into one interface and adds no methods.
 */
package com.b.a.a;

import io.reactivex.MaybeObserver;

public interface b_2 extends io.reactivex.disposables.Disposable, MaybeObserver {
}
