/*
 * Inflates the rule list title row. The row carries no data, so bind is empty and all content
 * comes from the layout.
 */
package com.mirotra.share.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.share.binding.RuleTitleBinding;

public class HeaderViewHolder extends BaseVMViewHolder<Object> {

    public HeaderViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(RuleTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
    }

    @Override
    protected void bind(Object item, int position) {

    }

}
