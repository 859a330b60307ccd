/*
 * A dialog with a title, one text field, and cancel/confirm buttons. Builder creates the dialog at
 * once, and its setters write straight into the views before show. Either button dismisses the
 * dialog; then the listener, if set, gets the typed text on confirm or a cancel call otherwise.
 */
package com.tallabex.smart_manage.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;

/**
 * 输入对话框：标题、输入框、取消 / 确定
 */
public class InputDialog extends BaseDialog implements View.OnClickListener {

    private final TextView mTitleView;
    private final EditText mInputView;
    private OnListener mListener;

    private InputDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        mTitleView = findViewById(R.id.tv_dialog_title);
        mInputView = findViewById(R.id.et_dialog_input);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the dialog closes even with no listener, and the
        // callback sees an already-dismissed dialog.
        dismiss();
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_dialog_confirm) {
            // The field keeps its content after dismiss, so this is exactly what was typed.
            mListener.onConfirm(this, mInputView.getText().toString());
        } else {
            mListener.onCancel(this);
        }
    }

    public static final class Builder {

        /**
         * Each Builder owns one dialog, so calling show twice shows the same instance.
         */
        private final InputDialog mDialog;

        public Builder(Context context) {
            mDialog = new InputDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            mDialog.mTitleView.setText(title);
            return this;
        }

        /**
         * 输入框里原有的内容
         */
        public Builder setContent(CharSequence content) {
            mDialog.mInputView.setText(content);
            // Puts the cursor after the preset text so typing appends to it; content "abc" places
            // it at index 3.
            mDialog.mInputView.setSelection(mDialog.mInputView.getText().length());
            return this;
        }

        public Builder setListener(OnListener listener) {
            mDialog.mListener = listener;
            return this;
        }

        public InputDialog show() {
            mDialog.show();
            return mDialog;
        }
    }

    public interface OnListener {

        /**
         * 点击确定，content 是输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
