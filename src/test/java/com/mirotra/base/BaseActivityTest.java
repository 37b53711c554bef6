/*
 * Checks that BaseActivity.from unwraps nested ContextWrappers until it reaches the activity. A
 * context with no activity behind it must throw instead.
 */
package com.mirotra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContextWrapper;

import com.mirotra.share.DisableMeToHideIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void fromFindsTheActivityBehindWrappersOnly() {
        final DisableMeToHideIcon activity = Robolectric.buildActivity(DisableMeToHideIcon.class).create().get();
        assertSame(activity, BaseActivity.from(new ContextWrapper(new ContextWrapper(activity))));

        final Application app = RuntimeEnvironment.getApplication();
        try {
            BaseActivity.from(app);
            fail();
        } catch (IllegalArgumentException e) {
            // The message is expected to name the class of the application's base context, where
            // the unwrapping stops when it finds no activity.
            assertEquals(app.getBaseContext().getClass().getName() + " is not BaseActivity", e.getMessage());
        }
    }
}
