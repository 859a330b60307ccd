/*
 * Binds and releases the views of a CompanyDevicesViewHolder: the constructor finds each view by
 * id in source and stores it in the matching holder field, and unbind sets those fields back to
 * null. The constructor runs first, and unbind may succeed only once.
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

public class CompanyDevicesViewHolder_ViewBinding implements Unbinder {
  private CompanyDevicesViewHolder target;

  public CompanyDevicesViewHolder_ViewBinding(CompanyDevicesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSchedul = Utils.findRequiredViewAsType(source, R.id.text_schedul, "field 'textSchedul'", TextView.class);
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.text_screen, "field 'textScreen'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.controlPlay = Utils.findRequiredViewAsType(source, R.id.control_play, "field 'controlPlay'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyDevicesViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.imgItem = null;
    target.textName = null;
    target.textSchedul = null;
    target.textScreen = null;
    target.linear = null;
    target.controlPlay = null;
    target.relativeLayout = null;
  }
}
