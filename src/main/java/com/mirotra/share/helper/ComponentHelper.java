/*
 * Wraps PackageManager calls that switch one of the app's own components on or off and that test
 * whether another package is installed.
 */
package com.mirotra.share.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.mirotra.util.FlagUtils;

public class ComponentHelper {

    public static void setComponentEnabled(@NonNull Context context, boolean enable, Class cls) {
        setComponentEnabled(context.getPackageManager(), enable, new ComponentName(
                context, cls));
    }

    public static void setComponentEnabled(@NonNull PackageManager manager, boolean enable, ComponentName name) {
        // DONT_KILL_APP lets the app keep running while the component state changes.
        manager.setComponentEnabledSetting(
                name,
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static boolean isPackageInstalled(@NonNull PackageManager manager, String packageName){
        try {
            // An unknown package makes getApplicationInfo throw, and the catch turns that into
            // false. Otherwise the result depends on FLAG_INSTALLED being set in info.flags.
            final ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
            return FlagUtils.hasAllFlags(info.flags, ApplicationInfo.FLAG_INSTALLED);
        }catch (Exception err){
            return false;
        }
    }
}
