/*
 * A horizontal row with a title on the left and a value on the right, both created in code rather
 * than inflated. Their texts come from the SettingBar styleable attributes at construction. The
 * right text can be changed later through setRightText, which returns the bar for chaining.
 */
package com.tallabex.smart_manage.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallabex.smart_manage.R;

/**
 * 设置条：左边是布局里 app:bar_leftText 给的标题，右边是 app:bar_rightText 或 setRightText 的内容
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp side padding and a 50dp minimum height, converted to pixels for the current screen.
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(0xFF333333);
        mLeftView.setSingleLine(true);

        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(0xFF999999);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setSingleLine(true);
        // The 15dp start padding keeps the value from touching a long title.
        mRightView.setPadding(padding, 0, 0, 0);

        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the right view all the space the left view leaves. END
        // gravity then pushes its text to the far edge.
        addView(mRightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // Read after both views exist, because the values go straight into them. recycle must come
        // last, once the values are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getString(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(array.getString(R.styleable.SettingBar_bar_rightText));
        array.recycle();
    }

    /**
     * 设置右边的文本
     */
    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    /**
     * 右边的文本（String，调用方拿它和 String 比较）
     */
    public CharSequence getRightText() {
        return mRightView.getText().toString();
    }

    private int dp(int value) {
        // The float result is truncated: 15dp at density 2.75 is 41.25 px and becomes 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
