/*
 * Binds the rv_item_donate layout, a ConstraintLayout root holding a title, a description and
 * three donate buttons, to one LayoutHelper variable. The model drives a single effect:
 * executeBindings sets the root's translation Z to model.dpToPxInt(6). setModel registers the
 * model as observable slot 0, so a new model or a whole-model change sets bit 0x1, while
 * invalidateAll sets 0x2. Either bit triggers the elevation update.
 */
package com.mirotra.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.R;

public class DonateItemBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.Button donateAlipay;
    public final android.widget.Button donatePaypal;
    public final android.widget.Button donatePlay;
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView description;
    public final android.widget.TextView title;
    // variables
    private com.mirotra.c.layout.LayoutHelper model;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.btn_donate_paypal, 3);
        sViewsWithIds.put(R.id.btn_donate_play, 4);
        sViewsWithIds.put(R.id.btn_donate_alipay, 5);
    }

    public DonateItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.donateAlipay = ((android.widget.Button) bindings[5]);
        this.donatePaypal = ((android.widget.Button) bindings[3]);
        this.donatePlay = ((android.widget.Button) bindings[4]);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.description = ((android.widget.TextView) bindings[2]);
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
        if (1 == variableId) {
            setModel((com.mirotra.c.layout.LayoutHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.mirotra.c.layout.LayoutHelper Model) {
        // Registers the model in slot 0 before storing it, replacing any listener on a previous
        // model, so only this model's changes reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 1 changed, then schedules
        // executeBindings.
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
        // Only fieldId 0, the whole-object change, counts; any other field change returns false
        // and causes no rebind.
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
        // Snapshots and clears the bits under the lock, so a change arriving mid-pass sets new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelDpToPxInt60 = 0;
        com.mirotra.c.layout.LayoutHelper model = this.model;

        // Mask 0x3 is the model bit plus the full-refresh bit. With a null model the value stays
        // 0, so the root gets a translation Z of 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if(model != null) {
                // read model.dpToPxInt(6)
                modelDpToPxInt60 = model.dpToPxInt(6);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.mirotra.ui2.ViewUtils.setTranslationZ(this.rootLayout, modelDpToPxInt60);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component; the four-argument overload inflates rv_item_donate
     * through DataBindingUtil and casts the result.
     */
    public static DonateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        public static DonateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (DonateItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_item_donate, root, attachToRoot, bindingComponent);
        }

}
