/*
 * Builds `ApiService` requests for the two register operations and passes each, with its callback,
 * to the inherited `execute`. The first argument of each API call is the action name.
 */
package com.tallabex.smart_manage.ui.register;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;

public class RegisterDataSource extends BaseRemoteDataSource implements IRegisterDataSource {

    public RegisterDataSource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void register(String username, String phoneno, int yzm, String password,
                         RequestCallback<RegisterModel.Result> callback) {
        // `register` passes an explicit base URL to `getService`, while `getCode` uses the
        // single-argument overload.
        execute(getService(ApiService.class, "http://service.example/").register("register", username, phoneno, yzm, password), callback);
    }

    @Override
    public void getCode(String phoneno, RequestCallback<RegisterModel.Result> callback) {
        execute(getService(ApiService.class).getCode("getCode", phoneno), callback);
    }
}
