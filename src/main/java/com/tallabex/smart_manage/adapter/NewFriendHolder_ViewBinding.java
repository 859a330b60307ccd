/*
 * Resolves the NewFriendHolder's row views by id from source into its fields, assigning each field
 * once, and unbind nulls them all. A missing id or wrong view type makes the constructor throw
 * with the field name, and a second unbind throws IllegalStateException.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class NewFriendHolder_ViewBinding implements Unbinder {
  private NewFriendHolder target;

  public NewFriendHolder_ViewBinding(NewFriendHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvArgee = Utils.findRequiredViewAsType(source, R.id.tv_argee, "field 'tvArgee'", TextView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linearImg'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row views.
    target.imgItem = null;
    target.name = null;
    target.content = null;
    target.tvArgee = null;
    target.linearImg = null;
    target.linear = null;
    target.tvRefuse = null;
  }
}
