/*
 * A RecyclerView view holder base that keeps a data binding, the shared ComponentRegistry and its
 * owning adapter, and ties detach events to a cached lifecycle value read back by
 * viewLifecycleObservable.
 */
package com.mirotra.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.rx.TimedCache;

public abstract class BaseVMViewHolder<M> extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;
    private final ComponentRegistry componentRegistry;
    private BaseVMAdapter adapter;

    public BaseVMViewHolder(ViewDataBinding binding, ComponentRegistry componentRegistry) {
        super(binding.getRoot());
        this.binding = binding;
        this.componentRegistry = componentRegistry;
    }

    protected abstract void bind(M item, int position);


    protected void onAttached(){

    }

    protected void onDetached(){
        // Stores under this holder and the lifecycle id. viewLifecycleObservable reads with the
        // same pair, so the two must keep using the same id.
        TimedCache.store(this, ResourceIds.Id.BaseVMViewHolder_ViewLifecycle);
    }

    public <T> com.uber.autodispose.AutoDisposeConverter<T> viewLifecycleObservable() {
        return TimedCache.getCachedSingle(this, ResourceIds.Id.BaseVMViewHolder_ViewLifecycle, false);
    }


    public BaseVMViewHolder<M> bindAdapter(BaseVMAdapter baseVMAdapter) {
        this.adapter = baseVMAdapter;
        return this;
    }

    public BaseVMAdapter getAdapter() {
        return adapter;
    }

    protected <B extends ViewDataBinding> B getBinding() {
        // This is an unchecked cast, so the caller picks B. A wrong type surfaces as a
        // ClassCastException where the result is assigned.
        return (B) binding;
    }

}
