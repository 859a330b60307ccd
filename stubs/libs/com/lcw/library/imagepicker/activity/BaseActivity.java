// Small stand-in for the com.lcw.library.imagepicker library's BaseActivity, written for this app.
package com.lcw.library.imagepicker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity built in four steps, called in this order from onCreate: the layout (set only when
 * not 0), the views, the data, the listeners.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = bindLayout();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        getData();
        initListener();
    }

    protected abstract int bindLayout();

    protected abstract void initView();

    protected abstract void getData();

    protected abstract void initListener();
}
