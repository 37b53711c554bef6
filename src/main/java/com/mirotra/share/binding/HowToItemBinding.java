/*
 * Binds the rv_item_how_to layout, a RelativeLayout root wrapping a ConstraintLayout content area
 * with an image, title, description and close button, to one LayoutHelper variable. Its only
 * expression raises the inner content area, not the root, by model.dpToPxInt(6) as translation Z.
 * The model is observed in slot 0, where a whole-model change sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings acts when either bit is set.
 */
package com.mirotra.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.R;

public class HowToItemBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.support.constraint.ConstraintLayout contentLayout;
    public final android.widget.ImageButton close;
    public final android.widget.TextView description;
    public final android.widget.ImageView image;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView title;
    // variables
    private com.mirotra.c.layout.LayoutHelper model;

    static {
        // Ids start at 2 because slot 1 is the content layout. It has no entry in this table, so
        // mapBindings finds it by its tag, which the constructor then clears.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.close, 5);
    }

    public HowToItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: root 0, content layout 1, image 2, title 3, description 4 and close 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = ((android.support.constraint.ConstraintLayout) bindings[1]);
        this.contentLayout.setTag(null);
        this.close = ((android.widget.ImageButton) bindings[5]);
        this.description = ((android.widget.TextView) bindings[4]);
        this.image = ((android.widget.ImageView) bindings[2]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.title = ((android.widget.TextView) bindings[3]);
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
        if (1 == variableId) {
            setModel((com.mirotra.c.layout.LayoutHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.mirotra.c.layout.LayoutHelper Model) {
        // Moving the slot-0 registration to the new model keeps updates from a previous model from
        // marking this binding dirty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.mirotra.c.layout.LayoutHelper) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.mirotra.c.layout.LayoutHelper Model, int fieldId) {
        // A whole-model change sets 0x1 and returns true so the base class schedules a rebind;
        // specific field ids are not tracked.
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
        // Copies and then clears the bits under the lock, so bits set while views are being
        // updated are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelDpToPxInt60 = 0;
        com.mirotra.c.layout.LayoutHelper model = this.model;

        // For a null model the value stays 0, and the content layout's translation Z is reset to
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if(model != null) {
                // read model.dpToPxInt(6)
                modelDpToPxInt60 = model.dpToPxInt(6);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.mirotra.ui2.ViewUtils.setTranslationZ(this.contentLayout, modelDpToPxInt60);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public static HowToItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        /**
         * Inflates rv_item_how_to through DataBindingUtil with the given component and casts the
         * binding it returns.
         */
        public static HowToItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (HowToItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_item_how_to, root, attachToRoot, bindingComponent);
        }

}
