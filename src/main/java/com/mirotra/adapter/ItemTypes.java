package com.mirotra.adapter;

public class ItemTypes {
    public static final int typeFirst, typeSecond, typeThird;

    static {
        // This gives typeFirst 6, typeSecond 10 and typeThird 13.
        int startIndex = 6;
        typeFirst = startIndex;
        typeSecond = typeFirst + 4;
        typeThird = typeSecond + 3;
    }

}
