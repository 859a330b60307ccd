/*
 * Base activity that asks the subclass for its ViewModel in onCreate and, when it is a
 * BaseViewModel, registers itself as the lifecycle owner and Screen that shows that model's toasts
 * and loading dialog. The loading dialog is built lazily on the first startLoading call and reused
 * after that. onDestroy dismisses it before the activity is torn down. It also offers class-based
 * shortcuts for starting activities.
 */
package com.tallabex.smart_manage.mvvm_base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModel;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;

/**
 * Activity 基类：onCreate 中先取得 ViewModel（子类随后即可使用），并显示它发出的提示与加载框
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewModel.Screen {

    /**
     * Shown when a loading request carries no text and the dialog is not already open.
     */
    private static final String DEFAULT_LOADING = "加载中...";

    /**
     * Created once by startLoading and kept for the activity's life; loadingText is the label
     * inside it and is set at the same moment.
     */
    private AppCompatDialog loadingDialog;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity exists when the model is created; a null or
        // plain ViewModel skips the observer registration entirely.
        ViewModel viewModel = initViewModel();
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).showOn(this, this);
        }
    }

    /**
     * 创建并返回本界面的 ViewModel，没有时返回 null
     */
    protected abstract ViewModel initViewModel();

    public Context getContext() {
        return this;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框；已显示时只更新文字（空文字保持原文字）
     */
    public void startLoading(String message) {
        // Returns early so no dialog is shown for an activity that is finishing or destroyed; the
        // dialog state is left unchanged.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            // 20 dp converted to pixels for the current display density, used as the dialog
            // padding and as the gap between spinner and label.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            ProgressBar progressBar = new ProgressBar(this);
            loadingText = new TextView(this);
            loadingText.setPadding(padding, 0, 0, 0);
            layout.addView(progressBar);
            layout.addView(loadingText);
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(layout);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Example: startLoading with an empty message on a closed dialog shows the default text,
        // while the same call on an open dialog keeps the text already shown; a non-empty message
        // always replaces it.
        if (!TextUtils.isEmpty(message)) {
            loadingText.setText(message);
        } else if (!loadingDialog.isShowing()) {
            loadingText.setText(DEFAULT_LOADING);
        }
        // Repeated calls while the dialog is open only change its text, so it is never shown
        // twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing if no dialog was ever created or if it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts cls with an explicit intent carrying no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from staying attached to the
        // window of a destroyed activity.
        dismissLoading();
        super.onDestroy();
    }
}
