/*
 * Looks up the seven view fields of SmartScreenViewHolder in a row layout and nulls them on
 * unbind; the row has no bound click handlers, so there is no listener to remove.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class SmartScreenViewHolder_ViewBinding implements Unbinder {
  private SmartScreenViewHolder target;

  public SmartScreenViewHolder_ViewBinding(SmartScreenViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is of another type, so the
    // layout must contain all seven.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSchedul = Utils.findRequiredViewAsType(source, R.id.text_schedul, "field 'textSchedul'", TextView.class);
    target.textSchedulTime = Utils.findRequiredViewAsType(source, R.id.text_schedul_time, "field 'textSchedulTime'", TextView.class);
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.text_screen, "field 'textScreen'", TextView.class);
    target.textDevice = Utils.findRequiredViewAsType(source, R.id.text_device, "field 'textDevice'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing it lets the method both detect a repeat unbind
    // and still null the holder's fields.
    SmartScreenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.textName = null;
    target.textSchedul = null;
    target.textSchedulTime = null;
    target.textScreen = null;
    target.textDevice = null;
    target.linear = null;
  }
}
