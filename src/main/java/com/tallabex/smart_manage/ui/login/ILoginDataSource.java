/*
 * Declares the login data calls, a login by phone with either a password or a verification code
 * and a request for a code. Results come back through callbacks.
 */
package com.tallabex.smart_manage.ui.login;

import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.ui.register.RegisterModel;

/**
 * 登录数据源
 */
public interface ILoginDataSource {
        void login(String phone, String password, String vcode, RequestCallback<LoginModel.Result> callback);

        void getCode(String phone, RequestCallback<RegisterModel.Result> callback);
}
