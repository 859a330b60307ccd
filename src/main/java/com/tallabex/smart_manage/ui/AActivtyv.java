/*
 * Subclasses the image picker library's BaseActivity with a layout id of 0 and every setup hook
 * empty, so it builds no views, data or listeners.
 */
package com.tallabex.smart_manage.ui;

import com.lcw.library.imagepicker.activity.BaseActivity;

public class AActivtyv extends BaseActivity {
    @Override
    protected int bindLayout() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

    }
}
