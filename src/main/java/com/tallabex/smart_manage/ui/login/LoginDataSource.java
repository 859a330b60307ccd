/*
 * Turns the login screen's two requests into calls on ApiService and hands each one, with the
 * caller's callback, to the inherited execute. The ViewModel given to the constructor goes to the
 * base class. Each call passes its action name first, either "login" or "getCode".
 */
package com.tallabex.smart_manage.ui.login;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;
import com.tallabex.smart_manage.ui.register.RegisterModel;

public class LoginDataSource extends BaseRemoteDataSource implements ILoginDataSource {

    public LoginDataSource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void login(String phone, String password, String vcode, RequestCallback<LoginModel.Result> callback) {
        execute(getService(ApiService.class).login("login", phone, password, vcode), callback);
    }

    @Override
    public void getCode(String phone, RequestCallback<RegisterModel.Result> callback) {
        execute(getService(ApiService.class).getCode("getCode", phone), callback);
    }
}
