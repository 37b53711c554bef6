package com.mirotra.dialog;

import a.b.d.e;
import a.b.d.h;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.b_2;

import com.b.a.m;
import com.mirotra.base.R;
import com.mirotra.util.ErrorDispatcher;
import com.mirotra.rx.TimedCache;

import java8.util.Optional;

/**
 * 创建一个会自动消失的 Dialog 的 Builder
 */
public class AutoDismissDialogBuilder extends b_2.a_2 {

    private final com.a.a.b.a.a_2 activity;
    private DialogInterface.OnDismissListener dismissListener;

    public AutoDismissDialogBuilder(Context context) {
        super(context);
        // Null unless context is a com.a.a.b.a.a_2; then dialogs get no auto-dismiss and no
        // finishing check.
        activity = (com.a.a.b.a.a_2) Optional.of(context)
                .filter(ContextInstanceOfPredicate.of(com.a.a.b.a.a_2.class))
                .map(ContextCaster.of(com.a.a.b.a.a_2.class))
                .orElse(null);
    }

    private void autoDismiss(b_2 dialog) {
        if (activity == null) return;

        // Activity 销毁时关闭仍在显示的 Dialog, 直到 Dialog 自行关闭
        ((m) activity.k()
                .a(LifecycleEventPredicate.of(com.a.a.a.a_2.DESTROY))
                .a((h<com.a.a.a.a_2>) o -> dialog.isShowing())
                .a(TimedCache.getCachedSingle(dialog, R.id.dialog_auto_dismiss, false)))
                .a((e<com.a.a.a.a_2>) status -> dialog.dismiss(), (e<Throwable>) ErrorDispatcher::dispatch);
        // Replaces any dismiss listener already on the dialog; the store must use the same dialog
        // and R.id.dialog_auto_dismiss as getCachedSingle.
        dialog.setOnDismissListener(dialog1 -> {
            // 结束上面的订阅
            TimedCache.store(dialog, R.id.dialog_auto_dismiss);
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog1);
            }
        });
    }

    @Override
    public b_2 b() {
        // Returns null instead of a dialog once the activity is finishing or destroyed; callers
        // must handle null.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return null;
        b_2 dialog = super.b();
        autoDismiss(dialog);
        return dialog;
    }

    @Override
    public b_2 c() {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return null;
        b_2 dialog = super.c();
        autoDismiss(dialog);
        return dialog;
    }
}
