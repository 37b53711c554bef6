/*
 * Offers donation buttons, showing the Alipay and Play buttons only when the app or Play services
 * were found at construction. A Play purchase goes through the BillingHelper from the service
 * locator, and an Alipay donation opens a QR link. A successful purchase and the dialog's yes
 * button both run onDonated, which thanks the user, marks a preference and removes this row. When
 * neither Alipay nor Play is available, bind removes the row once, guarded by a preference flag.
 */
package com.mirotra.share.viewholder;

import io.reactivex.Single;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mirotra.base.BaseActivity;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.c.layout.LayoutHelper;
import com.mirotra.dialog.AutoDismissDialogBuilder;
import com.mirotra.share.R;
import com.mirotra.share.binding.DonateItemBinding;
import com.mirotra.share.component.ServiceLocator;
import com.mirotra.share.helper.AlipayHelper;
import com.mirotra.share.helper.IntentHelper;
import com.mirotra.share.preference.AppPreferences;
import com.mirotra.util.ErrorDispatcher;

import com.mirotra.share.component.BillingHelper;

public class DonateViewHolder extends BaseVMViewHolder<Object> {

    private final DonateItemBinding binding;
    private final BaseActivity tracker;
    /**
     * Checked once in the constructor. These drive button visibility and the removal in bind, so
     * later availability changes are not picked up by this holder.
     */
    private final boolean isAlipayInstalled, isBillingAvailable;

    /**
     * Stays null when Play services are unavailable, which purchaseDonation checks before use.
     */
    private BillingHelper billing;

    public DonateViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(DonateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        isBillingAvailable = BillingHelper.isPlayServicesAvailable(parent.getContext());
        isAlipayInstalled = AlipayHelper.isAlipayInstalled(parent.getContext());

        binding = getBinding();
        binding.setModel(LayoutHelper.getInstance(binding.getRoot().getContext()));
        binding.donateAlipay.setOnClickListener(view -> showDonateDialog());
        binding.donatePaypal.setOnClickListener(view -> openPaypal());
        binding.donatePlay.setOnClickListener(view -> purchaseDonation());
        binding.donateAlipay.setVisibility(isAlipayInstalled ? View.VISIBLE : View.GONE);
        binding.donatePlay.setVisibility(isBillingAvailable ? View.VISIBLE : View.GONE);

        tracker = BaseActivity.from(parent.getContext());
        final FragmentManager fm = tracker.getSupportFragmentManager();
        if (isBillingAvailable) {
            billing = ServiceLocator.ofType(BillingHelper.class, fm);
        }
    }

    private void purchaseDonation() {
        if (billing == null) {
            return;
        }
        // An already owned donate_199 short-circuits to true, so the user is thanked without a
        // second purchase. Otherwise observePurchase supplies the result, and false is treated as
        // a cancel.
        billing.hasPurchase("donate_199").flatMap(hasPurchased -> {
            if (hasPurchased) {
                return Single.just(true);
            } else {
                return billing.observePurchase("donate_199");
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(viewLifecycleObservable())
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        onDonated();
                    } else {
                        me.drakeet.support.toast.ToastCompat.makeText(tracker, R.string.toast_donate_cancel, Toast.LENGTH_SHORT).show();
                    }
                }, ErrorDispatcher::dispatch);

    }

    private void openPaypal() {
        IntentHelper.openUrl(tracker, "https://www.paypal.com/cgi-bin/webscr?"
                + "cmd=_s-xclick&hosted_button_id=PAYPAL_BUTTON_ID");
    }

    private void showDonateDialog() {
        // Opens Alipay directly while getShareDistance is below 2, for example 0 or 1. From 2 on,
        // the user is first asked whether they already donated: yes counts as a donation and no
        // opens Alipay.
        if (AppPreferences.$.getShareDistance() < 2) {
            openAlipay();
        } else {
            new AutoDismissDialogBuilder(tracker)
                    .setMessage(R.string.dialog_message_did_you_donate)
                    .setNegativeButton(R.string.dialog_btn_did_you_donate_no, (dialogInterface, i) -> openAlipay())
                    .setPositiveButton(R.string.dialog_btn_did_you_donate_yes, (dialogInterface, i) -> onDonated())
                    .show();
        }
    }

    private void openAlipay() {
        if (AlipayHelper.openAlipayQr(tracker, "HTTPS://QR.ALIPAY.COM/ALIPAY_QR_CODE")) {
            // The counter moves only when openAlipayQr reports success, so failed launches do not
            // bring the user closer to the confirmation dialog.
            AppPreferences.$.incrementShareDistance();
        }
    }

    private void onDonated() {
        me.drakeet.support.toast.ToastCompat.makeText(tracker, R.string.toast_thanks_donation, Toast.LENGTH_SHORT).show();
        AppPreferences.$.markInitStarted();
        getAdapter().getAdapter().notifyItemRemoved(getAdapterPosition());
    }

    @Override
    protected void bind(Object item, int position) {
        // remove the donate item if neither alipay nor play is available
        if (!isBillingAvailable && !isAlipayInstalled) {
            // hide this item once the layout passes that bind it are over, and only once
            itemView.post(() -> {
                if (AppPreferences.$.getState().donateHidden) return;
                AppPreferences.$.getState().donateHidden = true;
                getAdapter().getAdapter().notifyItemRemoved(getAdapterPosition());
            });
        }
    }
}
