/*
 * Exposes a typed data binding and a stream of raw lifecycle enum events.
 */
package com.mirotra.lifecycle;

import io.reactivex.Observable;

import android.databinding.ViewDataBinding;

interface BindingSource {
    <B extends ViewDataBinding> B getBinding();

    Observable<Enum> getLifecycleObservable();
}
