/*
 * Shows one URL rule as a card that expands for editing and collapses on back press, save, delete
 * or when another card opens. bind wraps each Rule in a fresh RuleViewModel that starts collapsed.
 * Expanding or collapsing posts a RuleChoice on the event bus, which other cards use to collapse
 * themselves and the add-rule row uses to toggle its button. A RuleHolder carrying this card's
 * exact Rule instance expands it, and while expanded the view model is registered as a back-press
 * handler of the activity.
 */
package com.mirotra.share.viewholder;


import android.content.Context;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mirotra.base.BaseActivity;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.rx.EventBus;
import com.mirotra.share.R;
import com.mirotra.share.binding.RuleItemBinding;
import com.mirotra.share.event.RuleChoice;
import com.mirotra.share.event.RuleHolder;
import com.mirotra.share.model.Rule;
import com.mirotra.share.preference.UrlRules;
import com.mirotra.util.ErrorDispatcher;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import java8.util.stream.IntStreams;

public class RuleListViewHolder extends BaseVMViewHolder<Rule> {

    private final RecyclerView.SmoothScroller scroller;
    private final RuleItemBinding binding;

    private RuleViewModel item;

    public RuleListViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(RuleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        binding = getBinding();
        binding.setApp(LayoutHelper.getInstance(binding.getRoot().getContext()));

        binding.urlInput.setEnabled(false);
        binding.appNameInput.setEnabled(false);
        binding.nameInput.setEnabled(false);

        // smooth scroller that brings an expanded card into view
        scroller = new LinearSmoothScroller(parent.getContext());
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // Collapses this card when another rule's card expands, so attached holders keep at most
        // one card open. The collapse goes through refresh, which also reloads pattern and domain
        // from the rule and drops unsaved edits to them.
        EventBus.getInstance().ofType(RuleChoice.class)
                .filter(choice -> choice.isEnabled() && item != null && !choice.matches(item.rule) && item.enabled)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(viewLifecycleObservable())
                .subscribe(choice -> item.refresh(), ErrorDispatcher::dispatch);
        // Matches by reference, so only the same Rule instance triggers expansion. An already
        // expanded card ignores the event.
        EventBus.getInstance().ofType(RuleHolder.class)
                .filter(holder -> item != null && holder.getRule() == item.rule && !item.enabled)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(viewLifecycleObservable())
                .subscribe(holder -> item.enable(), ErrorDispatcher::dispatch);
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        // Unregisters the view model so a card that has left the screen no longer takes back
        // presses.
        BaseActivity.from(binding.getRoot().getContext()).removeBackPressHandler(item);
    }

    @Override
    protected void bind(Rule item, int position) {
        // A new view model per bind means a recycled holder always shows its new rule collapsed,
        // whatever state the previous one was in.
        this.item = new RuleViewModel(binding.getRoot().getContext(), item);
        binding.setRule(this.item);
    }

    /**
     * Data-binding model behind one card. Its public title, pattern and domain fields hold working
     * values until save copies them into the rule; refresh resets pattern and domain from it.
     */
    public class RuleViewModel extends android.databinding.BaseObservable implements BaseActivity.BackPressHandler {

        private final Context context;
        private final Rule rule;
        public String title, pattern, domain;
        public boolean enabled;

        public RuleViewModel(Context c, Rule rule) {
            context = c;
            this.rule = rule;
            enabled = false;
            title = rule.getName();
            pattern = rule.getParamMatch();
            domain = rule.getDomainMatch();
        }

        private void setEnabled(boolean enabled) {
            applyEnabled(enabled, true);
        }

        private void applyEnabled(boolean enabled, boolean animated) {
            // Returning on an unchanged state avoids registering the back-press handler twice and
            // posting a repeated RuleChoice.
            if (enabled == this.enabled) {
                // no change
                return;
            }

            if (enabled) {
                BaseActivity.from(context).addBackPressHandler(this);
            } else {
                BaseActivity.from(context).removeBackPressHandler(this);
            }
            this.enabled = enabled;

            EventBus.getInstance().post(new RuleChoice(rule, this.enabled));

            if (animated) {
                notifyPropertyChanged(5);

                final android.support.constraint.ConstraintSet constraintSet = new android.support.constraint.ConstraintSet();
                constraintSet.clone(binding.cardLayout);
                final Transition transition = new AutoTransition();
                transition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        final StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager)
                                RuleListViewHolder.this.getAdapter().getRecyclerView().getLayoutManager();
                        final int position = RuleListViewHolder.this.getAdapterPosition();
                        // After the animation, an expanded card that lies outside the visible
                        // range is smooth-scrolled into view; collapsing never scrolls.
                        final boolean willVisible = isPositionVisible(lm, position);
                        if (RuleViewModel.this.enabled && !willVisible) {
                            // scroll to show the expanded card
                            scroller.setTargetPosition(position);
                            lm.startSmoothScroll(scroller);
                        }
                    }
                });
                // beginDelayedTransition must come before applyTo, because it captures the current
                // layout as the start state and animates to what the next layout pass produces.
                TransitionManager.beginDelayedTransition(RuleListViewHolder.this.getAdapter().getRecyclerView(), transition);
                constraintSet.applyTo(binding.cardLayout);
            }
        }

        private boolean isPositionVisible(StaggeredGridLayoutManager layoutManager, int position) {
            final int spanCount = layoutManager.getSpanCount();
            final int[] firstVisibleItemSpan = new int[spanCount];
            layoutManager.findFirstVisibleItemPositions(firstVisibleItemSpan);

            // Each span reports its first and last visible positions, with -1 for a span showing
            // nothing, and those are dropped before taking the min and max. For example, firsts
            // [4, -1] and lasts [9, -1] give the range 4..9, so position 11 counts as hidden. If
            // every span reports -1, the range falls back to 0 up to the item count, and any
            // position counts as visible.
            final int firstVisibleItemPosition = IntStreams.of(firstVisibleItemSpan)
                    .filter(i -> i != -1)
                    .min()
                    .orElse(0);

            final int[] lastVisibleItemSpan = new int[spanCount];
            layoutManager.findLastVisibleItemPositions(lastVisibleItemSpan);
            final int lastVisibleItemPosition = IntStreams.of(lastVisibleItemSpan)
                    .filter(i -> i != -1)
                    .max()
                    .orElse(RuleListViewHolder.this.getAdapter().getAdapter().getItemCount());

            return position >= firstVisibleItemPosition
                    && position <= lastVisibleItemPosition;
        }

        private void validatePatterns() {
            try {
                // Each pattern is checked on its own, so each bad one gets its own toast; for
                // example, a pattern of "(" shows the rule error. The values have already been
                // saved by this point.
                Pattern.compile(pattern);
            } catch (PatternSyntaxException e) {
                me.drakeet.support.toast.ToastCompat.makeText(context, R.string.toast_rule_syntax_error, Toast.LENGTH_SHORT).show();
            }
            try {
                Pattern.compile(domain);
            } catch (PatternSyntaxException e) {
                me.drakeet.support.toast.ToastCompat.makeText(context, R.string.toast_domain_syntax_error, Toast.LENGTH_SHORT).show();
            }
        }

        public void enable() {
            setEnabled(true);
        }

        @Override
        public boolean handleBackPress() {
            // Reports true only when there was an open card to close; on a collapsed card,
            // setEnabled(false) does nothing.
            final boolean backPressHandled = enabled;
            setEnabled(false);

            return backPressHandled;
        }

        public void save() {
            // Collapses first with animation, then copies the working fields into the rule and
            // persists all rules through UrlRules.
            setEnabled(false);
            rule.setParamMatch(pattern);
            rule.setDomainMatch(domain);
            rule.setName(title);
            UrlRules.$.saveRules();

            validatePatterns();
        }

        public void delete() {
            // Collapses without animation because the row is about to be removed. The RuleChoice
            // this still posts lets the add-rule row show its button again.
            applyEnabled(false, false);
            UrlRules.$.removeRule(rule);
            RuleListViewHolder.this.getAdapter().getAdapter().notifyItemRemoved(RuleListViewHolder.this.getAdapterPosition());
        }

        public void refresh() {
            setEnabled(false);
            pattern = rule.getParamMatch();
            domain = rule.getDomainMatch();
            RuleViewModel.this.notifyChange();
        }
    }
}
