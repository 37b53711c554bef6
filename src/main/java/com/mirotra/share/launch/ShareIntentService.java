/*
 * Ignores the intent contents. Each call blocks its worker thread on a 14-second timer passed
 * through TimedCache.getCached with id rx_task_enable_share_com, then enables E.S if a value came
 * through. blockingFirst(-1L) yields -1 when the flow completes empty, which skips the enable.
 */
package com.mirotra.share.launch;

import io.reactivex.Flowable;

import android.app.IntentService;
import android.content.Intent;

import com.mirotra.rx.TimedCache;
import com.mirotra.share.App;
import com.mirotra.share.E;
import com.mirotra.share.R;
import com.mirotra.share.helper.ComponentHelper;

import java.util.concurrent.TimeUnit;

public abstract class ShareIntentService extends IntentService {
    public ShareIntentService() {
        super("Intent_Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Long timeShareOn = Flowable
                .timer(14L, TimeUnit.SECONDS)
                .compose(TimedCache.getCached(App.getInstance(), R.id.rx_task_enable_share_com, true))
                .blockingFirst(-1L);
        if (timeShareOn != -1L) {
            ComponentHelper.setComponentEnabled(this, true, E.S.class);
        }
    }
}
