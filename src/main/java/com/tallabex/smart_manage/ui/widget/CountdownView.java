/*
 * A text button that counts down 60 seconds. When clicked while enabled, it disables itself and
 * uses a main-thread Handler to call run once a second, showing the seconds left. At zero, or when
 * resetState is called, it restores its first text and becomes clickable again. The countdown
 * starts before click listeners run, so a listener can cancel it at once.
 */
package com.tallabex.smart_manage.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：点击后禁用并倒数秒数，结束或 resetState() 后恢复
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;
    private static final String TEXT = "获取验证码";
    private static final String TIME_UNIT = " 秒";

    /**
     * Bound to the main looper, so every tick runs on the UI thread, where changing text is
     * allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 倒计时前显示的文字 */
    private final CharSequence mRecordText;
    /** 剩余秒数 */
    private int mCurrentSecond;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (TextUtils.isEmpty(getText())) {
            setText(TEXT);
        }
        // Captured once, after the default text is applied. Text set later with setText is not
        // what resetState restores.
        mRecordText = getText();
    }

    @Override
    public boolean performClick() {
        // 先开始倒计时，点击事件里可以再调用 resetState() 取消
        if (isEnabled()) {
            setEnabled(false);
            mCurrentSecond = TOTAL_SECOND;
            // Removing pending ticks first stops two callback chains from running at once.
            mHandler.removeCallbacks(this);
            // Calling run directly shows "60 秒" at once. Later ticks show 59 down to 1, and the
            // tick about 60 seconds after the click finds 0 and resets.
            run();
        }
        return super.performClick();
    }

    /**
     * 停止倒计时并恢复原来的文字和可点击状态
     */
    public void resetState() {
        mHandler.removeCallbacks(this);
        mCurrentSecond = 0;
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond + TIME_UNIT);
            mCurrentSecond--;
            mHandler.postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping pending ticks stops the Handler from calling into a view that has left the
        // window.
        mHandler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
