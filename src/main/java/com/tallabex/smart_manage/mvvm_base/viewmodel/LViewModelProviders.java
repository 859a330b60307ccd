/*
 * Static helpers that look up a ViewModel of the given class in the activity's or fragment's
 * store, creating it on first request; fragments using the activity overload share the activity's
 * instance.
 */
package com.tallabex.smart_manage.mvvm_base.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 取得界面作用域内的 ViewModel（界面重建时保留同一实例）
 */
public class LViewModelProviders {

    public static <T extends ViewModel> T of(FragmentActivity activity, Class<T> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }

    public static <T extends ViewModel> T of(Fragment fragment, Class<T> modelClass) {
        return new ViewModelProvider(fragment).get(modelClass);
    }
}
