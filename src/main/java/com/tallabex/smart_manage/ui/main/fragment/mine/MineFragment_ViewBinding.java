/*
 * Connects a MineFragment's layout to its view fields and routes taps on seven of its rows to the
 * fragment's single onViewClicked handler. The constructor looks up each view under the given
 * root, casts it to the field's type and stores it on the fragment. For clickable rows it also
 * keeps the view locally so the listener can be detached later. unbind reverses all of this, must
 * follow the constructor, and may run only once: it clears the fragment's fields and then the
 * listeners.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

/** 个人中心 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each of these holds a row that received a click listener and is kept only so unbind can remove
   * it; row 4 has no entry because it is bound without a listener.
   */
  private View relativeLayout1ClickView;
  private View relativeLayout2ClickView;
  private View relativeLayout3ClickView;
  private View relativeLayout5ClickView;
  private View relativeLayout6ClickView;
  private View relativeLayout7ClickView;
  private View relativeLayout8ClickView;

  /**
   * Every lookup here is required, so a layout lacking any of these ids makes the constructor
   * throw instead of leaving a field null.
   */
  public MineFragment_ViewBinding(MineFragment target, View view) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.textCompany = Utils.findRequiredViewAsType(view, R.id.text_company, "field 'textCompany'", TextView.class);
    target.tvDevicesNum = Utils.findRequiredViewAsType(view, R.id.id, "field 'tvDevicesNum'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(view, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // Looked up as a plain View first, so the same reference can be both cast into the field and
    // given the listener.
    View view2 = Utils.findRequiredView(view, R.id.relativeLayout_1, "field 'relativeLayout1' and method 'onViewClicked'");
    target.relativeLayout1 = Utils.castView(view2, R.id.relativeLayout_1, "field 'relativeLayout1'", RelativeLayout.class);
    relativeLayout1ClickView = view2;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap calls onViewClicked once; the handler gets the clicked view and can tell
    // the rows apart by its id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.relativeLayout_2, "field 'relativeLayout2' and method 'onViewClicked'");
    target.relativeLayout2 = Utils.castView(view3, R.id.relativeLayout_2, "field 'relativeLayout2'", RelativeLayout.class);
    relativeLayout2ClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.relativeLayout_3, "field 'relativeLayout3' and method 'onViewClicked'");
    target.relativeLayout3 = Utils.castView(view4, R.id.relativeLayout_3, "field 'relativeLayout3'", RelativeLayout.class);
    relativeLayout3ClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; taps on this row are not routed to onViewClicked.
    target.relativeLayout4 = Utils.findRequiredViewAsType(view, R.id.relativeLayout_4, "field 'relativeLayout4'", RelativeLayout.class);
    View view5 = Utils.findRequiredView(view, R.id.relativeLayout_5, "field 'relativeLayout5' and method 'onViewClicked'");
    target.relativeLayout5 = Utils.castView(view5, R.id.relativeLayout_5, "field 'relativeLayout5'", RelativeLayout.class);
    relativeLayout5ClickView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.relativeLayout_6, "field 'relativeLayout6' and method 'onViewClicked'");
    target.relativeLayout6 = Utils.castView(view6, R.id.relativeLayout_6, "field 'relativeLayout6'", RelativeLayout.class);
    relativeLayout6ClickView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.relativeLayout_7, "field 'relativeLayout7' and method 'onViewClicked'");
    target.relativeLayout7 = Utils.castView(view7, R.id.relativeLayout_7, "field 'relativeLayout7'", RelativeLayout.class);
    relativeLayout7ClickView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.relativeLayout_8, "field 'relativeLayout8' and method 'onViewClicked'");
    target.relativeLayout8 = Utils.castView(view8, R.id.relativeLayout_8, "field 'relativeLayout8'", RelativeLayout.class);
    relativeLayout8ClickView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target before anything else means a repeated call fails here rather than on the
    // click views below, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.textCompany = null;
    target.tvDevicesNum = null;
    target.relativeLayout = null;
    target.relativeLayout1 = null;
    target.relativeLayout2 = null;
    target.relativeLayout3 = null;
    target.relativeLayout4 = null;
    target.relativeLayout5 = null;
    target.relativeLayout6 = null;
    target.relativeLayout7 = null;
    target.relativeLayout8 = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the view
    // hierarchy no longer holds the fragment.
    relativeLayout1ClickView.setOnClickListener(null);
    relativeLayout1ClickView = null;
    relativeLayout2ClickView.setOnClickListener(null);
    relativeLayout2ClickView = null;
    relativeLayout3ClickView.setOnClickListener(null);
    relativeLayout3ClickView = null;
    relativeLayout5ClickView.setOnClickListener(null);
    relativeLayout5ClickView = null;
    relativeLayout6ClickView.setOnClickListener(null);
    relativeLayout6ClickView = null;
    relativeLayout7ClickView.setOnClickListener(null);
    relativeLayout7ClickView = null;
    relativeLayout8ClickView.setOnClickListener(null);
    relativeLayout8ClickView = null;
  }
}
