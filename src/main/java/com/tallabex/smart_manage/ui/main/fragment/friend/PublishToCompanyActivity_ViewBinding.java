/*
 * Looks up each bound view of PublishToCompanyActivity in a source view, writes it into the
 * activity's fields and attaches debouncing click listeners; unbind undoes all of this. The four
 * clickable views are also kept in this object's own fields, because unbind needs them to remove
 * the listeners after it has nulled the activity's fields. One instance binds once and can be
 * unbound once.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

/**
 * Binds PublishToCompanyActivity's fields and routes the clicks of four views to onViewClicked.
 */
public class PublishToCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PublishToCompanyActivity target;

  private View viewCheckImmediately;

  private View viewStartTime;

  private View viewStopTime;

  private View viewCommit;

  public PublishToCompanyActivity_ViewBinding(PublishToCompanyActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishToCompanyActivity_ViewBinding(final PublishToCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titlrBarView = Utils.findRequiredViewAsType(source, R.id.titlrBarView, "field 'titlrBarView'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    // Clickable views are first found untyped and then cast, so the same View is both stored in
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.check_immediately, "field 'checkImmediately' and method 'onViewClicked'");
    target.checkImmediately = Utils.castView(view, R.id.check_immediately, "field 'checkImmediately'", CheckBox.class);
    viewCheckImmediately = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread, so a fast double tap reaches onViewClicked once. All four clickable views call
    // that same method, passing themselves as the argument.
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
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    // view and line are stored as plain View, with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textScreenType = Utils.findRequiredViewAsType(source, R.id.text_screenType, "field 'textScreenType'", TextView.class);
    target.textHaveTime = Utils.findRequiredViewAsType(source, R.id.text_have_time, "field 'textHaveTime'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // The commit button is the fourth clickable view; its listener is cleared last in unbind.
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
    PublishToCompanyActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlrBarView = null;
    target.tvTitle = null;
    target.checkImmediately = null;
    target.textStartTime = null;
    target.textStopTime = null;
    target.rlStartEndTime = null;
    target.name = null;
    target.text = null;
    target.deviceImg = null;
    target.view = null;
    target.textScreenType = null;
    target.textHaveTime = null;
    target.line = null;
    target.textContent = null;
    target.linear = null;
    target.btnCommit = null;
    target.llBottom = null;

    // The listeners are removed through the stored views, not through the activity's fields that
    // are now null, so the views stop holding references back to the activity.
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
