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

    private ComponentRegistry<ChildListBinding> viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry is tied to this activity's lifecycle, so it must exist before bind and
        // addComponents.
        viewHolder = new ComponentRegistry<>(this, lifecycle());

        viewHolder.bind(DataBindingUtil.setContentView(this, R.layout.activity_main));
        viewHolder.getBinding().setModel(LayoutHelper.getInstance(this));

        viewHolder.addComponents(new ShareListPresenter(this, viewHolder));

        // Enables the E.S component at runtime every time this activity is created.
        ComponentHelper.setComponentEnabled(this, true, E.S.class);
    }
}
