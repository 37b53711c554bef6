/*
 * Holds one Rule in a final field and hands it back unchanged.
 */
package com.mirotra.share.event;

import com.mirotra.share.model.Rule;

public class RuleHolder {
    final private Rule rule;

    public RuleHolder(Rule rule) {
        this.rule = rule;
    }

    public Rule getRule() {
        return rule;
    }
}
