/*
 * Gives network code static access to the Context that App returns.
 */
package com.tallabex.smart_manage.net.holder;

import android.content.Context;

import com.tallabex.smart_manage.App;

public class ContextHolder {

    public static Context getContext() {

        return App.getContext();
    }
}
