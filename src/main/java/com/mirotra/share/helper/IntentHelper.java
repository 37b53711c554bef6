/*
 * Launches external activities: an email composer through a chooser, and URLs either in a custom
 * tab or through a plain view intent. A no-browser toast is shown when nothing can open the URL.
 */
package com.mirotra.share.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirotra.share.R;

public class IntentHelper {

    public static void sendEmail(@NonNull Context context, @NonNull Uri uri, @NonNull String title, @NonNull String subject, @NonNull String text){
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // For a mailto uri, the scheme-specific part is the recipient, passed as a one-element
        // EXTRA_EMAIL array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{uri.getSchemeSpecificPart()});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static boolean openUrl(@NonNull Context context, String url){
        if (TextUtils.isEmpty(url)) return false;
        // Both http and https links start with "http" and go to a custom tab. The excluded apk
        // link and any non-http scheme go through ACTION_VIEW instead.
        if (url.startsWith("http") && !url.contains("http://coolapk.com/apk/")) {
            return openInCustomTab(context, url);
        } else {
            // FLAG_ACTIVITY_NEW_TASK is always added, so this works from contexts that are not
            // Activities.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                me.drakeet.support.toast.ToastCompat.makeText(context, R.string.toast_no_browser, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    public static boolean openInCustomTab(@NonNull Context context,@NonNull String url) {
        try {
            new android.support.customtabs.CustomTabsIntent.Builder()
                    .setToolbarColor(android.support.v4.content.ContextCompat.getColor(context, R.color.white))
                    .build().launchUrl(context, Uri.parse(url));
            return true;
        } catch (Throwable t) {
            me.drakeet.support.toast.ToastCompat.makeText(context, R.string.toast_no_browser, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
