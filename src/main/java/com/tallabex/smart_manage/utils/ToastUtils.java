/*
 * Toast display is funnelled onto the main looper: a call from the main thread shows the toast at
 * once, and a call from any other thread posts the same call there.
 */
package com.tallabex.smart_manage.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tallabex.smart_manage.App;

/**
 * 在应用上下文上显示短提示（可从任意线程调用）
 */
public class ToastUtils {

    public static void showToast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call re-enters showToast on the main thread, where the first branch shows
            // it.
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }
}
