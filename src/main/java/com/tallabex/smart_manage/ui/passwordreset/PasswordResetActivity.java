/*
 * Second recovery step. It takes the phone number from the "phoneNum" extra, lets the user type a
 * new password twice, and sends it through UpdataUserInfoViewModel. The reply arrives as a
 * BaseError on the view model's password LiveData, and handlerPassword turns it into a toast,
 * closing the screen on success.
 */
package com.tallabex.smart_manage.ui.passwordreset;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.other.InputTextHelper;

/**
 * 重置密码：extra "phoneNum" 为要修改密码的手机号
 */
public class PasswordResetActivity extends BaseActivity implements OnTitleBarListener {

    /**
     * 新密码
     */
    @BindView(R.id.et_password_reset_password1)
    EditText mPasswordView1;
    /**
     * 再次输入新密码
     */
    @BindView(R.id.et_password_reset_password2)
    EditText mPasswordView2;

    /**
     * 提交
     */
    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;

    @BindView(R.id.title)
    TitleBar title;

    private UpdataUserInfoViewModel updataUserInfoViewModel;
    /**
     * Read once in onCreate. It is null when the activity starts without the extra, and onClick
     * sends it as is.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        ButterKnife.bind(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        initView();
    }

    private void initView() {
        title.setOnTitleBarListener(this);

        // The predicate needs at least 6 characters in the first field and both fields equal.
        // "abc123" twice passes; "abc12" twice or "abc123"/"abc124" fails.
        InputTextHelper.with(this)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .setListener(helper -> mPasswordView1.getText().toString().length() >= 6
                        && mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString()))
                .build();
    }

    @Override
    protected ViewModel initViewModel() {
        updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
        // Observing with this activity as owner ties delivery to its lifecycle, so results reach
        // handlerPassword only while the screen is active.
        updataUserInfoViewModel.getPasswordMutableLiveData().observe(this, this::handlerPassword);
        return updataUserInfoViewModel;
    }

    private void handlerPassword(BaseError result) {
        // 200 is the only code treated as success; any other code shows the message that came with
        // the reply.
        if (result.code == 200) {
            showToast("修改成功");
            finish();
        } else {
            showToast(result.msg);
        }
    }

    @OnClick(R.id.btn_password_reset_commit)
    public void onClick(View view) {
        // Only the first field is sent. Its equality with the second is checked only by the
        // predicate in initView.
        updataUserInfoViewModel.updatePassword(phoneNum, mPasswordView1.getText().toString());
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
}
