/*
 * Connects a rule card's nine views to a RuleViewModel and a LayoutHelper through the data binding
 * framework. Setters and field-change callbacks only OR bits into mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits and pushes just the
 * affected values into the views. Typed text flows back the other way through three
 * InverseBindingListeners that write into the rule's fields. Clicks on the delete button, save
 * button and divider are routed through _internalCallbackOnClick to the rule, and pixel sizes come
 * from the LayoutHelper, so layout values stay zero until one is set.
 */
package com.mirotra.share.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotra.ui2.ViewUtils;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.R;
import com.mirotra.share.viewholder.RuleListViewHolder;

/**
 * Binds one rule card: rule text goes both ways between the three inputs and the rule fields, and
 * the enabled flag drives layout, colours and which buttons show. Dirty bits: 1 rule replaced, 2
 * app replaced, 4/8/16/32 rule fields 5/11/2/4 changed, 64 full rebind.
 */
public class RuleItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout includes no other layouts and needs no id lookups, so mapBindings
     * locates all nine views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText appNameInput;
    public final ConstraintLayout cardLayout;
    public final Button deleteButton;
    public final View divider;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final Button saveButton;
    public final TextView subtitle;
    public final EditText urlInput;
    /**
     * Source of dp-to-pixel conversion, observed as local field 1, where only a whole-object
     * change (field id 0) sets dirty bit 2.
     */
    private LayoutHelper app;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener enableClickListener;
    private InverseBindingListener appNameInputandroidTextAttrChanged;
    private InverseBindingListener nameInputandroidTextAttrChanged;
    /**
     * Besides bits 1 to 64, executeBindings ORs higher bits into its local copy during one pass to
     * choose which pixel sizes to compute; those never reach this field.
     */
    private long mDirtyFlags;
    private final View.OnClickListener removeClickListener;
    /**
     * Observed as local field 0; when null the card binds in its disabled look with empty inputs.
     */
    private RuleListViewHolder.RuleViewModel rule;
    private InverseBindingListener urlInputandroidTextAttrChanged;

    public RuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields, matching registration slots 0 (rule) and
        // 1 (app).
        super(bindingComponent, root, 2);
        // appNameInput feeds rule.pattern; with no rule bound the typed text is dropped. The plain
        // field assignment raises no change notification here.
        this.appNameInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(RuleItemBinding.this.appNameInput);
                // jv starts true and is cleared only when no rule is bound, so the two ifs amount
                // to a null check.
                boolean jv = true;
                RuleListViewHolder.RuleViewModel ruleRead = RuleItemBinding.this.rule;
                if (!jv || ruleRead == null) {
                    jv = false;
                }
                if (jv) {
                    ruleRead.pattern = callbackArg_0;
                }
            }
        };
        // nameInput feeds rule.domain under the same null-rule guard.
        this.nameInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(RuleItemBinding.this.nameInput);
                boolean jv = true;
                RuleListViewHolder.RuleViewModel ruleRead = RuleItemBinding.this.rule;
                if (!jv || ruleRead == null) {
                    jv = false;
                }
                if (jv) {
                    ruleRead.domain = callbackArg_0;
                }
            }
        };
        // urlInput feeds rule.title under the same guard.
        this.urlInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(RuleItemBinding.this.urlInput);
                boolean jv = true;
                RuleListViewHolder.RuleViewModel ruleRead = RuleItemBinding.this.rule;
                if (!jv || ruleRead == null) {
                    jv = false;
                }
                if (jv) {
                    ruleRead.title = callbackArg_0;
                }
            }
        };
        // Overwritten at the end of the constructor, where invalidateAll assigns 64.
        this.mDirtyFlags = -1;
        // Array slots: 0 card, 1 url, 2 name layout, 3 name, 4 subtitle, 5 app name, 6 save, 7
        // delete, 8 divider.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.deleteButton = (Button) bindings[7];
        this.deleteButton.setTag(null);
        this.saveButton = (Button) bindings[6];
        this.saveButton.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.appNameInput = (EditText) bindings[5];
        this.appNameInput.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        this.nameLayout = (TextInputLayout) bindings[2];
        this.nameLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[3];
        this.nameInput.setTag(null);
        this.urlInput = (EditText) bindings[1];
        this.urlInput.setTag(null);
        setRootTag(root);
        // These ids come back as sourceId in _internalCallbackOnClick; the full rebind attaches id
        // 2 to deleteButton, id 1 to saveButton and id 3 to divider.
        this.removeClickListener = new OnClickListener(this, 2);
        this.enableClickListener = new OnClickListener(this, 1);
        this.editClickListener = new OnClickListener(this, 3);
        // Bit 64 satisfies every mask in executeBindings, so the first pass sets listeners, text,
        // colours and layout.
        invalidateAll();
    }

    public static RuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the framework's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RuleItemBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_rule, root, attachToRoot, bindingComponent);
    }

    private boolean onChangeAppOrUrlAct(LayoutHelper appOrUrlAct, int fieldId) {
        // Only field id 0, a change reported for the whole helper, marks bit 2 so pixel sizes are
        // recomputed; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRule(RuleListViewHolder.RuleViewModel rule, int fieldId) {
        // Returning true makes the framework schedule a rebind; unlisted ids return false and
        // leave the card as it is. Id 0 sets bit 1, which the masks treat like replacing the rule,
        // so every rule-derived value is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean jv = false;
        RuleListViewHolder.RuleViewModel ruleRead;
        switch (sourceId) {
            // Id 1 belongs to saveButton.
            case 1:
                ruleRead = this.rule;
                if (ruleRead != null) {
                    jv = true;
                }
                if (jv) {
                    ruleRead.save();
                    return;
                }
                return;
            // Id 2 belongs to deleteButton.
            case 2:
                ruleRead = this.rule;
                if (ruleRead != null) {
                    jv = true;
                }
                if (jv) {
                    ruleRead.delete();
                    return;
                }
                return;
            // Id 3 belongs to the divider, which is visible only while the rule is not enabled.
            case 3:
                ruleRead = this.rule;
                if (ruleRead != null) {
                    jv = true;
                }
                if (jv) {
                    ruleRead.enable();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means changes arriving while views
        // update set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both sources are read once, so the whole pass works from the same objects.
        RuleListViewHolder.RuleViewModel ruleRead = this.rule;
        LayoutHelper appRead = this.app;
        Drawable cardBackground;
        boolean enabled;
        int nameTextColor;
        boolean dividerVisible;
        String pattern;
        String domain;
        String title;
        int cardTint;
        // 0x7f covers all seven external bits; with none set, every local stays null, false or 0.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is 1, 32 or 64. pattern reloads on rule replacement, field 4 or a full rebind.
            // The same pattern holds for 0x51 (field 2) and 0x49 (field 11).
            if ((dirtyFlags & 0x61L) != 0L && ruleRead != null) {
                pattern = ruleRead.pattern;
            } else {
                pattern = null;
            }
            if ((dirtyFlags & 0x51L) != 0L && ruleRead != null) {
                domain = ruleRead.domain;
            } else {
                domain = null;
            }
            if ((dirtyFlags & 0x49L) != 0L && ruleRead != null) {
                title = ruleRead.title;
            } else {
                title = null;
            }
            // 0x47 is rule replaced, app replaced, field 5 changed or full rebind: the cases where
            // enabled and the layout sizes are recomputed.
            long enabledFlags = dirtyFlags & 0x47L;
            if (enabledFlags != 0L) {
                if (ruleRead != null) {
                    enabled = ruleRead.enabled;
                } else {
                    enabled = false;
                }
                // Mark which of the dimension values below are needed for the current state
                if (enabled) {
                    // For an enabled card these bits select the 24, 32, 16, 10.5 and 12 dp sizes
                    // in the block below.
                    dirtyFlags |= 0x100L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x4000000L;
                } else {
                    // For a disabled card they select only the 4, 8 and 12 dp sizes.
                    dirtyFlags |= 0x80L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x2000000L;
                }
                if ((dirtyFlags & 0x45L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x400L | 0x1000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L | 0x800000L;
                    }
                }
                // 0x45 leaves out bit 2, so an app change updates only pixel sizes while colours,
                // background and input state stay as they are.
                if ((dirtyFlags & 0x45L) != 0L) {
                    nameTextColor = enabled ? getColorFromResource(nameInput, R.color.black_87p_primary_text) : getColorFromResource(nameInput, R.color.black_54p_secondary_text);
                    cardBackground = getDrawableFromResource(cardLayout, enabled ? R.drawable.bg_card_8dp : R.drawable.bg_card_6dp);
                    // The divider is shown only on disabled cards.
                    dividerVisible = !enabled;
                    cardTint = getColorFromResource(cardLayout, enabled ? R.color.app_rule_card_selected_background : R.color.app_rule_card_background);
                } else {
                    cardBackground = null;
                    cardTint = 0;
                    nameTextColor = 0;
                    dividerVisible = false;
                }
            } else {
                cardBackground = null;
                enabled = false;
                cardTint = 0;
                nameTextColor = 0;
                dividerVisible = false;
            }
        } else {
            pattern = null;
            domain = null;
            title = null;
            cardBackground = null;
            enabled = false;
            cardTint = 0;
            nameTextColor = 0;
            dividerVisible = false;
        }
        int dp4;
        int cardSize;
        int dp8;
        int dp12;
        int dp10Half;
        int dp24;
        int dp16;
        // Each size is computed only when one of its selector bits was set above, and is 0 with no
        // LayoutHelper bound.
        if ((dirtyFlags & 0x67fe180L) != 0L) {
            if ((dirtyFlags & 0x2002000L) != 0L && appRead != null) {
                dp8 = appRead.dpToPx(8);
            } else {
                dp8 = 0;
            }
            if ((dirtyFlags & 0x42c0000L) != 0L && appRead != null) {
                dp12 = appRead.dpToPx(12);
            } else {
                dp12 = 0;
            }
            if ((dirtyFlags & 0x100000L) != 0L && appRead != null) {
                dp10Half = appRead.dpToPx(10.5);
            } else {
                dp10Half = 0;
            }
            // For a disabled card this stays 0 and is replaced by dp8 below.
            cardSize = (dirtyFlags & 0x4000L) != 0L && appRead != null ? appRead.dpToPx(32) : 0;
            if ((dirtyFlags & 0x100L) != 0L && appRead != null) {
                dp24 = appRead.dpToPx(24);
            } else {
                dp24 = 0;
            }
            if ((dirtyFlags & 0x410000L) != 0L && appRead != null) {
                dp16 = appRead.dpToPx(16);
            } else {
                dp16 = 0;
            }
            if ((dirtyFlags & 0x28080L) != 0L && appRead != null) {
                dp4 = appRead.dpToPx(4);
            } else {
                dp4 = 0;
            }
        } else {
            dp4 = 0;
            cardSize = 0;
            dp8 = 0;
            dp12 = 0;
            dp10Half = 0;
            dp24 = 0;
            dp16 = 0;
        }
        // Same 0x47 condition that produced enabled, so the sizes picked here match the current
        // enabled value.
        long layoutFlags = dirtyFlags & 0x47L;
        int cardEdgePadding;
        int sideMargin;
        int topMargin;
        int leadingMargin;
        int subtitleMargin;
        int cardSidePadding;
        if (layoutFlags != 0L) {
            // Enabled: min height 32 dp, padding 16 left and 12 right, margins 12 leading, 16 top,
            // 10.5 on both sides, subtitle 24. Disabled: 8, padding 12 and 8, margins 4, 4, 12,
            // subtitle 4.
            subtitleMargin = enabled ? dp24 : dp4;
            if (!enabled) {
                cardSize = dp8;
            }
            topMargin = enabled ? dp16 : dp4;
            cardSidePadding = !enabled ? dp8 : dp12;
            sideMargin = !enabled ? dp12 : dp10Half;
            leadingMargin = enabled ? dp12 : dp4;
            cardEdgePadding = !enabled ? dp12 : dp16;
        } else {
            cardEdgePadding = 0;
            cardSize = 0;
            sideMargin = 0;
            topMargin = 0;
            leadingMargin = 0;
            subtitleMargin = 0;
            cardSidePadding = 0;
        }
        if (layoutFlags != 0L) {
            ViewUtils.setMinHeight(this.cardLayout, cardSize);
            ViewBindingAdapter.setPaddingLeft(this.cardLayout, cardEdgePadding);
            ViewBindingAdapter.setPaddingRight(this.cardLayout, cardSidePadding);
            ViewUtils.setMarginsAndSize(this.cardLayout, leadingMargin, topMargin, null, null, sideMargin, sideMargin, null, null);
            ViewUtils.setMarginsAndSize(this.subtitle, subtitleMargin, null, null, null, null, null, null, null);
            // The name layout shares the card's leading margin.
            ViewUtils.setMarginsAndSize(this.nameLayout, leadingMargin, null, null, null, null, null, null, null);
        }
        // Disabled cards hide save and delete and turn off editing and the cursor in all three
        // inputs.
        if ((dirtyFlags & 0x45L) != 0L) {
            ViewBindingAdapter.setBackground(this.cardLayout, cardBackground);
            ViewUtils.setVisibleOrGone(this.deleteButton, enabled);
            ViewUtils.setVisibleOrGone(this.saveButton, enabled);
            ViewUtils.setVisibleOrInvisible(this.divider, dividerVisible);
            this.appNameInput.setCursorVisible(enabled);
            this.appNameInput.setEnabled(enabled);
            this.nameInput.setCursorVisible(enabled);
            this.nameInput.setEnabled(enabled);
            this.nameInput.setTextColor(nameTextColor);
            this.urlInput.setCursorVisible(enabled);
            this.urlInput.setEnabled(enabled);
            // Background tint lists exist only from API 21, so older builds keep the untinted
            // drawable.
            if (getBuildSdkInt() >= 21) {
                this.cardLayout.setBackgroundTintList(Converters.convertColorToColorStateList(cardTint));
            }
        }
        // Listeners are attached only on a full rebind; replacing the rule does not reattach them,
        // since they read this.rule at event time.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.deleteButton.setOnClickListener(this.removeClickListener);
            this.saveButton.setOnClickListener(this.enableClickListener);
            this.divider.setOnClickListener(this.editClickListener);
            TextViewBindingAdapter.setTextWatcher(this.appNameInput, null, null, null, this.appNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, this.urlInputandroidTextAttrChanged);
        }
        // Each text is pushed only when its own field, the rule or a full rebind changed, so one
        // field's change leaves the other two inputs untouched.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.appNameInput, pattern);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, domain);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.urlInput, title);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 64, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, the full-rebind bit included, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 and 1 are the framework ids for rule and app; any other id returns false.
        if (9 == variableId) {
            setRule((RuleListViewHolder.RuleViewModel) variable);
        } else if (1 == variableId) {
            setApp((LayoutHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRule(RuleListViewHolder.RuleViewModel Rule) {
        // Moves observation to the new rule, so later field changes on it arrive in onFieldChange
        // as local field 0.
        updateRegistration(0, Rule);
        this.rule = Rule;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under id 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setApp(LayoutHelper App) {
        // Moves observation to the new helper as local field 1; bit 2 then recomputes enabled and
        // all sizes.
        updateRegistration(1, App);
        this.app = App;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from setRule (0) or setApp (1).
        switch (localFieldId) {
            case 0:
                return onChangeRule((RuleListViewHolder.RuleViewModel) object, fieldId);
            case 1:
                return onChangeAppOrUrlAct((LayoutHelper) object, fieldId);
            default:
                return false;
        }
    }
}
