/*
 * Binds SynopsisActivity's title bar, edit box and send button by ID under a root view, and routes
 * debounced taps on the send button to the activity's onViewClicked. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class SynopsisActivity_ViewBinding implements Unbinder {
  private SynopsisActivity target;

  private View sendView;

  @UiThread
  public SynopsisActivity_ViewBinding(SynopsisActivity target) {
    // This form searches the activity window's decor view, so the content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynopsisActivity_ViewBinding(final SynopsisActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    // The button is kept here as well so unbind can still detach its listener after target.send
    // has been set to null.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SynopsisActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edit = null;
    target.send = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
