/*
 * Shows the branding row, binding the shared LayoutHelper instance as its model once in the
 * constructor. bind is empty, so the row depends only on that model and the layout.
 */
package com.mirotra.share.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.binding.BrandingItemBinding;

public class SettingsViewHolder extends BaseVMViewHolder<Object> {

    private final BrandingItemBinding binding;

    public SettingsViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(BrandingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        binding = getBinding();
        binding.setModel(LayoutHelper.getInstance(binding.getRoot().getContext()));
    }

    @Override
    protected void bind(Object item, int position) {

    }

}
