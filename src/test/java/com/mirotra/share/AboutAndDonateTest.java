/*
 * Drives the about and donate rows of the main screen through AppDriver and checks the intents,
 * dialogs and toasts that each button leads to. Every test starts from a fresh process state. The
 * packages installed before launch decide which donate buttons are shown. The tall h1400dp screen
 * lays out rows down to the donate row, so findViewHolderForAdapterPosition finds their holders.
 */
package com.mirotra.share;

import static com.mirotra.share.AppDriver.click;
import static com.mirotra.share.AppDriver.install;
import static com.mirotra.share.AppDriver.launch;
import static com.mirotra.share.AppDriver.list;
import static com.mirotra.share.AppDriver.rows;
import static com.mirotra.share.AppDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mirotra.dialog.AutoDismissDialogBuilder;
import com.mirotra.share.preference.AppPreferences;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class AboutAndDonateTest {
    /**
     * Passed to install before launch so the donate row offers the matching button.
     */
    private static final String ALIPAY = "com.eg.android.AlipayGphone", PLAY_SERVICES = "com.google.android.gms";
    // The about row, then the donate row, end the list.
    private static final int ABOUT = 5, DONATE = 6;

    @Before
    public void setUp() throws Exception {
        AppDriver.newProcess();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins is static and outlasts a test, so the io scheduler replaced in the Play
        // test is reset here.
        RxJavaPlugins.reset();
    }

    private static Intent nextStarted() {
        // Takes the oldest started activity intent that Robolectric has recorded and not yet
        // handed out.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AlertDialog pressAlipayForTheDialog(RecyclerView list) {
        click(list, DONATE, R.id.btn_donate_alipay);
        // The caller must already have pressed often enough that this press shows the dialog
        // instead of opening the app.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFeedbackLinkWritesAnEmailWithTheVersion() {
        final TextView feedback = view(list(launch().get()), ABOUT, R.id.content_about_feedback);

        ((Spanned) feedback.getText()).getSpans(0, feedback.length(), ClickableSpan.class)[0].onClick(feedback);

        // The link starts a chooser, and the mail intent itself travels in the chooser's
        // EXTRA_INTENT.
        final Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        // The mail body must carry the app name together with its version text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Share Cleaner 0.0.3 v92"));
    }

    @Test
    public void thePaypalButtonOpensACustomTab() {
        install(ALIPAY);
        final RecyclerView list = list(launch().get());

        click(list, DONATE, R.id.btn_donate_paypal);
        final Intent tab = nextStarted();
        assertEquals("www.paypal.com", tab.getData().getHost());
        // The session extra marks a custom tab launch rather than a plain view intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // With checkActivities on, Robolectric refuses to start an intent that no installed
        // activity resolves. The second press therefore finds no browser and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(list, DONATE, R.id.btn_donate_paypal);
        assertEquals("No browser was found to open the link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayOpensTwiceThenAsksWhetherTheUserDonated() {
        install(ALIPAY);
        final RecyclerView list = list(launch().get());
        // With Alipay installed and Play services absent, only the Alipay button shows.
        assertEquals(View.VISIBLE, view(list, DONATE, R.id.btn_donate_alipay).getVisibility());
        assertEquals(View.GONE, view(list, DONATE, R.id.btn_donate_play).getVisibility());

        // Each of the first two presses opens the Alipay package directly with an alipayqr URI.
        for (int press = 0; press < 2; press++) {
            click(list, DONATE, R.id.btn_donate_alipay);
            final Intent alipay = nextStarted();
            assertEquals("alipayqr", alipay.getData().getScheme());
            assertEquals(ALIPAY, alipay.getPackage());
        }
        // The third press shows the dialog instead of opening the app.
        final AlertDialog asked = pressAlipayForTheDialog(list);
        assertTrue(asked.isShowing());

        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal of the row runs on the main thread, so idle lets it finish before the list
        // is read.
        AppDriver.idle();
        assertEquals("Thank you for your donation!", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(list).contains(R.layout.rv_item_donate));
    }

    @Test
    public void theDialogIsDismissedWhenTheActivityIsDestroyed() {
        install(ALIPAY);
        // Two increments made beforehand let the first press show the dialog, just as two earlier
        // presses did in the test above.
        AppPreferences.$.incrementShareDistance();
        AppPreferences.$.incrementShareDistance();
        final ActivityController<DisableMeToHideIcon> controller = launch();
        final AlertDialog asked = pressAlipayForTheDialog(list(controller.get()));
        assertTrue(asked.isShowing());
        final boolean[] heard = {false};
        // A second dialog from the builder, with its own dismiss listener, checks that destroying
        // the activity also runs listeners set by the caller.
        new AutoDismissDialogBuilder(controller.get()).setOnDismissListener(dialog -> heard[0] = true).show();

        // Destroying the activity must dismiss both dialogs.
        controller.pause().stop().destroy();
        AppDriver.idle();

        assertFalse(asked.isShowing());
        assertTrue("a dismiss listener set on the builder runs", heard[0]);
    }

    @Test
    public void playDonationsAreCancelledUnlessBought() {
        install(PLAY_SERVICES);
        // Trampoline runs io work at once on the calling thread, so the purchase result comes in
        // before click returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        final RecyclerView list = list(launch().get());
        assertEquals(View.VISIBLE, view(list, DONATE, R.id.btn_donate_play).getVisibility());

        click(list, DONATE, R.id.btn_donate_play);
        // With nothing bought, the flow ends as cancelled.
        assertEquals("The donation was cancelled", ShadowToast.getTextOfLatestToast());

        // After setBoughtForTest with the product id donate_199, the same press thanks the user
        // and drops the donate row.
        com.android.billingclient.api.b_2.setBoughtForTest("donate_199");
        click(list, DONATE, R.id.btn_donate_play);
        assertEquals("Thank you for your donation!", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(list).contains(R.layout.rv_item_donate));
    }
}
