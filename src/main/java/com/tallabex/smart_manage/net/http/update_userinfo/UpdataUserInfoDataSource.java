/*
 * Retrofit-backed implementation of IUpdataUserInfoDataSource: each method builds an ApiService
 * call whose first argument is a string equal to the method's own name, then runs it through
 * BaseRemoteDataSource. The relationship, follow-list and avatar requests read the current user id
 * from App.sp under "USID" at call time; updateUserInfo expects the id already in params and
 * updatePassword identifies the user by phone number. Only getFollowList runs without the loading
 * dialog.
 */
package com.tallabex.smart_manage.net.http.update_userinfo;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdataUserInfoDataSource extends BaseRemoteDataSource implements IUpdataUserInfoDataSource {

    public UpdataUserInfoDataSource(BaseViewModel viewModel) {
        // The view model is kept so its loading dialog opens and closes around each request.
        super(viewModel);
    }

    @Override
    public void companyRelationship(String companyId, int type, RequestMultiplyCallback<BaseError> callback) {
        // Read on every call, so a change of stored user takes effect on the next request.
        String userId = App.sp.getSP("USID");
        execute(getService(ApiService.class).companyRelationship("companyRelationship", userId, companyId, type), callback);
    }

    @Override
    public void getFollowList(int type, RequestMultiplyCallback<MainModel> callback) {
        String userId = App.sp.getSP("USID");
        // Runs quietly, so loading the list shows no dialog.
        executeQuietly(getService(ApiService.class).getFollowList("getFollowList", userId, type), callback);
    }

    @Override
    public void updateUserInfo(Map<String, RequestBody> params, RequestMultiplyCallback<PublishModel.Result> callback) {
        // No user id is added here; the caller's map must already hold it.
        execute(getService(ApiService.class).updateUserInfo("updateUserInfo", params), callback);
    }

    @Override
    public void updateUserImage(MultipartBody.Part file, RequestMultiplyCallback<PublishModel.Result> callback) {
        String userId = App.sp.getSP("USID");
        execute(getService(ApiService.class).updateUserImage("updateUserImage", userId, file), callback);
    }

    @Override
    public void updatePassword(String phoneNum, String password, RequestMultiplyCallback<BaseError> callback) {
        execute(getService(ApiService.class).updatePassword("updatePassword", phoneNum, password), callback);
    }
}
