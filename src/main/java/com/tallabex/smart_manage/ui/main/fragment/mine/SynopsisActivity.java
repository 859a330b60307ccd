/*
 * Lets the user edit the introduction text cached under 'key_synopsis' and send it through
 * UpdataUserInfoViewModel. The editor starts with the cached text, and a tap on send posts it only
 * when it is non-empty and changed. Once the server answers code 200, userInfo caches the text and
 * closes the screen.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.net.http.update_userinfo.UserInfoModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;

public class SynopsisActivity extends BaseActivity implements OnTitleBarListener {
  private static final String TAG = SynopsisActivity.class.getSimpleName();
  @BindView(R.id.edit) EditText edit;
  @BindView(R.id.send) TextView send;
  @BindView(R.id.title) TitleBar title;
  private UpdataUserInfoViewModel updataUserInfoViewModel;
  /**
   * Text loaded in onCreate and compared against on send; it is not updated after a save because
   * the screen closes.
   */
  private String content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_synopsis);
    ButterKnife.bind(this);
    ImmersionBar.with(this).titleBar(title).init();

    content= App.sp.getSP("key_synopsis");

    title.setOnTitleBarListener(this);
    edit.setText(content);
  }

  @Override
  protected ViewModel initViewModel() {
    updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
    /** 服务器返回的数据 */
    updataUserInfoViewModel.getInfoMutableLiveData().observe(this, this::userInfo);
    return updataUserInfoViewModel;
  }

  /** 服务器返回的用户信息*/
  private void userInfo(PublishModel.Result result){
    // The cache is written from the editor only after success, so a failed request keeps the old
    // text cached and leaves the screen open for another try.
    if (result.code==200) {
      App.sp.putSP("key_synopsis",edit.getText().toString());
      Log.e(TAG,"更新成功");
      showToast("更新成功");
      finish();
    } else {
      Log.e(TAG,result.msg);
    }
  }

  @Override
  public void onLeftClick(View v) {
    finish();
  }

  @Override
  public void onTitleClick(View v) {

  }

  @Override
  public void onRightClick(View v) {

  }

  @OnClick(R.id.send)
  public void onViewClicked() {
    // Example: cached 'abc' with editor 'abc' sends nothing, and so does an empty editor; editor
    // 'abcd' sends one update with only synopsis set.
    if ((!edit.getText().toString().isEmpty()) && (!content.equals(edit.getText().toString()))){
      UserInfoModel userInfoModel=new UserInfoModel();
      userInfoModel.synopsis= edit.getText().toString();
      updataUserInfoViewModel.updateInfo(userInfoModel);
    }

  }
}
