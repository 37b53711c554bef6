/*
 * Pairs a Rule with an enabled flag; matches uses reference equality, so only that same Rule
 * instance matches.
 */
package com.mirotra.share.event;

import com.mirotra.share.model.Rule;

public class RuleChoice {
    final private Rule rule;
    final private boolean enabled;

    public RuleChoice(Rule rule, boolean enabled) {
        this.rule = rule;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean matches(Rule other) {
        return other == rule;
    }
}
