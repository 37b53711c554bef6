/*
 * Turns the URL spans of a text into clickable spans that hand the parsed Uri to a callback. A
 * String is parsed as HTML first, so its anchor tags become URL spans, while other CharSequences
 * keep the spans they already carry. The TextView overload also sets LinkMovementMethod, which the
 * spans need in order to react to touches.
 */
package com.mirotra.ui;

import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java8.util.function.Consumer;

public class Linkify {

    public static CharSequence linkify(CharSequence text, Consumer<Uri> callback) {
        Spanned content;
        if (text instanceof String) {
            content = Html.fromHtml((String) text);
        } else {
            content = SpannableString.valueOf(text);
        }
        URLSpan[] links = content.getSpans(0, content.length(), URLSpan.class);
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // Removes every copied span, styling included, so only the UriSpans added below remain.
        spannable.clearSpans();
        for (URLSpan url : links) {
            // Positions are read from content because clearSpans has already removed the URL spans
            // from spannable.
            spannable.setSpan(new UriSpan(url, callback),
                    content.getSpanStart(url),
                    content.getSpanEnd(url),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void linkify(TextView view, Consumer<Uri> callback) {
        if (view == null) {
            return;
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(linkify(view.getText(), callback));
    }

    private static class UriSpan extends ClickableSpan {

        private final String url;
        private final Consumer<Uri> callback;

        UriSpan(URLSpan url, Consumer<Uri> callback) {
            this.url = url.getURL();
            this.callback = callback;
        }

        @Override
        public void onClick(View widget) {
            // A span whose URL is null or empty ignores the click and does not call the callback.
            if (TextUtils.isEmpty(this.url)) return;
            callback.accept(Uri.parse(this.url));
        }
    }

}
