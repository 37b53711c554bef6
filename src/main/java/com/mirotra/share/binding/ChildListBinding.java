/*
 * Binds a layout whose root is a RecyclerView to a LayoutHelper, passing the model to
 * LayoutHelper.bind and turning the model's insets into the list's padding. Two observables are
 * watched: the model in slot 1 and its insets object in slot 0. The insets slot is re-registered
 * on every pass, so a replaced insets object is followed. Each change sets a dirty bit, and
 * executeBindings uses bit masks to recompute and apply only the affected paddings.
 */
package com.mirotra.share.binding;

import android.view.View;

import com.mirotra.share.R;

public class ChildListBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: the only view is the root, found at slot 0.
     */
    private  static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.mirotra.c.layout.LayoutHelper model;

    public ChildListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for model.insets and 1 for the model itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all five view updates run.
                dirtyFlags = 0x40L;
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
        if (1 == variableId) {
            setModel((com.mirotra.c.layout.LayoutHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.mirotra.c.layout.LayoutHelper Model) {
        // Moves the slot-1 listener to the new model before storing it, so changes from the
        // previous model no longer reach this binding.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMargins((com.mirotra.c.layout.LayoutHelper.Insets) object, fieldId);
            case 1 :
                return onChangeModel((com.mirotra.c.layout.LayoutHelper) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeModelMargins(com.mirotra.c.layout.LayoutHelper.Insets ModelMargins, int fieldId) {
        // Each nonzero field id selects one side. 12 sets 0x4, read only by the left mask 0x47. 3
        // sets 0x8 for the right mask 0x4b, 7 sets 0x10 for the top mask 0x53, and 8 sets 0x20 for
        // the bottom mask 0x63. Bit 0x1 is in all four masks.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change sets 0x2, which is in every mask including 0x42, so both
     * LayoutHelper.bind and all four paddings run again.
     */
    private boolean onChangeModel(com.mirotra.c.layout.LayoutHelper Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.mirotra.adapter.ItemTypes.insets) {
            // A change of the insets field replaces the insets object, so it shares the whole-insets
            // bit and all four sides are recomputed.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mirotra.c.layout.LayoutHelper model = this.model;
        float androidDimenActivityHorizontalMarginModelMarginsInsetTop0 = 0;
        float modelMarginsInsetRight0 = 0;
        float modelMarginsInsetLeft1 = 0;
        float androidDimenActivityHorizontalMarginModelMarginsInsetBottom0 = 0;
        com.mirotra.c.layout.LayoutHelper.Insets modelMargins = null;

        // 0x7f covers all seven bits, so any change re-reads model.insets. A null model yields
        // null insets, and every inset term falls back to 0.
        if ((dirtyFlags & 0x7fL) != 0) {
                modelMargins = model != null ? model.insets : null;

                // Re-registers slot 0 on the current insets object and drops the old one, so later
                // per-side changes come from the object actually shown.
                updateRegistration(0, modelMargins);

                // Top and bottom add the activity_horizontal_margin dimension to the inset. For
                // example, an inset of 8 with a 16 px dimension pads 24 px, and null insets still
                // pad 16.
                if ((dirtyFlags & 0x53L) != 0) {
                    // read model.insets.insetTop + @dimen/activity_horizontal_margin
                    androidDimenActivityHorizontalMarginModelMarginsInsetTop0 = ((modelMargins != null) ? modelMargins.insetTop : 0.0f) + recyclerView.getResources().getDimension(R.dimen.activity_horizontal_margin);
                }
                else {
                    androidDimenActivityHorizontalMarginModelMarginsInsetTop0 = 0;
                }
                if ((dirtyFlags & 0x4bL) != 0) {
                    // read model.insets.insetRight
                    modelMarginsInsetRight0 = (modelMargins != null) ? modelMargins.insetRight : 0;
                }
                else {
                    modelMarginsInsetRight0 = 0;
                }
                if ((dirtyFlags & 0x47L) != 0) {
                    // read model.insets.insetLeft
                    modelMarginsInsetLeft1 = (modelMargins != null) ? modelMargins.insetLeft : 0;
                }
                else {
                    modelMarginsInsetLeft1 = 0;
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    // read model.insets.insetBottom + @dimen/activity_horizontal_margin
                    androidDimenActivityHorizontalMarginModelMarginsInsetBottom0 = ((modelMargins != null) ? modelMargins.insetBottom : 0.0f) + recyclerView.getResources().getDimension(R.dimen.activity_horizontal_margin);
                }
                else {
                    androidDimenActivityHorizontalMarginModelMarginsInsetBottom0 = 0;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
                com.mirotra.c.layout.LayoutHelper.bind(this.recyclerView, model);
        }
        if ((dirtyFlags & 0x47L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.recyclerView, modelMarginsInsetLeft1);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.recyclerView, modelMarginsInsetRight0);
        }
        if ((dirtyFlags & 0x53L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.recyclerView, androidDimenActivityHorizontalMarginModelMarginsInsetTop0);
        }
        if ((dirtyFlags & 0x63L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, androidDimenActivityHorizontalMarginModelMarginsInsetBottom0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
