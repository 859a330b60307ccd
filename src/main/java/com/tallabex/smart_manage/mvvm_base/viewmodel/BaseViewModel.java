/*
 * Base ViewModel that turns toast and loading requests into LiveData values, which showOn connects
 * to a Screen for a given lifecycle owner. Requests may come from any thread: set writes directly
 * on the main thread and posts otherwise. Toasts are wrapped in one-shot events so a
 * re-subscribing screen does not replay them, while the loading state is replayed as its latest
 * value.
 */
package com.tallabex.smart_manage.mvvm_base.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel 基类：提示与加载框通过 LiveData 交给持有它的界面（BaseActivity / BaseFragment 观察）
 */
public class BaseViewModel extends ViewModel {

    /**
     * 显示本 ViewModel 的提示与加载框的界面（BaseActivity / BaseFragment）
     */
    public interface Screen {
        void showToast(String message);

        void startLoading(String message);

        void dismissLoading();
    }

    /**
     * 一次性提示：界面显示后即标记为已处理，重新观察时不会再次弹出
     */
    private static class ToastEvent {
        private final String message;
        private boolean handled;

        ToastEvent(String message) {
            this.message = message;
        }

        /**
         * The first call returns the message and marks it handled; any later call, from a second
         * observer or after the screen re-observes, gets null.
         */
        String getIfNotHandled() {
            if (handled) {
                return null;
            }
            handled = true;
            return message;
        }
    }

    /**
     * Holds only the latest toast event; a new showToast replaces it.
     */
    private final MutableLiveData<ToastEvent> toastLiveData = new MutableLiveData<>();
    /**
     * 加载框状态：null 关闭，其它值显示（"" 表示使用默认文字）
     */
    private final MutableLiveData<String> loadingLiveData = new MutableLiveData<>();

    public void showToast(String message) {
        set(toastLiveData, new ToastEvent(message));
    }

    public void startLoading() {
        set(loadingLiveData, "");
    }

    public void dismissLoading() {
        set(loadingLiveData, null);
    }

    /**
     * 在 owner 的生命周期内，把提示与加载框交给 screen 显示
     */
    public void showOn(LifecycleOwner owner, Screen screen) {
        toastLiveData.observe(owner, event -> {
            String message = event.getIfNotHandled();
            if (message != null) {
                screen.showToast(message);
            }
        });
        // A null value closes the dialog; because LiveData hands its latest value to new
        // observers, a screen that re-observes while a request is running reopens the loading
        // dialog.
        loadingLiveData.observe(owner, message -> {
            if (message == null) {
                screen.dismissLoading();
            } else {
                screen.startLoading(message);
            }
        });
    }

    private static <T> void set(MutableLiveData<T> liveData, T value) {
        // Main-thread calls take effect immediately through setValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue delivers later on the main thread, and if several posts happen before
            // delivery only the last value is seen, so a fast start then dismiss from a background
            // thread may reach the screen as the dismiss alone.
            liveData.postValue(value);
        }
    }
}
