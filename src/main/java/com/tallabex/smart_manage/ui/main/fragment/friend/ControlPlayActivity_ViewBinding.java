/*
 * Looks up the activity's title bar and list by id in a given view, assigns them to the activity's
 * fields, and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class ControlPlayActivity_ViewBinding implements Unbinder {
  private ControlPlayActivity target;

  @UiThread
  public ControlPlayActivity_ViewBinding(ControlPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlPlayActivity_ViewBinding(ControlPlayActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlPlayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
