package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which no registry serves here: the kits it is given do nothing.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
