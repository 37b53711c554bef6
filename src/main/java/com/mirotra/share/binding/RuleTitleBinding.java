/*
 * Binds the rule list's title row, a RelativeLayout holding one TextView, with no data variables.
 * The title is found by id through sViewsWithIds and the container by its binding tag.
 * executeBindings only clears the dirty bit, so the row's text comes from the layout or from code
 * using the public title field.
 */
package com.mirotra.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotra.share.R;

public class RuleTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place the view with id title in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    private long mDirtyFlags;
    private final RelativeLayout titleContainer;

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public RuleTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, and onFieldChange returns false for anything it
        // receives.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleContainer = (RelativeLayout) bindings[0];
        this.titleContainer.setTag(null);
        // Unlike the container, the title keeps its tag.
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static RuleTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RuleTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RuleTitleBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_rule_title, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
