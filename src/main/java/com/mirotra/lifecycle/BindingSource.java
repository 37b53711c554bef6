package com.mirotra.lifecycle;

import a.b.f_2;

import android.databinding.ViewDataBinding;

/**
 * The caller picks the binding type, so a wrong choice fails only where the result is used.
 */
interface BindingSource {
    <B extends ViewDataBinding> B getBinding();

    f_2<Enum> getLifecycleObservable();
}
