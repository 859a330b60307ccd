/*
 * View model for the register screen, owning the repository chain and the state the activity
 * reads. `getCode` stores the returned `yzm` in `code`, which the activity compares with the typed
 * code before calling `register`. A successful register sets `resultMutableLiveData`, which the
 * activity observes through `registerMutableLiveData`. Failures of either request are only logged,
 * so the screen receives nothing for them.
 */
package com.tallabex.smart_manage.ui.register;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class RegisterViewModel extends BaseViewModel {

    /**
     * Stays 0 until a `getCode` request succeeds, and each later success overwrites it.
     */
    public int code=0;
    private MutableLiveData<RegisterModel.Result> resultMutableLiveData=new MutableLiveData<>();
    /**
     * The data source receives this view model, as the `BaseRemoteDataSource` constructor
     * requires.
     */
    private RegisterRepo registerRepo=new RegisterRepo(new RegisterDataSource(this));

    public void register(String username, String phoneno, int yzm, String password){
        registerRepo.register(username,phoneno,yzm,password, new RequestMultiplyCallback<RegisterModel.Result>() {
            @Override
            public void onSuccess(RegisterModel.Result result) {
                // `setValue` must run on the main thread, so this relies on the callback being
                // delivered there.
                resultMutableLiveData.setValue(result);
            }

            @Override
            public void onFail(BaseException e) {
                Log.e(RegisterViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }
        });
    }
    public void getCode(String phoneno){
        registerRepo.getCode(phoneno, new RequestMultiplyCallback<RegisterModel.Result>() {
            @Override
            public void onSuccess(RegisterModel.Result result) {
                Log.e(RegisterViewModel.this.getClass().getSimpleName(),result.code+"====>"+result.msg);
                // Only the code is kept. The response's `code` and `msg` are just logged.
                code=result.yzm;
            }

            @Override
            public void onFail(BaseException e) {
                Log.e(RegisterViewModel.this.getClass().getSimpleName(),"请求失败=====》"+e.getMessage());
            }
        });
    }


    public MutableLiveData<RegisterModel.Result> registerMutableLiveData(){
        return resultMutableLiveData;
    }

}
