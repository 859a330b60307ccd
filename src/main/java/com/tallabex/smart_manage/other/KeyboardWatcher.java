/*
 * Detects the soft keyboard opening and closing by listening to global layout passes of the
 * activity's decor view and comparing the visible display frame with the root view's height. Only
 * transitions are reported, tracked in opened, so repeated layouts with the keyboard still up give
 * no repeat callbacks. Listening starts in the constructor, so with() alone begins tracking.
 */
package com.tallabex.smart_manage.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：在 DecorView 的全局布局回调中比较可见区域与窗口高度
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    private final View decorView;
    /**
     * May be set after construction; transitions before then update opened without notifying
     * anyone.
     */
    private SoftKeyboardStateListener listener;
    private boolean opened;

    private KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Root height is 0 before the first measure, and such passes count as closed.
        int windowHeight = decorView.getRootView().getHeight();
        // Example: root height 2000 px and visible bottom 1200 px give 800 px hidden, above 2000 /
        // 4 = 500, so the keyboard counts as open; a 130 px bar at the bottom stays under the
        // threshold.
        int keyboardHeight = windowHeight - visible.bottom;
        // 被遮住的高度超过窗口的四分之一才算键盘（导航栏等不算）
        boolean nowOpened = windowHeight > 0 && keyboardHeight > windowHeight / 4;
        if (nowOpened && !opened) {
            opened = true;
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (!nowOpened && opened) {
            opened = false;
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
