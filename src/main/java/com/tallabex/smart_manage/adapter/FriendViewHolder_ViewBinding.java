/*
 * Looks up each FriendViewHolder view by id in source and stores it in the holder's field, and
 * unbind sets those fields back to null. A lookup throws if the id is missing or the view has
 * another type.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class FriendViewHolder_ViewBinding implements Unbinder {
  private FriendViewHolder target;

  public FriendViewHolder_ViewBinding(FriendViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.textComIntrodu = Utils.findRequiredViewAsType(source, R.id.text_comIntrodu, "field 'textComIntrodu'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendViewHolder target = this.target;
    // Bindings can be cleared once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.textName = null;
    target.textType = null;
    target.linear = null;
    target.textComIntrodu = null;
  }
}
