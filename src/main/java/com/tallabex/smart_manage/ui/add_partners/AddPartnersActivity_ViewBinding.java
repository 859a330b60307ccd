/*
 * Fills AddPartnersActivity's annotated fields with the views found by id under a root view.
 * Clicks on the send view go to onViewClicked through a debouncing listener. unbind later clears
 * those fields and the listener, and works only once per binding.
 */
package com.tallabex.smart_manage.ui.add_partners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class AddPartnersActivity_ViewBinding implements Unbinder {
  private AddPartnersActivity target;

  private View view7f0801c2;

  public AddPartnersActivity_ViewBinding(AddPartnersActivity target) {
    // With the one-argument constructor the root is the activity window's decor view, so the id
    // lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddPartnersActivity_ViewBinding(final AddPartnersActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The description string names both the field and the click method, so a missing send view
    // reports both in the failure message.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    // The send view is kept so unbind can detach its click listener later.
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AddPartnersActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.send = null;
    target.title = null;

    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
