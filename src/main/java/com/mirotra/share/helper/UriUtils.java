package com.mirotra.share.helper;

import android.net.Uri;
import android.net.Uri.Builder;
import android.text.TextUtils;

import java.util.List;

import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

public class UriUtils {
    /**
     * Rebuilds the URI without the named query parameters, e.g. "?a=1&b=2&c=3" with skip "b" gives
     * "?a=1&c=3". getQueryParameter returns only the first value of a repeated name, so later
     * duplicates are dropped.
     */
    public static Uri removeQueryParameters(Uri uri, String... skip) {
        // Create a Builder using the scheme and authority from the current URI
        final Builder builder = new Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath())
                .encodedFragment(uri.getEncodedFragment());
        StreamSupport.stream(uri.getQueryParameterNames())
                .filter(q -> RefStreams.of(skip).noneMatch(StringEqualsPredicate.equalsTo(q)))
                .forEach(q -> builder.appendQueryParameter(q, uri.getQueryParameter(q)));
        return builder.build();
    }

    /**
     * Cuts text pieces out of the fragment. Scheme, authority, path and query are kept. A null or
     * empty fragment returns the same uri.
     */
    public static Uri removeFragmentParameters(Uri uri, String... skip) {
        // If there's no fragment, return the original URI.
        final String fragment = uri.getEncodedFragment();
        if (TextUtils.isEmpty(fragment)) {
            return uri;
        }
        // Create a Builder using the scheme and authority from the current URI
        final Builder builder = new Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath());
        String newFragment = fragment;
        for (String s: skip){
            // This is plain text removal, not key matching. "s&" is removed first so no separator
            // is left behind, e.g. fragment "a=1&b=2" with skip "a=1" becomes "b=2". A match
            // inside a longer key is removed too.
            newFragment = newFragment.replace(s + "&", "").replace(s, "");
        }
        builder.encodedFragment(newFragment);
        StreamSupport.stream(uri.getQueryParameterNames())
                .forEach(q -> builder.appendQueryParameter(q, uri.getQueryParameter(q)));
        return builder.build();
    }

    @SuppressWarnings("ConstantConditions")
    public static Uri removePathParameters(final Uri uri, final String... skip) {
        // If there are no path segments, return the original URI.
        final List<String> pathSegments = uri.getPathSegments();
        // A URI with no path segments is returned unchanged.
        if (pathSegments == null) {
            return uri;
        }
        if (pathSegments.size() == 0){
            return uri;
        }
        // Create a Builder using the scheme and authority from the current URI
        final Builder builder = new Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .encodedFragment(uri.getEncodedFragment());
        // Strip the skipped parts from each path segment
        StreamSupport.stream(pathSegments)
                .map(s -> {
                    // Empty segments pass through as they are.
                    if (TextUtils.isEmpty(s)) return s;
                    String s2 = s;
                    for (String t : skip) {
                        s2 = s2.replace(t + "&", "").replace(t, "");
                    }
                    return s2;
                })
                .forEach(PathAppender.create(builder));
        // append other query params
        StreamSupport.stream(uri.getQueryParameterNames())
                .forEach(q -> builder.appendQueryParameter(q, uri.getQueryParameter(q)));
        return builder.build();
    }

}
