/*
 * A RecyclerView adapter base that builds view holders from a map of view-type factories and
 * forwards binding and attach/detach events to BaseVMViewHolder. Subclasses supply the factory map
 * and getItem. createVMViewHolder builds each holder with the shared ComponentRegistry and links
 * it back to this adapter. Every holder it receives is cast to BaseVMViewHolder.
 */
package com.mirotra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mirotra.lifecycle.ComponentRegistry;

import java.util.Map;

import java8.util.Maps;
import java8.util.function.BiFunction;

public abstract class BaseVMAdapter extends RecyclerView.Adapter {

    private final ComponentRegistry componentRegistry;
    /**
     * Null until onAttachedToRecyclerView runs, and null again after onDetachedFromRecyclerView.
     */
    private RecyclerView recyclerView;

    public BaseVMAdapter(ComponentRegistry componentRegistry) {
        this.componentRegistry = componentRegistry;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVMViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseVMViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        this.recyclerView = rv;
    }

    /**
     * Calls super rather than onViewAttachedToWindow, because this class overrides that method to
     * call back here, and going through the override would recurse without end.
     */
    public void attachViewHolder(BaseVMViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    public void bindItem(BaseVMViewHolder viewHolder, int position) {
        // The same adapter position is passed both to getItem and to the holder.
        viewHolder.bind(getItem(position), position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Calls super for the same reason as attachViewHolder, so the overridden detach method is not
     * entered again.
     */
    public void detachViewHolder(BaseVMViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    /*------------------------------
    ------- Template Methods --------
    ------------------------------*/

    protected abstract Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>> getViewFactories();

    protected abstract Object getItem(int position);

    public BaseVMViewHolder createVMViewHolder(ViewGroup parent, int viewType) {
        BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder> factory =
                Maps.getOrDefault(getViewFactories(), viewType, null);
        if (factory != null) {
            // bindAdapter returns the holder itself, so the new holder leaves here already linked
            // to this adapter.
            return factory.apply(parent, componentRegistry).bindAdapter(this);
        } else {
            // A view type with no factory entry fails here, when its holder is created. An example
            // is a type that getItemViewType returns but the map lacks.
            throw new UnsupportedOperationException("Unknown vm type, id: " + viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachViewHolder((BaseVMViewHolder) holder);
    }

    public BaseVMAdapter getAdapter() {
        return this;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachViewHolder((BaseVMViewHolder) holder);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
