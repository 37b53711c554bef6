/*
 * Enum singleton holding user-editable rules that decide which URL parameters to remove. Rules
 * load lazily from the "rule" string set and fall back to one default rule, which is saved at
 * once. stripLinks finds URL and www links in text and sends each through stripTrackingParams.
 * That method removes matching query parameters, then passes on to stripFragmentParams, which
 * removes matching key=value pieces from the fragment and path segments. Removal counts are summed
 * along the way. addRule and removeRule change the in-memory list; addRule does not save it.
 */
package com.mirotra.share.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.mirotra.share.App;
import com.mirotra.share.R;
import com.mirotra.share.helper.UriUtils;
import com.mirotra.share.model.Rule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import java8.util.Lists;
import java8.util.Objects;
import java8.util.Sets;
import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

import org.nibor.autolink.Autolink;
import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

public enum UrlRules {
    $;

    /**
     * Null until getRules first runs; removeRule and saveRules read this field directly, so
     * getRules must have been called before them.
     */
    private List<Rule> rules;
    /**
     * Only full URLs and www-prefixed links are extracted; email addresses are not.
     */
    private LinkExtractor linkParser = LinkExtractor.builder()
            .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
            .build();

    private SharedPreferences getPrefs() {
        return App.getInstance().getSharedPreferences("rule", Context.MODE_PRIVATE);
    }

    private List<Rule> defaultRules() {
        // Wrapped in an ArrayList so addRule and removeRule can change the list. The default rule
        // uses id 0x100, a localized name, ".*" and an alternation of parameter names.
        return new ArrayList<>(Lists.of(
                new Rule(0x100,
                        App.getInstance().getString(R.string.rule_name_default),
                        ".*",
                        "ref|utm|source|clickfrom|sku|spm|pf_rd|_ga")));
    }

    public Pair<Uri, Integer> stripTrackingParams(Uri uri) {
        final Collection<Rule> rules = getRules();

        // A query name is removed when any rule matches it against the full uri; the count passed
        // on is the number of distinct names removed.
        final String[] deleteParams = StreamSupport.stream(uri.getQueryParameterNames())
                .filter(name -> StreamSupport.stream(rules).anyMatch(rule -> rule.matches(uri, name)))
                .toArray(String[]::new);

        return stripFragmentParams(UriUtils.removeQueryParameters(uri, deleteParams), deleteParams.length);
    }

    public Pair<Uri, Integer> stripFragmentParams(Uri uri, int delete) {
        final Collection<Rule> rules = getRules();

        final String[] deleteParams = RefStreams.ofNullable(uri.getFragment())
                .filter(s -> !TextUtils.isEmpty(s))
                .map(s -> s.split("&"))
                .flatMap(RefStreams::of)
                .filter(s -> !TextUtils.isEmpty(s))
                .filter(s -> {
                    // Only pieces that split into exactly two parts qualify: "utm=1" does, while
                    // "flag", "a=" (one part) and "a=b=c" (three parts) are kept. The whole piece,
                    // not just its key, is passed for removal.
                    final String[] kv = s.split("=");
                    return kv.length == 2 && StreamSupport.stream(rules).anyMatch(rule -> rule.matches(uri, kv[0]));
                })
                .toArray(String[]::new);

        delete = delete + deleteParams.length;

        final Uri fragmentStripped = UriUtils.removeFragmentParameters(uri, deleteParams);
        // Path segments are read from the original uri, which fragment removal does not alter.
        // Each segment is split on & and filtered like the fragment pieces, so a segment such as
        // "utm=1&b=2" can lose "utm=1".
        final String[] deletePathSegments = RefStreams.ofNullable(uri.getPathSegments())
                .filter(Objects::nonNull)
                .flatMap(StreamSupport::stream)
                .filter(s -> !TextUtils.isEmpty(s))
                .flatMap(s -> RefStreams.of(s.split("&")))
                .filter(s -> !TextUtils.isEmpty(s))
                .filter(s -> {
                    final String[] kv = s.split("=");
                    return kv.length == 2 && StreamSupport.stream(rules).anyMatch(rule -> rule.matches(uri, kv[0]));
                })
                .toArray(String[]::new);
        delete = delete + deletePathSegments.length;
        // Path removal runs on the fragment-stripped uri, so query, fragment and path removals all
        // apply to the result.
        return Pair.create(UriUtils.removePathParameters(fragmentStripped, deletePathSegments), delete);
    }

    public Pair<String, Integer> stripLinks(String input) {
        Iterable<LinkSpan> parsedLinks = linkParser.extractLinks(input);
        // A one-element array lets the rendering lambda add to the count.
        final int[] strippedCount = {0};
        return Pair.create(Autolink.renderLinks(input, parsedLinks, (match, text, buffer) -> {
            String matchedText = input.substring(match.getBeginIndex(), match.getEndIndex());
            final Pair<Uri, Integer> strippedUri = stripTrackingParams(Uri.parse(match.getType() == LinkType.WWW ? "http://" + matchedText : matchedText));
            strippedCount[0] += strippedUri.second;
            // When nothing was removed, the original text is kept as it was, so parsing cannot
            // alter an untouched link.
            if (strippedUri.second > 0) {
                matchedText = match.getType() == LinkType.WWW ? strippedUri.first.toString().replace("http://", "") : strippedUri.first.toString();
            }
            buffer.append(matchedText);
        }), strippedCount[0]);
    }

    public Rule addRule(Context context) {
        // The new id is one above the highest existing id: alongside the default 0x100 it gets
        // 257, and with no rules it gets 1.
        final int maxId = StreamSupport.stream(getRules()).mapToInt(Rule::getId).max().orElse(0);
        final Rule rule = new Rule(
                maxId + 1,
                context.getString(R.string.rule_new_name),
                ".*",
                "");
        // Added only in memory; saveRules must be called to keep it.
        rules.add(rule);
        return rule;
    }

    public List<Rule> getRules() {
        if (rules == null) {
            // A string set keeps no order, so the rule order after a reload can differ from the
            // saved order.
            rules = new ArrayList<>(StreamSupport.stream(getPrefs().getStringSet("rule", Sets.of())).map(Rule::parse).collect(Collectors.toList()));
            // An empty set, on first run or after every rule was removed and saved, restores the
            // default rule and saves it.
            if (rules.isEmpty()) {
                rules = defaultRules();
                saveRules();
            }
        }
        return rules;
    }

    public void removeRule(Rule rule) {
        rules.remove(rule);
        saveRules();
    }

    public void saveRules() {
        // Rules are stored as their toUrl strings in a set, so rules with identical strings
        // collapse into one entry.
        getPrefs().edit().putStringSet("rule",
                StreamSupport.stream(rules)
                        .map(Rule::toUrl)
                        .collect(Collectors.toSet()))
                .apply();
    }
}
