/*
 * View helpers for elevation, margins, size, visibility and minimum height. The Integer overload
 * of setMarginsAndSize converts each argument to Float and hands off to the Float version. In the
 * Float version a null argument keeps the view's current value, and a non-null one is truncated to
 * int.
 */
package com.mirotra.ui2;

import android.view.View;
import android.view.ViewGroup;

import com.mirotra.util.SdkVersion;

import static android.os.Build.VERSION_CODES.LOLLIPOP;

public class ViewUtils {
    public static void setTranslationZ(final View view, final float translationZ) {
        // Below Lollipop the call does nothing. From Lollipop on, the change is animated rather
        // than applied at once.
        if (SdkVersion.isAtLeast(LOLLIPOP)) {
            view.animate().translationZ(translationZ).start();
        }
    }

    public static void setMarginsAndSize(final View view,
                                         final Float topMargin,
                                         final Float bottomMargin,
                                         final Float startMargin,
                                         final Float endMargin,
                                         final Float leftMargin,
                                         final Float rightMargin,
                                         final Float width,
                                         final Float height) {
        final ViewGroup.LayoutParams uncastedLayoutParams = view.getLayoutParams();
        // Returns without any change when the view has no layout params, or when its params carry
        // no margins.
        if (!(uncastedLayoutParams instanceof ViewGroup.MarginLayoutParams)) return;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) uncastedLayoutParams;

        // The arguments are reordered into setMargins' left, top, right, bottom order. intValue
        // truncates toward zero, so 2.7 becomes 2 and -1.5 becomes -1.
        layoutParams.setMargins(
                intOrDefault(leftMargin, layoutParams.leftMargin),
                intOrDefault(topMargin, layoutParams.topMargin),
                intOrDefault(rightMargin, layoutParams.rightMargin),
                intOrDefault(bottomMargin, layoutParams.bottomMargin));

        // modern apis
        if (startMargin != null) layoutParams.setMarginStart(startMargin.intValue());
        // Start and end are applied after setMargins and kept alongside left and right, and the
        // platform resolves them against the layout direction.
        if (endMargin != null) layoutParams.setMarginEnd(endMargin.intValue());

        // Width and height are written as given, so negative values such as MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) pass straight through.
        if (width != null) layoutParams.width = width.intValue();
        if (height != null) layoutParams.height = height.intValue();

        // Setting the params back requests a new layout, so the changed values take effect.
        view.setLayoutParams(layoutParams);
    }


    /**
     *
     * Extend visibility with {@link View#INVISIBLE} {@link View#GONE}
     **/
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        // GONE, unlike INVISIBLE, also frees the space the view took in layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setMinHeight(View view, int minHeight) {
        // The minimum height is in pixels.
        view.setMinimumHeight(minHeight);
    }

    /*------------------------
    ------- Internal --------
    ------------------------*/
    private static int intOrDefault(final Float nullable, final int defaultValue) {
        return nullable != null ? nullable.intValue() : defaultValue;
    }

    /**
     * Keeps null as null, so the Float overload still treats that argument as "leave unchanged".
     */
    private static Float toFloat(final Integer i) {
        if (i == null) return null;
        return i.floatValue();
    }

    public static void setMarginsAndSize(final View view,
                                         final Integer top,
                                         final Integer bottom,
                                         final Integer start,
                                         final Integer end,
                                         final Integer left,
                                         final Integer right,
                                         final Integer width,
                                         final Integer height) {
        setMarginsAndSize(view, toFloat(top), toFloat(bottom), toFloat(start), toFloat(end), toFloat(left), toFloat(right),
                toFloat(width), toFloat(height));
    }

}
