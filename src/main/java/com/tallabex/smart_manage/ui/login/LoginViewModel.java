/*
 * Drives the login screen. login sends the credentials through LoginRepo and publishes a
 * successful reply on a LiveData, which the view reads through loginMutableLiveData. getCode asks
 * for a verification code and keeps the server's value in the public code field. Failures of
 * either request are only logged, so observers receive nothing when a request fails.
 */
package com.tallabex.smart_manage.ui.login;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;
import com.tallabex.smart_manage.ui.register.RegisterModel;

public class LoginViewModel extends BaseViewModel {

    /**
     * 服务器返回的验证码
     */
    public int code = 0;
    private MutableLiveData<LoginModel.Result> resultMutableLiveData = new MutableLiveData<>();
    /**
     * Built with this ViewModel so that the data source's base class receives it.
     */
    private LoginRepo loginRepo = new LoginRepo(new LoginDataSource(this));

    /**
     * 登录：密码登录时 code 为空，验证码登录时 password 为空
     */
    public void login(String phone, String password, String code) {
        // Inside this method the parameter code hides the field code, so login neither reads nor
        // changes the field.
        loginRepo.login(phone, password, code, new RequestMultiplyCallback<LoginModel.Result>() {
            @Override
            public void onSuccess(LoginModel.Result result) {
                dismissLoading();
                // This uses setValue, not postValue, so the callback must arrive on the main
                // thread.
                resultMutableLiveData.setValue(result);
            }

            @Override
            public void onFail(BaseException e) {
                dismissLoading();
                Log.e(LoginViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }
        });
    }

    public void getCode(String phone) {
        loginRepo.getCode(phone, new RequestMultiplyCallback<RegisterModel.Result>() {
            @Override
            public void onSuccess(RegisterModel.Result result) {
                Log.e(LoginViewModel.this.getClass().getSimpleName(), result.code + "====>" + result.msg);
                // The field stays 0 until a getCode call succeeds, and each later success
                // overwrites it.
                code = result.yzm;
            }

            @Override
            public void onFail(BaseException e) {
                Log.e(LoginViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }
        });
    }

    public MutableLiveData<LoginModel.Result> loginMutableLiveData() {
        return resultMutableLiveData;
    }
}
