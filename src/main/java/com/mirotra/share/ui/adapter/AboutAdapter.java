/*
 * Adapter section showing an about row and, when shouldShowDonate holds, a donate row after it.
 * Each row's view type is its layout id, which getViewFactories maps to the view holder to build.
 * getItemCount and getItemViewType each read the preferences on every call, so they agree only
 * while that state stays unchanged between calls.
 */
package com.mirotra.share.ui.adapter;

import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.adapter.MultiTypeAdapter;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.share.R;
import com.mirotra.share.preference.AppPreferences;
import com.mirotra.share.viewholder.AboutViewHolder;
import com.mirotra.share.viewholder.DonateViewHolder;

import java.util.Map;

import java8.util.Maps;
import java8.util.function.BiFunction;

public class AboutAdapter extends MultiTypeAdapter.AdapterSection {
    public AboutAdapter(ComponentRegistry componentRegistry) {
        super(componentRegistry);
    }

    private boolean shouldShowDonate() {
        return !AppPreferences.$.isInitStarted()
                && !AppPreferences.$.getState().donateHidden;
    }

    @Override
    public int getItemCount() {
        return 1 + (shouldShowDonate() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return R.layout.rv_item_about;
            case 1:
                if (shouldShowDonate()) {
                    return R.layout.rv_item_donate;
                } else {
                    // Position 1 with the donate row hidden can only come from a stale count, e.g.
                    // donateHidden flipped after getItemCount returned 2.
                    throw new IllegalArgumentException();
                }
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>>
    getViewFactories() {
        return Maps.of(
                R.layout.rv_item_about, AboutViewHolder::new,
                R.layout.rv_item_donate, DonateViewHolder::new
        );
    }

    @Override
    protected Object getItem(int position) {
        return null;
    }
}
