package com.mirotra.util;

import android.view.View;

public class AsyncHelper {
    /**
     * Lays the view out again on its next frame, after the changes of this one have settled.
     */
    public static void refresh(View view) {
        view.postOnAnimation(view::requestLayout);
    }
}
