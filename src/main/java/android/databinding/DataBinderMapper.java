package android.databinding;

import android.view.View;

import com.mirotra.share.R;
import com.mirotra.share.binding.AboutItemBinding;
import com.mirotra.share.binding.BrandingItemBinding;
import com.mirotra.share.binding.ChildListBinding;
import com.mirotra.share.binding.DonateItemBinding;
import com.mirotra.share.binding.HowToItemBinding;
import com.mirotra.share.binding.RuleAddItemBinding;
import com.mirotra.share.binding.RuleItemBinding;
import com.mirotra.share.binding.RuleTitleBinding;

/**
 * What the data binding compiler generates: DataBindingUtil asks it for the binding class of each
 * layout that the app inflates through data binding.
 */
class DataBinderMapper {
    // The app's minSdkVersion; from 14 on ViewDataBinding keeps itself in a view tag by id.
    final static int TARGET_MIN_SDK = 17;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new ChildListBinding(bindingComponent, view);
            case R.layout.rv_item_about:
                return new AboutItemBinding(bindingComponent, view);
            case R.layout.rv_item_branding:
                return new BrandingItemBinding(bindingComponent, view);
            case R.layout.rv_item_donate:
                return new DonateItemBinding(bindingComponent, view);
            case R.layout.rv_item_how_to:
                return new HowToItemBinding(bindingComponent, view);
            case R.layout.rv_item_rule:
                return new RuleItemBinding(bindingComponent, view);
            case R.layout.rv_item_rule_add:
                return new RuleAddItemBinding(bindingComponent, view);
            case R.layout.rv_item_rule_title:
                return new RuleTitleBinding(bindingComponent, view);
        }
        return null;
    }
}
