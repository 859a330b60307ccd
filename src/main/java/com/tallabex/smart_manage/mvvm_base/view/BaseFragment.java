/*
 * Base fragment that mirrors BaseActivity: onCreate obtains the ViewModel and, if it is a
 * BaseViewModel, observes it with the fragment itself as both lifecycle owner and Screen. Toasts
 * use the fragment's own context, while loading requests are passed on to the host activity's
 * single dialog.
 */
package com.tallabex.smart_manage.mvvm_base.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;

/**
 * Fragment 基类（沉浸式状态栏由子类的 initImmersionBar 设置）：onCreate 中取得 ViewModel，
 * 并显示它发出的提示与加载框（加载框由所在的 BaseActivity 显示）
 */
public abstract class BaseFragment extends ImmersionFragment implements BaseViewModel.Screen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's lifecycle, not its view's, bounds the observers, so they stay registered
        // while the fragment is alive even without a view.
        ViewModel viewModel = initViewModel();
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).showOn(this, this);
        }
    }

    /**
     * 创建并返回本界面的 ViewModel，没有时返回 null
     */
    protected abstract ViewModel initViewModel();

    public void showToast(String message) {
        // getContext is null while the fragment is detached, so toasts arriving then are dropped.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void startLoading(String message) {
        FragmentActivity activity = getActivity();
        // Under a host that is not a BaseActivity, or while detached with no activity, loading
        // requests do nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startLoading(message);
        }
    }

    public void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }
}
