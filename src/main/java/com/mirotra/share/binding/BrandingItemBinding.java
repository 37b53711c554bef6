/*
 * Binds the rv_item_branding layout, a ConstraintLayout root with title and description TextViews,
 * and accepts one LayoutHelper variable under id 1. No view reads the model: setModel only stores
 * it, and executeBindings clears the dirty bits without touching any view. Bit 0x2 comes from
 * invalidateAll and bit 0x1 from onChangeModel for slot 0.
 */
package com.mirotra.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.R;

public class BrandingItemBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.TextView description;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView title;
    // variables
    private com.mirotra.c.layout.LayoutHelper model;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public BrandingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the slot 0 that onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, title at 1 and description at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.description = ((android.widget.TextView) bindings[2]);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.title = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused with false so the caller knows it
        // was not set.
        if (1 == variableId) {
            setModel((com.mirotra.c.layout.LayoutHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, so this call
     * alone does not refresh any view.
     */
    public void setModel(com.mirotra.c.layout.LayoutHelper Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mirotra.c.layout.LayoutHelper) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 signals that the whole model changed; it sets bit 0x1 and returns true, which
     * asks the base class to rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeModel(com.mirotra.c.layout.LayoutHelper Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending bits; there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public static BrandingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        public static BrandingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (BrandingItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_item_branding, root, attachToRoot, bindingComponent);
        }

}
