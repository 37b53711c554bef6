package com.mirotra.share.component;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A headless fragment that lives as long as its activity. Each subclass is kept once per
 * FragmentManager, under its class name.
 */
public class ServiceLocator extends Fragment {

    /**
     * Returns the fragment of this type that the manager holds, or adds a new one. The new one is
     * added at once, so its onCreate has run when this returns.
     */
    public static <T extends ServiceLocator> T ofType(Class<T> type, FragmentManager manager) {
        final Fragment found = manager.findFragmentByTag(type.getName());
        if (type.isInstance(found)) {
            return type.cast(found);
        }
        final T created;
        try {
            created = type.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(type.getName() + " needs a public constructor", e);
        }
        manager.beginTransaction().add(created, type.getName()).commitNow();
        return created;
    }

    public boolean isFinishing() {
        final Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public boolean isDestroyed() {
        final Activity activity = getActivity();
        return activity == null || activity.isDestroyed();
    }
}
