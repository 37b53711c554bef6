/*
 * The button creates a new rule through UrlRules and announces an insertion at this row's current
 * position. About 300 ms later it posts a RuleHolder so the new rule's card expands. While the row
 * is attached, the button's visibility follows every RuleChoice on the bus.
 */
package com.mirotra.share.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.rx.EventBus;
import com.mirotra.share.binding.RuleAddItemBinding;
import com.mirotra.share.event.RuleChoice;
import com.mirotra.share.event.RuleHolder;
import com.mirotra.share.model.Rule;
import com.mirotra.share.preference.UrlRules;

/**
 * "Add rule" row. Its button is hidden while the latest RuleChoice has a card enabled and shown
 * again when a card closes.
 */
public class ShareViewHolder extends BaseVMViewHolder<Object> implements View.OnClickListener {

    private final RuleAddItemBinding binding;

    public ShareViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(RuleAddItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        binding = getBinding();
        binding.button.setOnClickListener(this);
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        EventBus.getInstance().ofType(RuleChoice.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(viewLifecycleObservable())
                .subscribe(choice -> binding.button.setVisibility(choice.isEnabled() ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void bind(Object item, int position) {

    }

    @Override
    public void onClick(View view) {
        // The returned Rule is the same instance that RuleListViewHolder later matches by
        // reference when the RuleHolder arrives.
        final Rule rule = UrlRules.$.addRule(view.getContext());
        getAdapter().getAdapter().notifyItemInserted(getAdapterPosition());
        // The delay gives the inserted row time to be bound and attached. A rule card only listens
        // for RuleHolder while it is attached and only acts once its view model exists.
        binding.getRoot().postDelayed(() ->
                        EventBus.getInstance().post(new RuleHolder(rule)),
                300);
    }
}
