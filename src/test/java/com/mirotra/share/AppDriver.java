package com.mirotra.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mirotra.share.preference.AppPreferences;
import com.mirotra.share.preference.UrlRules;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app in Robolectric the way Android and a user would, for the tests.
 */
public final class AppDriver {

    /**
     * The rules and preferences live in enum singletons, which outlast a test in Robolectric's
     * reused sandbox; a new process starts them afresh, and so does each test.
     */
    public static void newProcess() throws ReflectiveOperationException {
        set(UrlRules.$, "rules", null);
        set(AppPreferences.$, "prefs", RuntimeEnvironment.getApplication()
                .getSharedPreferences("custom_preference", Context.MODE_PRIVATE));
        AppPreferences.$.getState().howToVisible = true;
        AppPreferences.$.getState().donateHidden = false;
        com.android.billingclient.api.b_2.setBoughtForTest();
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    public static void install(String packageName) {
        final PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static ActivityController<DisableMeToHideIcon> launch() {
        final ActivityController<DisableMeToHideIcon> controller =
                Robolectric.buildActivity(DisableMeToHideIcon.class).setup();
        idle();
        return controller;
    }

    /**
     * Runs the main thread for a second: its frames, and what is posted to it with a delay.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static RecyclerView list(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The layout of each row, in order.
     */
    public static List<Integer> rows(RecyclerView list) {
        final List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.getAdapter().getItemViewType(i));
        }
        return rows;
    }

    /**
     * The view with that id in the row at that position.
     */
    public static <T extends View> T view(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static void click(RecyclerView list, int position, int id) {
        view(list, position, id).performClick();
        idle();
    }
}
