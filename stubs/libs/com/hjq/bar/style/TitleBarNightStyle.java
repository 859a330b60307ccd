// Small stand-in for the com.hjq.bar (TitleBar) library, written for this app.
package com.hjq.bar.style;

import android.content.Context;
import android.util.TypedValue;

/**
 * The dark look of every {@link com.hjq.bar.TitleBar}: a black bar with light text.
 */
public class TitleBarNightStyle {

    private final Context mContext;

    public TitleBarNightStyle(Context context) {
        mContext = context;
    }

    public int getBackgroundColor() {
        return 0xFF000000;
    }

    public int getTitleColor() {
        return 0xEEFFFFFF;
    }

    public int getChildColor() {
        return 0xCCFFFFFF;
    }

    /** Title text size in sp. */
    public float getTitleSize() {
        return 16;
    }

    /** Left and right text size in sp. */
    public float getChildSize() {
        return 14;
    }

    /** Height of the bar below its top padding, in px. */
    public int getBarHeight() {
        return dp(48);
    }

    /** Horizontal padding of the left and right views, in px. */
    public int getChildPadding() {
        return dp(12);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
