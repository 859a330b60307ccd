/*
 * Runs once at process start: it registers itself with the PictureSelector library as its app
 * provider and installs a crash handler that does nothing with what it catches. It then keeps
 * itself as a static context, creates the shared-preferences helper and sets the dark title bar
 * style. The static fields hold values only after onCreate has run.
 */
package com.tallabex.smart_manage;

import android.app.Application;
import android.content.Context;

import com.hjq.bar.TitleBar;
import com.hjq.bar.style.TitleBarNightStyle;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.crash.PictureSelectorCrashUtils;
import com.tallabex.smart_manage.utils.SharedPreferencesUtil;

public class App extends Application implements IApp {

    public static SharedPreferencesUtil sp;
    private static Context context;
    /**
     * Returns null until onCreate has stored the instance.
     */
    public static Context getContext() {
        return App.context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        PictureAppMaster.getInstance().setApp(this);
        // 异常捕获初始化，捕获后不做处理
        PictureSelectorCrashUtils.init((thread, e) -> {});

        App.context =this;

        PictureAppMaster.getInstance().setApp(this);
        sp = SharedPreferencesUtil.getInstance(this);
        //黑色主题
        TitleBar.initStyle(new TitleBarNightStyle(this));
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
