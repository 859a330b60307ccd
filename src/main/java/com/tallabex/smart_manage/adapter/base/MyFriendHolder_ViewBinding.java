/*
 * Fills MyFriendHolder's annotated view fields by looking up each id in the row view and casting
 * the result to the field's type, and clears them all again on unbind.
 */
package com.tallabex.smart_manage.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class MyFriendHolder_ViewBinding implements Unbinder {
  private MyFriendHolder target;

  @UiThread
  public MyFriendHolder_ViewBinding(MyFriendHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linearImg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.comIntrodu = Utils.findRequiredViewAsType(source, R.id.comIntrodu, "field 'comIntrodu'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.textJoin = Utils.findRequiredViewAsType(source, R.id.text_join, "field 'textJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of silently clearing the fields
    // again.
    this.target = null;

    target.imgItem = null;
    target.linearImg = null;
    target.name = null;
    target.comIntrodu = null;
    target.linear = null;
    target.textJoin = null;
  }
}
