/*
 * Thin repository that forwards register and code requests to the inherited `remoteDataSource`.
 * One `register` overload wraps the call in a fresh LiveData, while the other overload and
 * `getCode` pass the caller's `RequestMultiplyCallback` through. That callback is accepted where
 * the data source expects `RequestCallback`, so it must be a subtype of it.
 */
package com.tallabex.smart_manage.ui.register;

import androidx.lifecycle.MutableLiveData;

import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;

public class RegisterRepo extends BaseRepo<IRegisterDataSource> {
    public RegisterRepo(IRegisterDataSource iRegisterDataSource) {
        super(iRegisterDataSource);
    }
    public MutableLiveData<RegisterModel.Result> register(String username, String phoneno, int yzm, String password){
        // A new LiveData is made on each call, and callers must observe the returned instance.
        // Only `onSuccess` is overridden, so a failed request leaves it without a value.
        MutableLiveData<RegisterModel.Result> resultMutableLiveData=new MutableLiveData<>();
        remoteDataSource.register(username,phoneno,yzm,password,
                new RequestCallback<RegisterModel.Result>() {
            @Override
            public void onSuccess(RegisterModel.Result result) {
                resultMutableLiveData.setValue(result);
            }
        });
        return resultMutableLiveData;
    }
    public void register(String username, String phoneno, int yzm, String password,
                         RequestMultiplyCallback<RegisterModel.Result> callback){
        remoteDataSource.register(username,phoneno,yzm,password,callback);
    }
    public void getCode(String phoneno, RequestMultiplyCallback<RegisterModel.Result> callback){
        remoteDataSource.getCode(phoneno,callback);
    }

}
