/*
 * Adapts a Uri.Builder to a java8 Consumer, so that each String a stream hands to accept becomes
 * one appended path segment; UriUtils.removePathParameters uses it.
 */
package com.mirotra.share.helper;

import android.net.Uri.Builder;
import android.support.annotation.NonNull;

import java8.util.function.Consumer;

final class PathAppender implements Consumer {

    private final Builder builder;

    private PathAppender(@NonNull Builder builder) {
        this.builder = builder;
    }

    static Consumer create(@NonNull Builder builder) {
        return new PathAppender(builder);
    }

    @Override
    public void accept(Object obj) {
        builder.appendPath((String) obj);
    }
}
