/*
 * Builds AlertDialogs that, when the context is an RxAppCompatActivity, are dismissed on that
 * activity's DESTROY event if still showing, and are not built at all once the activity is
 * finishing or destroyed. create() and show() check the activity, build through the superclass,
 * then call autoDismiss. autoDismiss subscribes to the activity lifecycle through a TimedCache
 * converter keyed by the dialog, and wraps the dismiss listener. Dismissing the dialog posts a
 * TimedCache entry that ends that subscription, then runs any listener given to
 * setOnDismissListener.
 */
package com.mirotra.dialog;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.mirotra.resources.ResourceIds;
import com.mirotra.util.ErrorDispatcher;
import com.mirotra.rx.TimedCache;

import java8.util.Optional;

/**
 * 创建一个会自动消失的 Dialog 的 Builder
 */
public class AutoDismissDialogBuilder extends AlertDialog.Builder {

    private final com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity;
    /**
     * Listener given to setOnDismissListener, kept so the wrapper installed by autoDismiss can
     * forward dismiss events to it; null when none was set.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public AutoDismissDialogBuilder(Context context) {
        super(context);
        // Null unless context is an RxAppCompatActivity; then dialogs get no auto-dismiss and no
        // finishing check.
        activity = (com.trello.rxlifecycle2.components.support.RxAppCompatActivity) Optional.of(context)
                .filter(ContextInstanceOfPredicate.of(com.trello.rxlifecycle2.components.support.RxAppCompatActivity.class))
                .map(ContextCaster.of(com.trello.rxlifecycle2.components.support.RxAppCompatActivity.class))
                .orElse(null);
    }

    private void autoDismiss(AlertDialog dialog) {
        if (activity == null) return;

        // Activity 销毁时关闭仍在显示的 Dialog, 直到 Dialog 自行关闭
        ((ObservableSubscribeProxy) activity.lifecycle()
                .filter(LifecycleEventPredicate.of(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .filter(o -> dialog.isShowing())
                .as(TimedCache.getCachedSingle(dialog, ResourceIds.IdRes.dialog_auto_dismiss, false)))
                .subscribe(status -> dialog.dismiss(), (Consumer<Throwable>) ErrorDispatcher::dispatch);
        // Replaces the dismiss listener that create() set on the dialog and runs it itself; the
        // store must use the same dialog and ResourceIds.IdRes.dialog_auto_dismiss as
        // getCachedSingle.
        dialog.setOnDismissListener(dismissed -> {
            // 结束上面的订阅
            TimedCache.store(dialog, ResourceIds.IdRes.dialog_auto_dismiss);
            if (dismissListener != null) {
                dismissListener.onDismiss(dismissed);
            }
        });
    }

    @Override
    public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // The field must be set as well as the superclass listener, because autoDismiss replaces
        // the dialog's listener and forwards only through this field.
        dismissListener = onDismissListener;
        return super.setOnDismissListener(onDismissListener);
    }

    @Override
    public AlertDialog create() {
        // Returns null instead of a dialog while the activity is finishing or destroyed, so
        // callers must handle a null result.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return null;
        AlertDialog dialog = super.create();
        autoDismiss(dialog);
        return dialog;
    }

    @Override
    public AlertDialog show() {
        // Same guard as create(): nothing is shown and null is returned for a dying activity.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return null;
        AlertDialog dialog = super.show();
        autoDismiss(dialog);
        return dialog;
    }
}
