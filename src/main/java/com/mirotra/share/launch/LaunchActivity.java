/*
 * Passes its launch intent to ShareActivity.launchShare when created and finishes itself in
 * onResume, once that hand-off is made.
 */
package com.mirotra.share.launch;

import android.os.Bundle;

import com.mirotra.base.BaseActivity;

public abstract class LaunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareActivity.launchShare(this, getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
