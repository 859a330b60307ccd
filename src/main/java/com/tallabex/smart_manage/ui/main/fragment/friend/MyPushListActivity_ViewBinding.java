/*
 * Binds MyPushListActivity's title bar and list by id, searching from the window decor view by
 * default, and clears both fields in unbind. A second unbind throws IllegalStateException, because
 * target is nulled on the first call.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

/**
 * Provides unbinding from {@link MyPushListActivity}.
 */
public class MyPushListActivity_ViewBinding implements Unbinder {
    private MyPushListActivity target;

    public MyPushListActivity_ViewBinding(MyPushListActivity target) {
        // Requires setContentView to have run already, so that the decor view contains the
        // layout's ids.
        this(target, target.getWindow().getDecorView());
    }

    public MyPushListActivity_ViewBinding(MyPushListActivity target, View source) {
        this.target = target;

        target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPushListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlrBarView = null;
        target.recyclerView = null;
    }
}
