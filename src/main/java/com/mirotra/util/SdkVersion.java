/*
 * Reads the device's Android API level; isAtLeast(21) is true on API 21 and above.
 */
package com.mirotra.util;

import android.os.Build;

public class SdkVersion {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static boolean isAtLeast(int target) {
        return Build.VERSION.SDK_INT >= target;
    }

}
