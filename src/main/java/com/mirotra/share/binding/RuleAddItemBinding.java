/*
 * Binds the rv_item_rule_add layout, a FrameLayout root holding one ImageButton exposed as button,
 * with no variables or expressions. invalidateAll sets the single dirty bit, and executeBindings
 * clears it without any view update.
 */
package com.mirotra.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.R;

public class RuleAddItemBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.ImageButton button;
    private final android.widget.FrameLayout rootLayout;

    static {
        // R.id.btn maps to slot 1, so button is bindings[1]; the root takes slot 0.
        sViewsWithIds.put(R.id.btn, 1);
    }

    public RuleAddItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = ((android.widget.ImageButton) bindings[1]);
        this.rootLayout = ((android.widget.FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set; this call narrows it to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, though no field receives it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public static RuleAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        /**
         * Inflates rv_item_rule_add through DataBindingUtil with the given component and casts the
         * returned binding.
         */
        public static RuleAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (RuleAddItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_item_rule_add, root, attachToRoot, bindingComponent);
        }

}
