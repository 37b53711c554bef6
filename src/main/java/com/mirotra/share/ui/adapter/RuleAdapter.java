/*
 * Adapter section listing the rules from UrlRules.$ between a title row and an add row, so n rules
 * give n + 2 rows. Position 0 is the title, positions 1 to n show rule position - 1, and position
 * n + 1 is the add row. getItem follows the same layout and returns null for the title and add
 * rows. Row types are layout ids that getViewFactories maps to view holders.
 */
package com.mirotra.share.ui.adapter;

import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.adapter.MultiTypeAdapter;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.share.R;
import com.mirotra.share.preference.UrlRules;
import com.mirotra.share.viewholder.HeaderViewHolder;
import com.mirotra.share.viewholder.RuleListViewHolder;
import com.mirotra.share.viewholder.ShareViewHolder;

import java.util.Map;

import java8.util.Maps;
import java8.util.function.BiFunction;

public class RuleAdapter extends MultiTypeAdapter.AdapterSection {
    public RuleAdapter(ComponentRegistry componentRegistry) {
        super(componentRegistry);
    }

    @Override
    public int getItemCount() {
        return 2
                + UrlRules.$.getRules().size(); // 规则数目
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.rv_item_rule_title; // 第一个是标题
        } else {
            // With 3 rules, positions 1 to 3 are rules and 4 exceeds the size, so it is the add
            // row; the list is re-read on each call.
            if (position > UrlRules.$.getRules().size()) {
                return R.layout.rv_item_rule_add;
            } else {
                return R.layout.rv_item_rule;
            }
        }
    }

    @Override
    protected Map<Integer, BiFunction<ViewGroup, ComponentRegistry, BaseVMViewHolder>>
    getViewFactories() {
        return Maps.of(
                R.layout.rv_item_rule_title, HeaderViewHolder::new,
                R.layout.rv_item_rule_add, ShareViewHolder::new,
                R.layout.rv_item_rule, RuleListViewHolder::new
        );
    }

    @Override
    protected Object getItem(int position) {
        if (position == 0) {
            return null;
        } else if (position > UrlRules.$.getRules().size()) {
            return null;
        } else {
            return UrlRules.$.getRules().get(position - 1);
        }
    }
}
