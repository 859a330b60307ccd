/*
 * Assigns FollowListActivity's title bar and recycler view fields from its layout, and clears them
 * again on unbind. unbind nulls both fields and refuses a second call.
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

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    // Searches the window's decor view, so this constructor must run after setContentView has
    // placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or has another
    // view type, instead of leaving the field null.
    target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    // Clearing target right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlrBarView = null;
    target.recyclerView = null;
  }
}
