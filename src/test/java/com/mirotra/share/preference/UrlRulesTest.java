/*
 * Tests the stored tracking rules and link stripping. On first access the single default rule is
 * saved as a set of rule URL strings under "rule". Rules round-trip through toUrl and parse.
 * stripLinks returns the cleaned text paired with the number of parameters removed, and the
 * UriUtils helpers leave untouched parts, and even untouched Uri instances, as they were. Each
 * test starts with AppDriver.newProcess.
 */
package com.mirotra.share.preference;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.mirotra.share.AppDriver;
import com.mirotra.share.helper.UriUtils;
import com.mirotra.share.model.Rule;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.newProcess();
    }

    /**
     * Rules are compared through these four values rather than as objects.
     */
    private static List<Object> fields(Rule rule) {
        return asList(rule.getId(), rule.getName(), rule.getDomainMatch(), rule.getParamMatch());
    }

    private static Pair<String, Integer> strip(String text) {
        return UrlRules.$.stripLinks(text);
    }

    @Test
    public void theFirstRunStoresTheDefaultRuleAndRulesRoundTrip() {
        final List<Rule> rules = UrlRules.$.getRules();

        assertEquals(1, rules.size());
        assertEquals(asList(0x100, "Common tracking parameters", ".*", "ref|utm|source|clickfrom|sku|spm|pf_rd|_ga"),
                fields(rules.get(0)));
        assertEquals(Collections.singleton(rules.get(0).toUrl()), RuntimeEnvironment.getApplication()
                .getSharedPreferences("rule", Context.MODE_PRIVATE).getStringSet("rule", null));

        // The name holds &, = and #, so the round trip shows that toUrl escapes characters that
        // carry meaning in a URL.
        final Rule odd = new Rule(7, "A & B = #1", "(www\\.)?example\\.com", "utm_.*|x=y");
        assertEquals(fields(odd), fields(Rule.parse(odd.toUrl())));
    }

    @Test(expected = NumberFormatException.class)
    public void aStoredRuleWithoutANumericIdFailsToParse() {
        // Without an id parameter, parsing the id as a number throws.
        Rule.parse("https://rules.example?name=x&domainMatch=.*&paramMatch=utm#first");
    }

    @Test
    public void queryFragmentAndPathParametersAreCountedAndRemoved() {
        final Pair<String, Integer> stripped =
                strip("Go to https://example.com/a/utm_source=x&id=3/b?utm_medium=m&q=1#spm=9&part=2 now");

        // The path segment "utm_source=x&id=3" keeps only id=3, re-encoded as id%3D3; utm_medium
        // and spm also go, making 3 removals.
        assertEquals("Go to https://example.com/a/id%3D3/b?q=1#part=2 now", stripped.first);
        assertEquals(3, (int) stripped.second);
    }

    @Test
    public void wwwLinksKeepTheirFormWithoutAScheme() {
        // A www link keeps its missing scheme, the trailing comma stays outside the link, and the
        // mail address is not treated as a link.
        final Pair<String, Integer> stripped = strip("see www.example.com/p?utm_source=x&id=1, or mail a@example.com");

        assertEquals("see www.example.com/p?id=1, or mail a@example.com", stripped.first);
        assertEquals(1, (int) stripped.second);
    }

    @Test
    public void aRuleLeavesLinksOfOtherDomainsAlone() {
        // The test relies on stripLinks consulting the same list that getRules returns.
        UrlRules.$.getRules().set(0, new Rule(1, "Shop", "shop\\.example\\.com", "utm"));

        assertEquals(Pair.create("https://other.example.org/?utm_source=x", 0),
                strip("https://other.example.org/?utm_source=x"));
        // The match is case-insensitive here while the host keeps its case, and the emptied query
        // loses its "?".
        assertEquals(Pair.create("https://Shop.example.com/", 1), strip("https://Shop.example.com/?utm_source=x"));
    }

    @Test
    public void uriUtilsLeaveWhatTheyDoNotStrip() {
        final Uri uri = Uri.parse("https://example.com/p?a=1&b=2&c=3#/home?tab=2");
        // The fragment's own "?tab=2" survives the query removal.
        assertEquals("https://example.com/p?a=1&c=3#/home?tab=2", UriUtils.removeQueryParameters(uri, "b").toString());

        final Uri bare = Uri.parse("https://example.com");
        // With no fragment or path to change, the very same Uri instance is returned.
        assertSame(bare, UriUtils.removeFragmentParameters(bare, "a=1"));
        assertSame(bare, UriUtils.removePathParameters(bare, "a=1"));
    }
}
