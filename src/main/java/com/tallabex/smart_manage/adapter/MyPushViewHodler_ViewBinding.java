/*
 * Connects a MyPushViewHodler to its row views: the constructor finds each view by id in source,
 * requiring a type, and assigns it to the holder's field. unbind clears that link and nulls every
 * field. The constructor runs first, and unbind works only once.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class MyPushViewHodler_ViewBinding implements Unbinder {
  private MyPushViewHodler target;

  public MyPushViewHodler_ViewBinding(MyPushViewHodler target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view type differs.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linearImg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.devices = Utils.findRequiredViewAsType(source, R.id.devices, "field 'devices'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPushViewHodler target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.linearImg = null;
    target.name = null;
    target.title = null;
    target.fileSize = null;
    target.devices = null;
    target.linear = null;
    target.tvState = null;
  }
}
