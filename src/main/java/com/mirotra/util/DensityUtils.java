package com.mirotra.util;

import android.content.Context;

public class DensityUtils {
    /**
     * Rounds to the nearest pixel by the display density: 600 at density 2.0 gives 1200.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
