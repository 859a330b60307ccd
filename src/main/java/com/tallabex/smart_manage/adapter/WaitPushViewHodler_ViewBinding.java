/*
 * Fills the eleven view fields of WaitPushViewHodler from one row layout and clears them in
 * unbind. The agree and refuse clicks are not wired here; refreshView sets those listeners itself,
 * so unbind has no listener to remove and only nulls fields.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class WaitPushViewHodler_ViewBinding implements Unbinder {
  private WaitPushViewHodler target;

  public WaitPushViewHodler_ViewBinding(WaitPushViewHodler target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops binding with an
    // exception naming the field, e.g. "field 'tvArgee'".
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linearImg'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.devices = Utils.findRequiredViewAsType(source, R.id.devices, "field 'devices'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvArgee = Utils.findRequiredViewAsType(source, R.id.tv_argee, "field 'tvArgee'", TextView.class);
    target.relativeLayoutRight = Utils.findRequiredViewAsType(source, R.id.relativeLayout_right, "field 'relativeLayoutRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WaitPushViewHodler target = this.target;
    // The first unbind clears target, so a second one throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so refreshView must not run on it again.
    target.imgItem = null;
    target.linearImg = null;
    target.name = null;
    target.title = null;
    target.fileSize = null;
    target.devices = null;
    target.linear = null;
    target.tvState = null;
    target.tvRefuse = null;
    target.tvArgee = null;
    target.relativeLayoutRight = null;
  }
}
