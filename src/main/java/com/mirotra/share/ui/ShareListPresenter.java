/*
 * Fills the screen's RecyclerView with three sections, branding, rules and about, in a staggered
 * grid whose column count changes when LayoutHelper reports a size change. onCreateCalled creates
 * the binding, adapter and layout manager that later callbacks read, so it must run before resume
 * or any size callback. While the component is resumed, each RuleChoice event whose isEnabled() is
 * false triggers AsyncHelper.refresh on the binding's root. These events are delivered on the main
 * thread, and errors go to ErrorDispatcher.dispatch.
 */
package com.mirotra.share.ui;

import android.app.Activity;
import android.databinding.Observable;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.lifecycle.LifecycleComponent;
import com.mirotra.lifecycle.LifecycleState;
import com.mirotra.util.AsyncHelper;
import com.mirotra.util.DensityUtils;
import com.mirotra.util.ErrorDispatcher;
import com.mirotra.rx.EventBus;
import com.mirotra.adapter.ItemTypes;
import com.mirotra.adapter.MultiTypeAdapter;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.binding.ChildListBinding;
import com.mirotra.share.event.RuleChoice;
import com.mirotra.share.ui.adapter.AboutAdapter;
import com.mirotra.share.ui.adapter.BrandingAdapter;
import com.mirotra.share.ui.adapter.RuleAdapter;

public class ShareListPresenter extends LifecycleComponent {
    private final Activity activity;

    private ChildListBinding binding;
    private MultiTypeAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private final ComponentRegistry componentRegistry;

    public ShareListPresenter(Activity activity, ComponentRegistry componentRegistry) {
        this.activity = activity;
        this.componentRegistry = componentRegistry;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreateCalled() {
        super.onCreateCalled();
        binding = getBinding();

        adapter = new MultiTypeAdapter(componentRegistry);

        // Starts with one column; spanCountFor is applied only when a later size change arrives.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.addSection(new BrandingAdapter(componentRegistry));
        adapter.addSection(new RuleAdapter(componentRegistry));
        adapter.addSection(new AboutAdapter(componentRegistry));

        LayoutHelper layoutHelper = LayoutHelper.getInstance(activity);
        layoutHelper.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the size is acted on; every other property change is ignored.
                if (propertyId == ItemTypes.size){
                    layoutManager.setSpanCount(spanCountFor(layoutHelper));
                }
            }
        });
    }

    // two columns once the screen is wider than 600dp
    private int spanCountFor(LayoutHelper helper){
        // A null size keeps one column. The test is <=, so if dpToPx gives 1200 for 600dp, a
        // size[0] of 1200 stays at one column and 1201 switches to two.
        if (helper.size == null || helper.size[0] <= DensityUtils.dpToPx(activity, 600.0F)){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    protected void onResumeCalled() {
        // Runs the base resume first, then opens a fresh event subscription each time the
        // component resumes.
        super.onResumeCalled();

        // react to rule changes until the component is paused
        EventBus.getInstance()
                .ofType(RuleChoice.class)
                .filter(choice -> !choice.isEnabled())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(bindUntil(LifecycleState.Pause))
                .subscribe(choice -> AsyncHelper.refresh(binding.getRoot()), ErrorDispatcher::dispatch);

    }
}
