/*
 * Wires SelectScreenViewHolder's fields to its row views and routes clicks on the linear layout to
 * onViewClicked; unbind reverses both. The clicked view is kept in its own field so that unbind
 * can remove the listener it set.
 */
package com.tallabex.smart_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class SelectScreenViewHolder_ViewBinding implements Unbinder {
  private SelectScreenViewHolder target;

  private View view7f080117;

  public SelectScreenViewHolder_ViewBinding(final SelectScreenViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.text_screen, "field 'textScreen'", TextView.class);
    target.textDevice = Utils.findRequiredViewAsType(source, R.id.text_device, "field 'textDevice'", TextView.class);
    View view;
    // linear is found once as a plain View, so the same reference serves both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.linear, "field 'linear' and method 'onViewClicked'");
    target.linear = Utils.castView(view, R.id.linear, "field 'linear'", LinearLayout.class);
    view7f080117 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap does not toggle the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectScreenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imgItem = null;
    target.textScreen = null;
    target.textDevice = null;
    target.linear = null;

    // Removing the listener keeps a later tap from reaching a holder whose fields are now null.
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
  }
}
