/*
 * Enables or disables a main view from the contents of a set of text views. When built, the helper
 * registers itself as TextWatcher on each view and checks once immediately. Every later text
 * change repeats the check, which disables the main view while any view is empty and otherwise
 * lets the optional listener decide. notifyChanged can also be called directly, for example after
 * the listener's own condition changes.
 */
package com.tallabex.smart_manage.other;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：任一输入框为空时主控件（如提交按钮）不可用，都有内容后才询问监听器
 */
public final class InputTextHelper implements TextWatcher {

    public interface OnInputTextListener {
        /**
         * @return 主控件是否可用
         */
        boolean onInputChange(InputTextHelper helper);
    }

    private final List<TextView> views;
    private final View mainView;
    private final OnInputTextListener listener;

    private InputTextHelper(List<TextView> views, View mainView, OnInputTextListener listener) {
        this.views = views;
        this.mainView = mainView;
        this.listener = listener;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * 重新判断主控件是否可用
     */
    public void notifyChanged() {
        // Without a main view there is nothing to toggle, and the listener is never asked.
        if (mainView == null) {
            return;
        }
        for (TextView view : views) {
            // Whitespace counts as content: a field holding one space passes this check.
            if (view.getText().toString().isEmpty()) {
                mainView.setEnabled(false);
                return;
            }
        }
        // No listener means all fields being filled is enough; with a listener that checks for an
        // 11-digit phone, the button is enabled only when it returns true.
        mainView.setEnabled(listener == null || listener.onInputChange(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback reacts, because the check needs just the final text.
        notifyChanged();
    }

    public static final class Builder {
        private final List<TextView> views = new ArrayList<>();
        private View mainView;
        private OnInputTextListener listener;

        private Builder() {
        }

        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Registers the watcher before the first check, so the initial state follows the same rule
         * as later edits; with all fields empty the main view starts disabled.
         */
        public InputTextHelper build() {
            InputTextHelper helper = new InputTextHelper(views, mainView, listener);
            for (TextView view : views) {
                view.addTextChangedListener(helper);
            }
            helper.notifyChanged();
            return helper;
        }
    }
}
