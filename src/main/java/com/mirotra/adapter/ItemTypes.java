package com.mirotra.adapter;

public class ItemTypes {
    public static final int insets, size, layoutHelper;

    static {
        // This gives insets 6, size 10 and layoutHelper 13.
        int startIndex = 6;
        insets = startIndex;
        size = insets + 4;
        layoutHelper = size + 3;
    }

}
