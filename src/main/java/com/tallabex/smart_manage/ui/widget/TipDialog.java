/*
 * A confirmation dialog with a title, a message, and cancel/confirm buttons whose confirm label
 * can be changed. Builder creates the dialog immediately and writes into its views before show.
 * Either button dismisses it first; the listener, if set, then gets onConfirm or onCancel.
 */
package com.tallabex.smart_manage.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;

/**
 * 提示对话框：标题、提示文字、取消 / 确定
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mConfirmView;
    private OnListener mListener;

    private TipDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        mTitleView = findViewById(R.id.tv_dialog_title);
        mMessageView = findViewById(R.id.tv_dialog_message);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        // Confirm is kept in a field so onClick can tell it apart by identity and setConfirm can
        // relabel it.
        mConfirmView.setOnClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing happens before the callback, so a dialog with no listener still closes on either
        // button.
        dismiss();
        if (mListener == null) {
            return;
        }
        // Only confirm and cancel carry this listener, so any view other than confirm means
        // cancel.
        if (v == mConfirmView) {
            mListener.onConfirm(this);
        } else {
            mListener.onCancel(this);
        }
    }

    public static final class Builder {

        private final TipDialog mDialog;

        public Builder(Context context) {
            mDialog = new TipDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            mDialog.mTitleView.setText(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mDialog.mMessageView.setText(message);
            return this;
        }

        /**
         * 确定按钮的文字
         */
        public Builder setConfirm(CharSequence text) {
            // Only the label changes; the view and its listener stay the same.
            mDialog.mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mDialog.mListener = listener;
            return this;
        }

        public TipDialog show() {
            mDialog.show();
            return mDialog;
        }
    }

    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
