/*
 * Connects PublishActivity to its layout: the constructor looks up each bound view id under a
 * source view, casts it and stores it in the matching activity field. The four clickable views
 * (the checkbox, both time labels and the commit button) also get a click listener that forwards
 * to onViewClicked. They are kept in fields so that unbind can detach those listeners. unbind
 * clears every field and listener and works once per instance.
 */
package com.tallabex.smart_manage.ui.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View viewCheckImmediately;

  private View viewStartTime;

  private View viewStopTime;

  private View viewCommit;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set; onCreate calls setContentView before binding.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.textDeviceNum = Utils.findRequiredViewAsType(source, R.id.text_device_num, "field 'textDeviceNum'", TextView.class);
    target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llSelectDevices = Utils.findRequiredViewAsType(source, R.id.ll_select_devices, "field 'llSelectDevices'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.check_immediately, "field 'checkImmediately' and method 'onViewClicked'");
    target.checkImmediately = Utils.castView(view, R.id.check_immediately, "field 'checkImmediately'", CheckBox.class);
    viewCheckImmediately = view;
    // A click that arrives before the posted reset from the previous click has run is ignored, so
    // a fast double tap on commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_startTime, "field 'textStartTime' and method 'onViewClicked'");
    target.textStartTime = Utils.castView(view, R.id.text_startTime, "field 'textStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.text_stopTime, "field 'textStopTime' and method 'onViewClicked'");
    target.textStopTime = Utils.castView(view, R.id.text_stopTime, "field 'textStopTime'", TextView.class);
    viewStopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStartEndTime = Utils.findRequiredViewAsType(source, R.id.rl_start_end_time, "field 'rlStartEndTime'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.imgResources = Utils.findRequiredViewAsType(source, R.id.img_resources, "field 'imgResources'", ImageView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any later access to
    // them in onViewClicked would see null.
    target.textDeviceNum = null;
    target.titlrBarView = null;
    target.view = null;
    target.llSelectDevices = null;
    target.recyclerView = null;
    target.checkImmediately = null;
    target.textStartTime = null;
    target.line = null;
    target.textStopTime = null;
    target.rlStartEndTime = null;
    target.tvTitle = null;
    target.imgResources = null;
    target.textNumber = null;
    target.btnCommit = null;
    target.llBottom = null;

    // Detaching the listeners drops the views' reference to the anonymous listeners, which hold
    // the activity.
    viewCheckImmediately.setOnClickListener(null);
    viewCheckImmediately = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewStopTime.setOnClickListener(null);
    viewStopTime = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
