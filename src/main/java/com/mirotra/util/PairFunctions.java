/*
 * Unpacks an Android Pair into the two arguments of a BiFunction and returns its result.
 */
package com.mirotra.util;

import android.util.Pair;

import java8.util.function.BiFunction;

public class PairFunctions {

    public static <F, S, T> T applyPair(Pair<F, S> pair, BiFunction<F, S, T> biFunction) {
        return biFunction.apply(pair.first, pair.second);
    }

}
