/*
 * Assigns nine views of SmartPhoneDetailActivity to its fields by ID, failing if any is missing or
 * of the wrong type. Debounced taps on the add and reduce buttons both go to the one
 * onViewClicked, which tells them apart by the clicked view's ID. unbind nulls the fields,
 * detaches both listeners and throws if called again.
 */
package com.tallabex.smart_manage.ui.main.fragment.mydevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class SmartPhoneDetailActivity_ViewBinding implements Unbinder {
  private SmartPhoneDetailActivity target;

  /**
   * The activity has no fields for the add and reduce buttons, so they are held here for unbind to
   * remove their listeners.
   */
  private View addView;

  private View reduceView;

  @UiThread
  public SmartPhoneDetailActivity_ViewBinding(SmartPhoneDetailActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartPhoneDetailActivity_ViewBinding(final SmartPhoneDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_endTime, "field 'textEndTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textHaveTime = Utils.findRequiredViewAsType(source, R.id.text_have_time, "field 'textHaveTime'", TextView.class);
    target.textScreenType = Utils.findRequiredViewAsType(source, R.id.text_screenType, "field 'textScreenType'", TextView.class);
    target.imageScreen = Utils.findRequiredViewAsType(source, R.id.image_screen, "field 'imageScreen'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartPhoneDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textName = null;
    target.textTitle = null;
    target.textEndTime = null;
    target.textContent = null;
    target.textHaveTime = null;
    target.textScreenType = null;
    target.imageScreen = null;
    target.seekbar = null;

    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
  }
}
