/*
 * Binds the rv_item_about layout, a ConstraintLayout root holding four TextViews, to public
 * fields, and holds no variables or expressions. The constructor maps the views by slot.
 * invalidateAll sets the one dirty bit, and executeBindings clears it without touching any view.
 */
package com.mirotra.share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.R;

public class AboutItemBinding extends android.databinding.ViewDataBinding {
    private  static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns. Slot 0 is
     * the root, so R.id.content_about_app_info at 2 becomes appInfo = bindings[2].
     */
    private  static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.TextView appInfo;
    public final android.widget.TextView developerLink;
    public final android.widget.TextView feedback;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView titleAbout;

    static {
        sViewsWithIds.put(R.id.title_about, 1);
        sViewsWithIds.put(R.id.content_about_app_info, 2);
        sViewsWithIds.put(R.id.content_about_feedback, 3);
        sViewsWithIds.put(R.id.content_about_developer_link, 4);
    }

    public AboutItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appInfo = ((android.widget.TextView) bindings[2]);
        this.developerLink = ((android.widget.TextView) bindings[4]);
        this.feedback = ((android.widget.TextView) bindings[3]);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.titleAbout = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        // The dirty field starts with every bit set; this call narrows it to 0x1 and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Only bit 0x1 exists here; once it is set, hasPendingBindings reports true until
     * executeBindings runs.
     */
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
        // Returns true for any id without storing anything, as this layout declares no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static AboutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
        /**
         * Inflates rv_item_about through DataBindingUtil with the given component and casts the
         * binding it returns to this class.
         */
        public static AboutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
            return (AboutItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.rv_item_about, root, attachToRoot, bindingComponent);
        }

}
