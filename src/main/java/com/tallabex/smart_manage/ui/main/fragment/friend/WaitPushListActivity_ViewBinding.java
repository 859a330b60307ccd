/*
 * Fills WaitPushListActivity's two bound fields from the layout and clears them again in unbind,
 * which fails if it is called twice.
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

public class WaitPushListActivity_ViewBinding implements Unbinder {
  private WaitPushListActivity target;

  @UiThread
  public WaitPushListActivity_ViewBinding(WaitPushListActivity target) {
    // The decor view is the search root, so setContentView must run first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPushListActivity_ViewBinding(WaitPushListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here.
    target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPushListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared, since no listeners were set.
    target.titlrBarView = null;
    target.recyclerView = null;
  }
}
