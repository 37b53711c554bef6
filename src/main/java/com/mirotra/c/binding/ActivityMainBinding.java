/*
 * Binds a layout whose root is a ConstraintLayout to one observable variable, a LayoutHelper.
 * Setting the helper, or a change notification from it, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock, and hasPendingBindings
 * reports whether any remain. The constructor maps the root view and then calls invalidateAll, so
 * a new binding always starts with work pending.
 */
package com.mirotra.c.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mirotra.adapter.ItemTypes;
import com.mirotra.c.layout.LayoutHelper;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private LayoutHelper layoutHelper;
    /**
     * Bit 0x1 marks a new or changed helper and bit 0x2 is set by invalidateAll; the starting
     * value of -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed fields; local field id 0 is the LayoutHelper.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        // Registering under local id 0 sends the helper's property notifications to onFieldChange,
        // and replaces any listener held on a previous helper.
        updateRegistration(0, layoutHelper);
        this.layoutHelper = layoutHelper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ItemTypes.layoutHelper == variableId) {
            setLayoutHelper((LayoutHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHelper((LayoutHelper) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutHelper(LayoutHelper LayoutHelper, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        // A notification for one named property returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass.
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
