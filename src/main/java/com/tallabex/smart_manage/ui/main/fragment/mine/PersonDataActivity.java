/*
 * Shows and edits the signed-in user's profile (avatar, ID, name, address and introduction) using
 * values cached in App.sp. onCreate fills the rows from that cache, and taps go through
 * onViewClicked, which opens a picker or dialog or starts another screen. Name and address edits
 * update the row and cache at once and send a model with only that field set through
 * UpdataUserInfoViewModel. Its LiveData results come back to userInfo and userImg. A picked avatar
 * appears from its local path right away and is uploaded; the cached image URL changes only when
 * the upload succeeds, and the exit button resets the cache and restarts at login.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.net.http.update_userinfo.UserInfoModel;
import com.tallabex.smart_manage.other.GlideEngine;
import com.tallabex.smart_manage.ui.login.LoginActivity;
import com.tallabex.smart_manage.ui.passwordreset.PasswordResetActivity;
import com.tallabex.smart_manage.ui.publish.PublishModel;
import com.tallabex.smart_manage.ui.widget.AddressDialog;
import com.tallabex.smart_manage.ui.widget.InputDialog;
import com.tallabex.smart_manage.ui.widget.SettingBar;

import java.util.List;

/** 用户信息 */
public class PersonDataActivity extends BaseActivity {
  private static final String TAG = PersonDataActivity.class.getSimpleName();
  /**
   * Filled by ButterKnife.bind in onCreate, which binds against the window's decor view through
   * PersonDataActivity_ViewBinding; these fields are usable only after that call.
   */
  @BindView(R.id.iv_person_data_avatar) ImageView mAvatarView;
  @BindView(R.id.sb_person_data_id) SettingBar mIDView;
  @BindView(R.id.sb_person_data_name) SettingBar mNameView;
  @BindView(R.id.sb_person_data_address) SettingBar mAddressView;
  @BindView(R.id.sb_person_data_phone) SettingBar mPhoneView;
  @BindView(R.id.sb_com_introduc) SettingBar comIntroduc;
  @BindView(R.id.title) TitleBar title;
  @BindView(R.id.btn_exit) AppCompatButton btnExit;

  /**
   * Request code that onActivityResult matches before it reads the first path of a 'selectItems'
   * string list.
   */
  private static final int REQUEST_SELECT_IMAGES_CODE = 200;
  private UpdataUserInfoViewModel updataUserInfoViewModel;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_data);
    // Must follow setContentView, because binding looks up views in the layout that was just set.
    ButterKnife.bind(this);
    ImmersionBar.with(this).titleBar(title).init();

    // Glide falls back to the bundled user image when the cached URL fails to load, and CircleCrop
    // renders the avatar round.
    String img=App.sp.getSP("key_img");
    Glide.with(this)
            .load(img)
            .error(R.mipmap.user_img)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(mAvatarView);

    title.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(View v) {finish(); }

      @Override
      public void onTitleClick(View v) {

      }

      @Override
      public void onRightClick(View v) {

      }
    });
    // These rows show whatever the cache holds; the edit handlers below write back to the same
    // keys, so the next opening of this screen shows the edited values.
    mAddressView.setRightText(App.sp.getSP("key_address"));
    mNameView.setRightText(App.sp.getSP("key_name"));
    mIDView.setRightText(App.sp.getSP("USID"));
  }

  @Override
  protected ViewModel initViewModel() {
    // Observing with this activity as lifecycle owner delivers results only while it is active and
    // removes the observers when it is destroyed.
    updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
    /** 服务器返回的数据 */
    updataUserInfoViewModel.getInfoMutableLiveData().observe(this, this::userInfo);
    /* 上传后的头像 */
    updataUserInfoViewModel.getImageMutableLiveData().observe(this, this::userImg);
    return updataUserInfoViewModel;
  }

  /** 服务器返回的用户信息*/
  private void userInfo(PublishModel.Result result){
    // Results of name and address updates are only logged; the rows and cache were already changed
    // before the request, so a failure leaves them showing the new value.
    if (result.code==200) {
      Log.e(TAG,"更新成功");
    } else {
      Log.e(TAG,result.msg);
    }

  }

  /** 头像上传结果,保存并显示头像 */
  private void userImg(PublishModel.Result result){
    // Only on code 200 is the returned URL cached and reloaded round; any other code keeps the
    // local preview set when the image was picked.
    if (result.code==200) {
      Log.e(TAG,"更新成功");
      App.sp.putSP("key_img", result.imageUrl);
      Glide.with(this)
              .load(result.imageUrl)
              .error(R.mipmap.user_img)
              .apply(RequestOptions.bitmapTransform(new CircleCrop()))
              .into(mAvatarView);
    } else {
      Log.e(TAG,result.msg);
    }
  }

  @OnClick({R.id.iv_person_data_avatar, R.id.sb_person_data_name, R.id.sb_person_data_address, R.id.sb_person_data_phone,
          R.id.sb_com_introduc, R.id.btn_exit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // 头像更换
      case R.id.iv_person_data_avatar:
        // Single-image picker with camera, preview and cropping; the callback returns early on a
        // null or empty list.
        PictureSelector.create(PersonDataActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)//单选
                .isWeChatStyle(true)//微信风格
                .maxSelectNum(1)//选择照片
                .imageSpanCount(4)//每行显示数量
                .isReturnEmpty(true)
                .isOriginalImageControl(true)//原图
                .previewImage(true)//预览
                .isCamera(true)//开启相机
                .enableCrop(true)//裁剪
                .synOrAsy(true)
                .queryMaxFileSize(50)//文件大小上限50M
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(List<LocalMedia> result) {
                    if (result == null || result.isEmpty()) {
                      return;
                    }
                    LocalMedia localMedia = result.get(0);
                    Log.i(TAG, "是否裁剪:" + localMedia.isCut());
                    Log.i(TAG, "裁剪:" + localMedia.getCutPath());
                    String path = "";
                    // Path choice, for example: on Android 10 with a copied path present, that
                    // copy is used; on any other version the original path is used; in every case
                    // a cropped image's path replaces both.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                      if (localMedia.getAndroidQToPath()!=null) {
                        path = localMedia.getAndroidQToPath();
                      }else {
                        path = localMedia.getPath();
                      }
                    } else {
                      path = localMedia.getPath();
                    }

                    if (localMedia.isCut()) {
                      path = localMedia.getCutPath();
                    }
                    Glide.with(PersonDataActivity.this).load(path).into(mAvatarView);
                    updataUserInfoViewModel.updateUserImage(path);
                  }

                  @Override
                  public void onCancel() {
                  }
                });
        break;
      //点击个人名称
      case R.id.sb_person_data_name:
      {
        new InputDialog.Builder(this)
                .setTitle("设置名称")
                .setContent(mNameView.getRightText())
                .setListener(new InputDialog.OnListener() {

                  @Override
                  public void onConfirm(BaseDialog dialog, String content) {
                    // Skips the request when the text is unchanged, so confirming the same name
                    // sends nothing.
                    if (!mNameView.getRightText().equals(content)) {
                      mNameView.setRightText(content);
                      App.sp.putSP("key_name", content);
                      UserInfoModel model=new UserInfoModel();
                      model.name=content;
                      updataUserInfoViewModel.updateInfo(model);
                    }

                  }

                  @Override
                  public void onCancel(BaseDialog dialog) {}
                })
                .show();
      }
      break;
      case R.id.sb_person_data_address:
      {
        new AddressDialog.Builder(this)
                .setListener(new AddressDialog.OnListener() {
                  @Override
                  public void onSelected(BaseDialog dialog, String province, String city, String area) {
                    // Parts are joined with no separator, so the stored address is one string with
                    // province, city and district run together.
                    String address=province+city+area;
                    // Unlike the name handler, the server request goes out before the cache is
                    // written; both happen only when the address changed.
                    if (!mAddressView.getRightText().equals(address)) {
                      mAddressView.setRightText(address);
                      UserInfoModel model=new UserInfoModel();
                      model.address=address;
                      updataUserInfoViewModel.updateInfo(model);
                      App.sp.putSP("key_address", address);
                    }

                  }

                  @Override
                  public void onCancel(BaseDialog dialog) {

                  }
                })
                .show();
      }
      break;
      //修改电话号码
      case R.id.sb_person_data_phone:
      {
        // Changing the phone number goes through PasswordResetActivity, which receives the cached
        // number as the 'phoneNum' extra.
        Intent intent = new Intent(PersonDataActivity.this,PasswordResetActivity.class);
        intent.putExtra("phoneNum",App.sp.getSP("phoneNum"));
        startActivity(intent);
      }
      break;
      //简介跳转
      case R.id.sb_com_introduc:
        startActivity(new Intent(PersonDataActivity.this, SynopsisActivity.class));
        break;
      //退出
      case R.id.btn_exit:
        // clearSP wipes the whole cache, so the phone number is read first and written back, with
        // 'isFrist' set to false, and the login screen keeps those two values.
        String phoneNum= App.sp.getSP("phoneNum");
        App.sp.clearSP();
        App.sp.putSP("isFrist", "false");
        App.sp.putSP("phoneNum", phoneNum);
        // The flags set next start login in a fresh task and drop this task's activities, so Back
        // cannot return to the profile.
        Intent intent=new Intent(PersonDataActivity.this, LoginActivity.class);
        /** 清除activity */
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the result code and the request code must match before the extras are read; the first
    // entry is then previewed and uploaded like a picker result.
    if (resultCode == RESULT_OK){
      if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
        List<String> images = data.getStringArrayListExtra("selectItems");
        Glide.with(this).load(images.get(0)).into(mAvatarView);
        //上传图片  images.get(0)是图片路径
        updataUserInfoViewModel.updateUserImage(images.get(0));
      }
    }
  }


}
