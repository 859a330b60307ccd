/*
 * Sits between LoginViewModel and the data source. Each method forwards its arguments and callback
 * unchanged to the ILoginDataSource given to the constructor, which is held as the inherited
 * remoteDataSource. Nothing is cached or checked here.
 */
package com.tallabex.smart_manage.ui.login;

import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.register.RegisterModel;

public class LoginRepo extends BaseRepo<ILoginDataSource> {
    public LoginRepo(ILoginDataSource iLoginDataSource) {
        super(iLoginDataSource);
    }

    public void login(String phone, String password, String vcode, RequestMultiplyCallback<LoginModel.Result> callback) {
        remoteDataSource.login(phone, password, vcode, callback);
    }

    public void getCode(String phone, RequestMultiplyCallback<RegisterModel.Result> callback) {
        remoteDataSource.getCode(phone, callback);
    }
}
