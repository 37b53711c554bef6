/*
 * Opens Alipay's QR handler on a given text when the Alipay package is installed, and shows a
 * toast otherwise. The boolean result tells the caller whether an activity start was attempted.
 */
package com.mirotra.share.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.mirotra.share.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayHelper {

    public static boolean isAlipayInstalled(@NonNull Context context) {
        return ComponentHelper.isPackageInstalled(context.getPackageManager(), "com.eg.android.AlipayGphone");
    }

    public static boolean openAlipayQr(@NonNull Context context, String qrText){
        if (isAlipayInstalled(context)) {
            try {
                // The text is URL-encoded so that characters such as & or = stay inside the qrcode
                // value; for example, "a&b=c" becomes "a%26b%3Dc".
                String intentFullUrl = "alipayqr://platformapi/startapp?saId=10000007" +
                        "&qrcode=" + URLEncoder.encode(qrText, "UTF-8");
                Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentFullUrl));
                aliPayIntent.setPackage("com.eg.android.AlipayGphone");
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    aliPayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(aliPayIntent);
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            me.drakeet.support.toast.ToastCompat.makeText(context, R.string.toast_alipay_not_found, Toast.LENGTH_SHORT).show();
        }
        // Reached when the app is missing or when encoding fails.
        return false;
    }
}
