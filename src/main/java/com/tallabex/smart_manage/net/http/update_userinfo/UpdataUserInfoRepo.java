/*
 * Repository that forwards each user-info and relationship call, with the same arguments and
 * callback, to the data source given to its constructor. It adds no caching or local data, so the
 * IUpdataUserInfoDataSource passed in decides all network behavior.
 */
package com.tallabex.smart_manage.net.http.update_userinfo;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdataUserInfoRepo extends BaseRepo<IUpdataUserInfoDataSource> {

    /**
     * The data source is handed to BaseRepo and used below as remoteDataSource.
     */
    public UpdataUserInfoRepo(IUpdataUserInfoDataSource remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * type takes the same codes as IUpdataUserInfoDataSource.companyRelationship.
     */
    public void companyRelationship(String companyId, int type, RequestMultiplyCallback<BaseError> callback) {
        remoteDataSource.companyRelationship(companyId, type, callback);
    }

    public void getFollowList(int type, RequestMultiplyCallback<MainModel> callback) {
        remoteDataSource.getFollowList(type, callback);
    }

    public void updateUserInfo(Map<String, RequestBody> params, RequestMultiplyCallback<PublishModel.Result> callback) {
        remoteDataSource.updateUserInfo(params, callback);
    }

    public void updateUserImage(MultipartBody.Part file, RequestMultiplyCallback<PublishModel.Result> callback) {
        remoteDataSource.updateUserImage(file, callback);
    }

    public void updatePassword(String phoneNum, String password, RequestMultiplyCallback<BaseError> callback) {
        remoteDataSource.updatePassword(phoneNum, password, callback);
    }
}
