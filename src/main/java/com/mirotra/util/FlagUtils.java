/*
 * Checks that every given mask's bits are all set in flags; with no masks the result is true.
 */
package com.mirotra.util;

import java8.util.stream.RefStreams;

public class FlagUtils {
    public static boolean hasAllFlags(int flags, Integer... checkFlags) {
        return RefStreams.of(checkFlags)
                .allMatch(flag -> (flags | flag) == flags);
    }
}
