/*
 * Re-shares an ACTION_SEND intent after passing each String extra through UrlRules.$.stripLinks,
 * then opens a system chooser titled with the number removed. launchShare sends the incoming
 * intent to E.W and, as an extra, to the E.G service. handleShareIntent disables E.S while the
 * share runs, and onDestroy enables it again.
 */
package com.mirotra.share.launch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

import com.mirotra.base.BaseActivity;
import com.mirotra.share.E;
import com.mirotra.share.R;
import com.mirotra.share.helper.ComponentHelper;
import com.mirotra.share.preference.UrlRules;

import java.util.regex.PatternSyntaxException;

import java8.util.Objects;

public abstract class ShareActivity extends BaseActivity {


    /**
     * setComponent changes the caller's intent in place, so the same retargeted object is also the
     * extra handed to E.G.
     */
    public static void launchShare(Context context, Intent intent) {
        context.startActivity(
                intent.setComponent(
                        new ComponentName(
                                context,
                                E.W.class
                        )
                )
        );
        context.startService(
                new Intent(
                        context,
                        E.G.class
                ).putExtra("intent", intent)
        );
    }

    private boolean launched = false;

    private void handleShareIntent(Intent firstIntent) {
        if (firstIntent == null || !Intent.ACTION_SEND.equals(firstIntent.getAction()) || firstIntent.getExtras() == null) {
            ToastCompat.makeText(
                    this,
                    R.string.toast_share_failure,
                    Toast.LENGTH_SHORT
            ).show();
            finish();
            return;
        }

        ComponentHelper.setComponentEnabled(this, false, E.S.class);

        // A pattern that fails to compile turns the whole count into 0, though extras rewritten
        // before the exception stay rewritten.
        int paramRemoved;
        try {
            paramRemoved = stripParams(firstIntent);
        } catch (PatternSyntaxException pse) {
            paramRemoved = 0;
        }

        String shareTitle = getResources().getQuantityString(R.plurals.share_title, paramRemoved, paramRemoved);

        // launchShare gave this intent an explicit component; clearing it lets the chooser list
        // other targets, and the read-URI grant passes access to content URIs in the extras on to
        // the chosen app.
        Intent finalIntent = firstIntent
                .setComponent(null)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //去除了参数
        if (paramRemoved > 0) {
            ToastCompat.makeText(
                    this,
                    getString(R.string.toast_share_param_removed, paramRemoved),
                    Toast.LENGTH_SHORT
            ).show();
        }

        startActivity(Intent.createChooser(finalIntent, shareTitle));
    }

    /**
     * Only String extras with a positive count are replaced, by result.first, and the counts are
     * summed, e.g. two extras with 1 and 2 removals return 3.
     */
    private static int stripParams(Intent intent) {
        Bundle bundle = Objects.requireNonNull(intent.getExtras());
        int totalRemoved = 0;
        for (String key : bundle.keySet()) {
            Object extra = bundle.get(key);
            if (!(extra instanceof String)) {
                continue;
            }

            Pair<String, Integer> result = UrlRules.$.stripLinks((String) extra);
            if (result.second > 0) {
                intent.putExtra(key, result.first);
                totalRemoved += result.second;
            }
        }

        return totalRemoved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }

    @Override
    protected void onDestroy() {
        ComponentHelper.setComponentEnabled(this, true, E.S.class);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume handles the intent; a later resume, as when the chooser returns,
        // finishes the activity.
        if (!launched) {
            launched = true;
            handleShareIntent(getIntent());
        } else {
            finish();
        }
    }
}
