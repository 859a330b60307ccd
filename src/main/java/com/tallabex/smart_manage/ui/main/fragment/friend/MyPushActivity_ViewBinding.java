/*
 * Looks up MyPushActivity's title bar, two text labels and two RecyclerViews by id and assigns
 * them to the activity's fields. unbind nulls them all again. The one-argument constructor uses
 * the window's decor view as the search root, so it can only be used after the activity has set
 * its content view.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

/**
 * Provides unbinding from {@link MyPushActivity}.
 */
public class MyPushActivity_ViewBinding implements Unbinder {
    private MyPushActivity target;

    public MyPushActivity_ViewBinding(MyPushActivity target) {
        // Searching from the decor view covers the entire content layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MyPushActivity_ViewBinding(MyPushActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // mismatch fails at bind time rather than later.
        target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
        target.textThreeDay = Utils.findRequiredViewAsType(source, R.id.text_three_day, "field 'textThreeDay'", TextView.class);
        target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.recyclerView_three, "field 'recyclerViewThree'", RecyclerView.class);
        target.textBeforeThree = Utils.findRequiredViewAsType(source, R.id.text_before_three, "field 'textBeforeThree'", TextView.class);
        target.recyclerViewBefore = Utils.findRequiredViewAsType(source, R.id.recyclerView_before, "field 'recyclerViewBefore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPushActivity target = this.target;
        // Clearing target first makes any later unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlrBarView = null;
        target.textThreeDay = null;
        target.recyclerViewThree = null;
        target.textBeforeThree = null;
        target.recyclerViewBefore = null;
    }
}
