/*
 * Holds a named rule made of a regex for a URL authority, a regex searched in text and an int id.
 * It round-trips through a URL whose query holds the name and both patterns and whose fragment
 * holds the id.
 */
package com.mirotra.share.model;

import android.net.Uri;

import java.util.regex.Pattern;

public class Rule {
    // 要匹配的域名的正则
    // 默认匹配全部
    private String domainMatch = ".*";

    // 如果域名匹配成功，就检查是否需要去除参数
    // 参数的正则
    private String paramMatch = "";

    private String name = "Rule";
    private int ruleId = Long.valueOf(System.currentTimeMillis()).hashCode();

    private Rule() {
    }

    public Rule(int ruleId, String name, String domainMatch, String paramMatch) {
        this.ruleId = ruleId;
        this.name = name;
        this.domainMatch = domainMatch;
        this.paramMatch = paramMatch;
    }

    public static Rule parse(String url) {
        Rule rule = new Rule();
        Uri uri = Uri.parse(url);
        // parse needs a decimal fragment; a missing or non-numeric one throws
        // NumberFormatException, and missing query keys leave those fields null.
        rule.ruleId = Integer.parseInt(uri.getFragment());
        rule.name = uri.getQueryParameter("name");
        rule.domainMatch = uri.getQueryParameter("domainMatch");
        rule.paramMatch = uri.getQueryParameter("paramMatch");
        return rule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean matchesDomain(Uri url) {
        String host = url.getAuthority().toLowerCase(); // 要全部字符小写
        return Pattern.matches(domainMatch, host);
    }

    public boolean matches(Uri url, String clip) {
        // paramMatch is compiled on each call and only has to occur somewhere in clip; the domain
        // check runs first.
        return matchesDomain(url) && Pattern.compile(paramMatch).matcher(clip).find();
    }

    public String getDomainMatch() {
        return domainMatch;
    }

    public void setDomainMatch(String domainMatch) {
        this.domainMatch = domainMatch;
    }

    public String getParamMatch() {
        return paramMatch;
    }

    public void setParamMatch(String paramMatch) {
        this.paramMatch = paramMatch;
    }

    public int getId() {
        return ruleId;
    }

    /**
     * Id 42 gives a fragment of #42, which parse reads back.
     */
    public String toUrl() {
        return new Uri.Builder()
                .scheme("https")
                .authority("rules.example")
                .appendQueryParameter("name", name)
                .appendQueryParameter("domainMatch", domainMatch)
                .appendQueryParameter("paramMatch", paramMatch)
                .fragment(String.valueOf(ruleId))
                .build().toString();
    }
}
