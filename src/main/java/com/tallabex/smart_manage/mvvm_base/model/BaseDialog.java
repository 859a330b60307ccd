/*
 * An AppCompatDialog subclass that only forwards its context to the superclass constructor.
 */
package com.tallabex.smart_manage.mvvm_base.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类，对话框的监听回调把它交给调用方
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
