/*
 * Registration screen that collects a name, phone number, verification code and a password typed
 * twice. The countdown view asks the view model for a code, and the view model keeps the `yzm`
 * value that comes back. The commit button compares the typed code with that stored value on the
 * device and calls `register` only when they match. The screen observes the view model's result
 * LiveData, and a result with code 200 hands the phone and password back to the caller and closes.
 * Both click paths use `registerViewModel`, so they rely on `initViewModel` having assigned it
 * first.
 */
package com.tallabex.smart_manage.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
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
import com.tallabex.smart_manage.ui.login.LoginActivity;
import com.tallabex.smart_manage.ui.widget.CountdownView;

public class RegisterActivity extends BaseActivity {


    /**
     * 手机号码
     */
    @BindView(R.id.et_register_phone)
    EditText mPhoneView;

    /**
     * 验证码
     */
    @BindView(R.id.et_register_code)
    EditText mCodeView;

    /**
     * 密码
     */
    @BindView(R.id.et_register_password1)
    EditText mPasswordView1;
    /**
     * 密码
     */
    @BindView(R.id.et_register_password2)
    EditText mPasswordView2;

    /**
     * 获取验证码
     */
    @BindView(R.id.cv_register_countdown)
    public
    CountdownView mCountdownView;


    /**
     * 注册
     */
    @BindView(R.id.btn_register_commit)
    Button mCommitView;

    @BindView(R.id.title)
    TitleBar title;
    private RegisterViewModel registerViewModel;

    @BindView(R.id.et_register_name)
    AppCompatEditText etRegisterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to run before `initView`, because `initView` uses `title` and the input
        // fields, and these stay null until the binding assigns them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        title.setOnTitleBarListener(new OnTitleBarListener() {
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
        });

        // The lambda is the input rule: the phone must be exactly 11 characters, the first
        // password at least 6, and both passwords equal. For example, "13800000000" with "abc123"
        // twice gives true, and "abc12" gives false. The code and name fields are not part of it.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .setListener(helper -> mPhoneView.getText().toString().length() == 11
                        && mPasswordView1.getText().toString().length() >= 6
                        && mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString()))
                .build();
    }


    @Override
    protected ViewModel initViewModel() {
        // The view model is kept in a field for `onClick`. It is observed with this activity as
        // lifecycle owner, so results are delivered only while the activity is active.
        registerViewModel = LViewModelProviders.of(this, RegisterViewModel.class);
        registerViewModel.registerMutableLiveData().observe(this, this::handlerRegister);
        return registerViewModel;
    }

    private void handlerRegister(RegisterModel.Result result) {
        // Only code 200 is handled. Any other result leaves the screen open with no message. The
        // extras use `LoginActivity`'s keys so the caller can read back the phone and password.
        if (result.code == 200) {
            //设置Result
            Intent intent = new Intent();
            intent.putExtra(LoginActivity.PHONE, mPhoneView.getText().toString());
            intent.putExtra(LoginActivity.PASSWORD, mPasswordView1.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @OnClick({R.id.cv_register_countdown, R.id.btn_register_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                // Only the length is checked, not whether the characters are digits. On a bad
                // number the countdown is reset before the toast.
                if (mPhoneView.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    showToast("请正确输入手机号码");
                } else {
                    registerViewModel.getCode(mPhoneView.getText().toString());
                }
                break;
            case R.id.btn_register_commit:
                // `Integer.parseInt` throws `NumberFormatException` when the code field is empty
                // or not numeric. `code` holds the `yzm` from the last successful `getCode`
                // response.
                if(registerViewModel.code==Integer.parseInt(mCodeView.getText().toString())){
                    // The name is sent as typed, since the input rule never looks at it.
                    registerViewModel.register(etRegisterName.getText().toString(),mPhoneView.getText().toString(),Integer.parseInt(mCodeView.getText().toString()),mPasswordView1.getText().toString());
                }else {
                    showToast("验证码错误！");
                }
                break;
        }
    }
}
