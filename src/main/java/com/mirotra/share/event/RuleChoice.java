package com.mirotra.share.event;

import com.mirotra.share.model.Rule;

public class RuleChoice {
    final private Rule rule;
    final private boolean flag;

    public RuleChoice(Rule rule, boolean flag) {
        this.rule = rule;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Compares by identity, so only the same Rule instance matches, not an equal copy.
     */
    public boolean matches(Rule rule1) {
        return rule1 == rule;
    }
}
