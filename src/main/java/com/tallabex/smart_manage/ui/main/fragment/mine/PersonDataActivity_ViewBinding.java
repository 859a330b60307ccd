/*
 * Attaches PersonDataActivity's profile views to its fields. Taps on the avatar, the name,
 * address, phone and introduction rows and the exit button all go to its single onViewClicked. The
 * one-argument constructor searches from the window's decor view, while the two-argument one takes
 * any root. unbind may run once after construction; it nulls the activity's fields and removes the
 * listeners added here.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ui.widget.SettingBar;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private PersonDataActivity target;

  /**
   * Views that received a listener, kept only so unbind can detach them.
   */
  private View avatarClickView;
  private View nameClickView;
  private View addressClickView;
  private View phoneClickView;
  private View introducClickView;
  private View exitClickView;

  // 以窗口的DecorView作为查找视图的根
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws here instead of
   * leaving a null field.
   */
  public PersonDataActivity_ViewBinding(PersonDataActivity target, View view) {
    this.target = target;

    // Found once as a View, so the same reference is cast into the field and also gets the
    // listener.
    View view0 = Utils.findRequiredView(view, R.id.iv_person_data_avatar, "field 'mAvatarView' and method 'onViewClicked'");
    target.mAvatarView = Utils.castView(view0, R.id.iv_person_data_avatar, "field 'mAvatarView'", ImageView.class);
    avatarClickView = view0;
    // The debouncing listener lets only the first of several rapid taps through, so a quick double
    // tap on the avatar opens the picker once.
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ID and title views are bound without listeners, and onViewClicked has no case for them.
    target.mIDView = Utils.findRequiredViewAsType(view, R.id.sb_person_data_id, "field 'mIDView'", SettingBar.class);
    View view1 = Utils.findRequiredView(view, R.id.sb_person_data_name, "field 'mNameView' and method 'onViewClicked'");
    target.mNameView = Utils.castView(view1, R.id.sb_person_data_name, "field 'mNameView'", SettingBar.class);
    nameClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.sb_person_data_address, "field 'mAddressView' and method 'onViewClicked'");
    target.mAddressView = Utils.castView(view2, R.id.sb_person_data_address, "field 'mAddressView'", SettingBar.class);
    addressClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.sb_person_data_phone, "field 'mPhoneView' and method 'onViewClicked'");
    target.mPhoneView = Utils.castView(view3, R.id.sb_person_data_phone, "field 'mPhoneView'", SettingBar.class);
    phoneClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.sb_com_introduc, "field 'comIntroduc' and method 'onViewClicked'");
    target.comIntroduc = Utils.castView(view4, R.id.sb_com_introduc, "field 'comIntroduc'", SettingBar.class);
    introducClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TitleBar.class);
    View view5 = Utils.findRequiredView(view, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view5, R.id.btn_exit, "field 'btnExit'", AppCompatButton.class);
    exitClickView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // Target is cleared before the fields, so repeated calls fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mIDView = null;
    target.mNameView = null;
    target.mAddressView = null;
    target.mPhoneView = null;
    target.comIntroduc = null;
    target.title = null;
    target.btnExit = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    introducClickView.setOnClickListener(null);
    introducClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
  }
}
