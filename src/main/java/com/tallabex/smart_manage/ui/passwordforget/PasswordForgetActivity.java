/*
 * Runs the first recovery step: asks LoginViewModel for a code sent to the typed phone number,
 * then compares what the user types with the code the view model holds. Clicks reach onClick
 * through ButterKnife bindings made in onCreate. On a match, the phone number goes to the next
 * screen as the "phoneNum" extra.
 */
package com.tallabex.smart_manage.ui.passwordforget;

import android.content.Intent;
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
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.other.InputTextHelper;
import com.tallabex.smart_manage.ui.login.LoginViewModel;
import com.tallabex.smart_manage.ui.passwordreset.PasswordResetActivity;
import com.tallabex.smart_manage.ui.widget.CountdownView;

/**
 * 忘记密码：手机号 + 验证码，验证通过后进入重置密码
 */
public class PasswordForgetActivity extends BaseActivity implements OnTitleBarListener {

    /**
     * 手机号码
     */
    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;

    /**
     * 验证码
     */
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;

    /**
     * 获取验证码
     */
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;

    /**
     * 下一步
     */
    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    @BindView(R.id.title)
    TitleBar title;

    /**
     * Set in initViewModel. onClick uses it both to request a code and to read the code it stores.
     */
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which uses title and the input fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setOnTitleBarListener(this);

        // The predicate given to InputTextHelper checks only that the phone field holds exactly 11
        // characters. The code field plays no part in it.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .setListener(helper -> mPhoneView.getText().toString().length() == 11)
                .build();
    }

    @Override
    protected ViewModel initViewModel() {
        loginViewModel = LViewModelProviders.of(this, LoginViewModel.class);
        return loginViewModel;
    }

    @OnClick({R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // CountdownView starts counting inside performClick before this listener runs, so an
            // invalid number must call resetState to undo it.
            case R.id.cv_password_forget_countdown:
                if (mPhoneView.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    showToast("请正确输入手机号码");
                } else {
                    loginViewModel.getCode(mPhoneView.getText().toString());
                }
                break;
            case R.id.btn_password_forget_commit:
                // The stored code is an int where 0 means none has arrived yet. It is compared as
                // text, so code 4821 matches "4821" but not "04821" or " 4821".
                if (loginViewModel.code != 0
                        && String.valueOf(loginViewModel.code).equals(mCodeView.getText().toString())) {
                    Intent intent = new Intent(this, PasswordResetActivity.class);
                    intent.putExtra("phoneNum", mPhoneView.getText().toString());
                    startActivity(intent);
                    // Finishing here means going back from the reset screen does not return to
                    // this step.
                    finish();
                } else {
                    showToast("验证码错误！");
                }
                break;
            default:
                break;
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
}
