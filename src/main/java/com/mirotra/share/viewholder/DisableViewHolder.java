/*
 * Shows the how-to card with a close button. Closing clears the howToVisible flag in the app
 * preference state and tells the adapter to remove this row; bind does nothing because the content
 * is fixed.
 */
package com.mirotra.share.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.binding.HowToItemBinding;
import com.mirotra.share.preference.AppPreferences;

public class DisableViewHolder extends BaseVMViewHolder<Object> {

    private final HowToItemBinding binding;

    public DisableViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(HowToItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        binding = getBinding();
        binding.setModel(LayoutHelper.getInstance(binding.getRoot().getContext()));

        binding.close.setOnClickListener(view -> disableItem());
    }

    private void disableItem() {
        AppPreferences.$.getState().howToVisible = false;
        // The position is read at click time rather than at bind time, so it reflects where the
        // row sits now.
        getAdapter().getAdapter().notifyItemRemoved(getAdapterPosition());
    }

    @Override
    protected void bind(Object item, int position) {

    }

}
