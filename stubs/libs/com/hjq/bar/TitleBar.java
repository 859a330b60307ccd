// Small stand-in for the com.hjq.bar (TitleBar) library, written for this app.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.TitleBarNightStyle;
import com.tallabex.smart_manage.R;

/**
 * A title bar: a left text view, a centred title and a right text view. The texts come from the
 * layout attributes app:leftTitle, app:title and app:rightTitle; a view with no text is hidden.
 * Taps go to the {@link OnTitleBarListener}. Unless the layout fixes its height the bar is
 * {@link TitleBarNightStyle#getBarHeight()} tall below its top padding (which ImmersionBar may
 * raise by the status bar height).
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static TitleBarNightStyle sStyle;

    private final TitleBarNightStyle mStyle;
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    /**
     * Sets the look that every bar created afterwards takes.
     */
    public static void initStyle(TitleBarNightStyle style) {
        sStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = sStyle != null ? sStyle : new TitleBarNightStyle(context);

        mLeftView = newChild(context, Gravity.START | Gravity.CENTER_VERTICAL, mStyle.getChildColor(), mStyle.getChildSize());
        mTitleView = newChild(context, Gravity.CENTER, mStyle.getTitleColor(), mStyle.getTitleSize());
        mRightView = newChild(context, Gravity.END | Gravity.CENTER_VERTICAL, mStyle.getChildColor(), mStyle.getChildSize());
        mLeftView.setPadding(mStyle.getChildPadding(), 0, mStyle.getChildPadding(), 0);
        mRightView.setPadding(mStyle.getChildPadding(), 0, mStyle.getChildPadding(), 0);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setText(mTitleView, array.getText(R.styleable.TitleBar_title));
        setText(mLeftView, array.getText(R.styleable.TitleBar_leftTitle));
        setText(mRightView, array.getText(R.styleable.TitleBar_rightTitle));
        array.recycle();
        mTitleView.setVisibility(VISIBLE);

        // A background given in the layout wins over the style's.
        if (getBackground() == null) {
            setBackgroundColor(mStyle.getBackgroundColor());
        }
    }

    private TextView newChild(Context context, int gravity, int color, float sizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    mStyle.getBarHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        // Keep the title clear of the left and right views.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(mLeftView, widthMeasureSpec, heightMeasureSpec);
        measureChild(mRightView, widthMeasureSpec, heightMeasureSpec);
        int side = Math.max(visibleWidth(mLeftView), visibleWidth(mRightView));
        int maxTitleWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : Math.max(0, width - getPaddingLeft() - getPaddingRight() - 2 * side);
        if (mTitleView.getMaxWidth() != maxTitleWidth) {
            mTitleView.setMaxWidth(maxTitleWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int visibleWidth(View view) {
        return view.getVisibility() == GONE ? 0 : view.getMeasuredWidth();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
