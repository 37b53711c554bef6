/*
 * Activity that inflates activity_main, hands the binding to a ComponentRegistry tied to its
 * lifecycle, sets the per-Activity LayoutHelper as the model and adds a ShareListPresenter. It
 * then enables the E.S component. The registry must be bound before getBinding or addComponents
 * are used, which the order here keeps.
 */
package com.mirotra.share;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.mirotra.base.BaseActivity;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.share.binding.ChildListBinding;
import com.mirotra.share.helper.ComponentHelper;
import com.mirotra.share.ui.ShareListPresenter;

public class DisableMeToHideIcon extends BaseActivity {

    private ComponentRegistry<ChildListBinding> componentRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentRegistry = new ComponentRegistry<>(this, lifecycle());

        componentRegistry.bind(DataBindingUtil.setContentView(this, R.layout.activity_main));
        componentRegistry.getBinding().setModel(LayoutHelper.getInstance(this));

        componentRegistry.addComponents(new ShareListPresenter(this, componentRegistry));

        ComponentHelper.setComponentEnabled(this, true, E.S.class);
    }
}
