package com.mirotra.share.ui.adapter;

import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.adapter.MultiTypeAdapter;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.share.R;
import com.mirotra.share.preference.AppPreferences;
import com.mirotra.share.viewholder.DisableViewHolder;
import com.mirotra.share.viewholder.SettingsViewHolder;

import java.util.Map;

import java8.util.Maps;
import java8.util.function.BiFunction;

public class BrandingAdapter extends MultiTypeAdapter.AdapterSection {
    public BrandingAdapter(ComponentRegistry componentRegistry) {
        super(componentRegistry);
    }

    @Override
    public int getItemCount() {
        // The branding row is always shown. The how-to row at position 1 appears only when
        // howToVisible is set.
        return 1
                + (
                AppPreferences.$.getState().howToVisible
                        ? 1
                        : 0
        );
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return R.layout.rv_item_branding;
            case 1:
                // howToVisible is not checked here, so this relies on getItemCount leaving out
                // position 1 when it is off.
                return R.layout.rv_item_how_to;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Object getItem(int position) {
        return null;
    }

    @Override
    protected Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>>
    getViewFactories() {
        return Maps.of(
                R.layout.rv_item_branding, SettingsViewHolder::new,
                R.layout.rv_item_how_to, DisableViewHolder::new
        );
    }
}
