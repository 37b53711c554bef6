/*
 * Builds the about card once in the constructor and leaves bind empty, so the card shows the same
 * content at every position. The app info line formats the app name and two literal version values
 * into a string resource. The developer link is made clickable. Links in the feedback text go
 * through a handler that composes a feedback email for mailto links and opens any other link with
 * a view intent.
 */
package com.mirotra.share.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mirotra.adapter.BaseVMViewHolder;
import com.mirotra.lifecycle.ComponentRegistry;
import com.mirotra.share.R;
import com.mirotra.share.binding.AboutItemBinding;
import com.mirotra.share.helper.IntentHelper;
import com.mirotra.ui.Linkify;

public class AboutViewHolder extends BaseVMViewHolder<Object> {

    private final AboutItemBinding binding;

    public AboutViewHolder(ViewGroup parent, ComponentRegistry componentRegistry) {
        super(AboutItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                componentRegistry);
        binding = getBinding();
        binding.appInfo.setText(parent.getContext().getString(
                R.string.content_about_app_info,
                parent.getContext().getString(R.string.app_name),
                "0.0.3", String.valueOf(92)));
        binding.developerLink.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.linkify(binding.feedback, uri -> {
            final Context context = parent.getContext();
            // Only a mailto scheme gets the prefilled email. A link with a null scheme falls to
            // the else branch, since equals on the literal never throws.
            if ("mailto".equals(uri.getScheme())) {
                IntentHelper.sendEmail(context, uri, context.getString(R.string.title_send_mail),
                        context.getString(R.string.title_feedback), buildFeedbackBody(context));
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    private static String buildFeedbackBody(Context context) {
        final String appNameWithVersion = context.getString(R.string.app_name)
                + " " + "0.0.3" + " v" + 92;
        final String deviceInfo = Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.VERSION.RELEASE;
        // A leading newline and dashed separators fence off the diagnostic lines; with an app name
        // of X, the second line reads "X 0.0.3 v92".
        return '\n' + "------------" + '\n'
                + appNameWithVersion + '\n'
                + deviceInfo + '\n'
                + "------------" + '\n'
                + context.getString(R.string.message_feedback_write_here);
    }

    @Override
    protected void bind(Object item, int position) {

    }

}
