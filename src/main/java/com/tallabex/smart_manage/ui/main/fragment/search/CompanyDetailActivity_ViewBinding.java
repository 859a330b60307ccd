/*
 * Attaches the views of CompanyDetailActivity's layout to its fields and wires its two clickable
 * views to its handlers. The constructor looks up each view by id and fails fast when one is
 * missing. unbind reverses every step, clearing fields and listeners, and can run only once per
 * instance.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private CompanyDetailActivity target;

  /**
   * The click views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View textJoinView;

  private View controlPlayView;

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textComType = Utils.findRequiredViewAsType(source, R.id.text_com_type, "field 'textComType'", TextView.class);
    target.textEnterType = Utils.findRequiredViewAsType(source, R.id.text_enter_type, "field 'textEnterType'", TextView.class);
    target.textIntrod = Utils.findRequiredViewAsType(source, R.id.text_introd, "field 'textIntrod'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.textDeviceNum = Utils.findRequiredViewAsType(source, R.id.text_device_num, "field 'textDeviceNum'", TextView.class);
    View view;
    // text_join is both a field and a click source, so it is looked up once and then cast, and the
    // quoted text names both uses in the error.
    view = Utils.findRequiredView(source, R.id.text_join, "field 'textJoin' and method 'onViewClicked'");
    target.textJoin = Utils.castView(view, R.id.text_join, "field 'textJoin'", TextView.class);
    textJoinView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'textFollow'", TextView.class);
    target.textFans = Utils.findRequiredViewAsType(source, R.id.text_fans, "field 'textFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control_play, "field 'controlPlay' and method 'onViewClick'");
    target.controlPlay = Utils.castView(view, R.id.control_play, "field 'controlPlay'", TextView.class);
    controlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind fails here instead of reaching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textName = null;
    target.textComType = null;
    target.textEnterType = null;
    target.textIntrod = null;
    target.imgDetail = null;
    target.textDeviceNum = null;
    target.textJoin = null;
    target.textFollow = null;
    target.textFans = null;
    target.controlPlay = null;

    // Removing the listeners drops their references to the activity.
    textJoinView.setOnClickListener(null);
    textJoinView = null;
    controlPlayView.setOnClickListener(null);
    controlPlayView = null;
  }
}
