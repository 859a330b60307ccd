/*
 * Assigns the fragment's recycler view, title bar and device count text by ID, failing if any is
 * missing or mistyped; unbind nulls them and throws if called twice.
 */
package com.tallabex.smart_manage.ui.main.fragment.mydevices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class SmartPhoneFragment_ViewBinding implements Unbinder {
  private SmartPhoneFragment target;

  /**
   * source is the layout the fragment inflated and passed to ButterKnife.bind.
   */
  @UiThread
  public SmartPhoneFragment_ViewBinding(SmartPhoneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.textDeviceNum = Utils.findRequiredViewAsType(source, R.id.text_device_num, "field 'textDeviceNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.textDeviceNum = null;
  }
}
