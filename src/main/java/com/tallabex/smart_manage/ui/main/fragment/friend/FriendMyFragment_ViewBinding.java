/*
 * Connects FriendMyFragment's eighteen view fields to its inflated layout and routes taps on the
 * three row containers to onViewClicked. Each row is bound the same way: five child views are
 * looked up by type, then the container is cast to RelativeLayout, kept in a Click field and given
 * a click listener. unbind reverses this by nulling every field and removing the three listeners,
 * and it throws if the bindings were already cleared.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallabex.smart_manage.R;

public class FriendMyFragment_ViewBinding implements Unbinder {
  private FriendMyFragment target;

  /**
   * These container views are kept only so unbind can detach their listeners after the fragment's
   * own fields are nulled.
   */
  private View relativeLayout1Click;

  private View relativeLayout2Click;

  private View relativeLayout3Click;

  @UiThread
  public FriendMyFragment_ViewBinding(FriendMyFragment target, View source) {
    this.target = target;

    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content1'", TextView.class);
    target.point1 = Utils.findRequiredViewAsType(source, R.id.point_1, "field 'point1'", ImageView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right_1, "field 'right1'", ImageView.class);
    // Looked up first as a plain View so that one reference can fill the field and also carry the
    // listener; castView throws if the layout uses another class for this id.
    view = Utils.findRequiredView(source, R.id.relativeLayout_1, "field 'relativeLayout1' and method 'onViewClicked'");
    target.relativeLayout1 = Utils.castView(view, R.id.relativeLayout_1, "field 'relativeLayout1'", RelativeLayout.class);
    relativeLayout1Click = view;
    // Once one click is handled, DebouncingOnClickListener ignores further clicks until the main
    // thread re-enables it, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title2'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content2'", TextView.class);
    target.point2 = Utils.findRequiredViewAsType(source, R.id.point_2, "field 'point2'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right_2, "field 'right2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_2, "field 'relativeLayout2' and method 'onViewClicked'");
    target.relativeLayout2 = Utils.castView(view, R.id.relativeLayout_2, "field 'relativeLayout2'", RelativeLayout.class);
    relativeLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title3'", TextView.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content_3, "field 'content3'", TextView.class);
    target.point3 = Utils.findRequiredViewAsType(source, R.id.point_3, "field 'point3'", ImageView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right_3, "field 'right3'", ImageView.class);
    // Row three repeats the pattern of rows one and two with its own ids.
    view = Utils.findRequiredView(source, R.id.relativeLayout_3, "field 'relativeLayout3' and method 'onViewClicked'");
    target.relativeLayout3 = Utils.castView(view, R.id.relativeLayout_3, "field 'relativeLayout3'", RelativeLayout.class);
    relativeLayout3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // touching views that are gone.
    this.target = null;

    target.img1 = null;
    target.title1 = null;
    target.content1 = null;
    target.point1 = null;
    target.right1 = null;
    target.relativeLayout1 = null;
    target.img2 = null;
    target.title2 = null;
    target.content2 = null;
    target.point2 = null;
    target.right2 = null;
    target.relativeLayout2 = null;
    target.img3 = null;
    target.title3 = null;
    target.content3 = null;
    target.point3 = null;
    target.right3 = null;
    target.relativeLayout3 = null;

    // Each anonymous listener captures target, so removing the listeners stops the container views
    // from keeping the fragment reachable after unbind.
    relativeLayout1Click.setOnClickListener(null);
    relativeLayout1Click = null;
    relativeLayout2Click.setOnClickListener(null);
    relativeLayout2Click = null;
    relativeLayout3Click.setOnClickListener(null);
    relativeLayout3Click = null;
  }
}
