/*
 * Runs the share flow under Robolectric. A plain-text send intent goes to the share entry
 * component, which must start a second screen; that screen's setup strips tracking parameters and
 * opens a chooser. The tests check the cleaned text and the toast count, and that the entry
 * component is disabled while the screen lives and enabled again after it is destroyed. They also
 * check that a request without text finishes with an error toast, and that a started service
 * re-enables the entry after a 14-second timer. Each test begins with AppDriver.newProcess and
 * ends by resetting the RxJava plugin hooks, so scheduler overrides never leak into the next test.
 */
package com.mirotra.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test resolves the send intent against this component name and reads its enabled state.
     */
    private final ComponentName shareEntry = new ComponentName(app, E.S.class);

    @Before
    public void setUp() throws Exception {
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private int shareEntryState() {
        return app.getPackageManager().getComponentEnabledSetting(shareEntry);
    }

    /**
     * Sends the intent to the share entry, then opens the share screen that the entry starts.
     */
    private ActivityController<E.W> share(Intent send) {
        Robolectric.buildActivity(E.S.class, send).setup();
        // Reading the next started activity consumes it, so a later read returns the activity
        // started after this screen.
        final Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(E.W.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(E.W.class, screen).setup();
    }

    @Test
    public void sharedLinksLoseTheirTrackingParameters() {
        final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "Look https://shop.example.com/item?id=7&utm_source=feed&spm=a.b.c and https://example.org/p?page=2");
        // The manifest must route a text/plain ACTION_SEND to the entry before the flow is
        // exercised at all.
        assertEquals(shareEntry.getClassName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);

        final ActivityController<E.W> screen = share(send);

        final Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Worked case: utm_source and spm leave the first link and id=7 stays, while the second
        // link has nothing matching and is unchanged, so two parameters go and the toast says 2.
        assertEquals("Look https://shop.example.com/item?id=7 and https://example.org/p?page=2",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Removed 2 tracking parameters", ShadowToast.getTextOfLatestToast());
        // The entry stays disabled while the screen is alive and comes back only once that screen
        // is destroyed.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, shareEntryState());

        screen.pause().stop().destroy();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, shareEntryState());
    }

    @Test
    public void aShareWithoutTextFails() {
        // There are two rejected inputs: one has text but the wrong action, and one has the right
        // action but no text.
        for (Intent intent : new Intent[]{
                new Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_TEXT, "https://example.com/?utm_source=x"),
                new Intent(Intent.ACTION_SEND).setType("text/plain")}) {
            final ActivityController<E.W> screen = Robolectric.buildActivity(E.W.class, intent).setup();

            assertEquals("There is no text to share", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.get().isFinishing());
            // A null result means neither a chooser nor any other activity was started.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void theServiceEnablesTheShareEntryAgainAfter14Seconds() throws Exception {
        final TestScheduler clock = new TestScheduler();
        final CountDownLatch timerSet = new CountDownLatch(1);
        final Thread[] worker = new Thread[1];
        // The computation scheduler becomes a TestScheduler, so the timer fires only when the test
        // advances its clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The hook records the scheduling thread and releases the latch, then returns the task
        // unchanged.
        RxJavaPlugins.setScheduleHandler(task -> {
            worker[0] = Thread.currentThread();
            timerSet.countDown();
            return task;
        });
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, shareEntryState());

        final Intent start = shadowOf(app).getNextStartedService();
        assertEquals(E.G.class.getName(), start.getComponent().getClassName());
        final E.G service = Robolectric.buildService(E.G.class, start).create().startCommand(0, 1).get();
        // The five-second bound makes a service that never schedules fail the test instead of
        // hanging it.
        assertTrue(timerSet.await(5, TimeUnit.SECONDS));
        // The service's thread parks in its wait once the timer is set.
        while (worker[0].getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        // At 13 of the 14 seconds the entry must still be disabled; the next second crosses the
        // threshold.
        clock.advanceTimeBy(13, TimeUnit.SECONDS);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, shareEntryState());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The service works on its own thread, so the test polls until that thread has called
        // stopSelf.
        while (!shadowOf(service).isStoppedBySelf()) {
            Thread.sleep(10);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, shareEntryState());
    }
}
