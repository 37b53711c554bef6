/*
 * Adapts Map.putAll to a Consumer, so a stream of maps can be merged into one target map, with
 * later maps overwriting keys already present.
 */
package com.mirotra.adapter;

import java.util.Map;

import java8.util.function.Consumer;

final class PutAllConsumer implements Consumer<Map> {

    private final Map target;

    private PutAllConsumer(Map target) {
        this.target = target;
    }

    static Consumer<Map> create(Map target) {
        return new PutAllConsumer(target);
    }

    @Override
    public void accept(Map map) {
        //noinspection unchecked
        target.putAll(map);
    }
}
