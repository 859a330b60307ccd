/*
 * ViewModel for the user's profile and company relationships: each request method calls
 * UpdataUserInfoRepo, which runs the request through UpdataUserInfoDataSource with this model as
 * owner of the loading dialog. A successful reply is stored unchanged in one LiveData per request
 * kind, which screens observe through the getters. Failures are only logged, so observers receive
 * nothing when a request fails. Callbacks arrive on the main thread, which is why onSuccess can
 * call setValue directly.
 */
package com.tallabex.smart_manage.net.http.update_userinfo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户信息与好友关系：每个结果整个交给对应的 LiveData，由界面判断 code
 */
public class UpdataUserInfoViewModel extends BaseViewModel {

    /**
     * Latest reply of sendRequest.
     */
    private MutableLiveData<BaseError> companyDetailMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MainModel> followListMutableLiveData = new MutableLiveData<>();
    /**
     * Text and avatar updates have separate LiveData though both carry PublishModel.Result, so an
     * observer of one does not react to the other's reply.
     */
    private MutableLiveData<PublishModel.Result> infoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PublishModel.Result> imageMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseError> passwordMutableLiveData = new MutableLiveData<>();
    /**
     * Built with this model so the data source can drive this model's loading dialog; the repo
     * lives as long as the ViewModel.
     */
    private UpdataUserInfoRepo updataUserInfoRepo = new UpdataUserInfoRepo(new UpdataUserInfoDataSource(this));

    /**
     * 关联组织
     * @param type 1 申请关注，2 同意，3 拒绝，4 取消关注，6 移出黑名单
     */
    public void sendRequest(String companyId, int type) {
        updataUserInfoRepo.companyRelationship(companyId, type, new RequestMultiplyCallback<BaseError>() {
            @Override
            public void onFail(BaseException e) {
                // Failure leaves the LiveData untouched; the same holds for every request below.
                Log.e(UpdataUserInfoViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseError baseError) {
                companyDetailMutableLiveData.setValue(baseError);
            }
        });
    }

    /**
     * @param type 1 向我申请关注的，2 我关注的
     */
    public void getFollowList(int type) {
        updataUserInfoRepo.getFollowList(type, new RequestMultiplyCallback<MainModel>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(UpdataUserInfoViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(MainModel mainModel) {
                followListMutableLiveData.setValue(mainModel);
            }
        });
    }

    /**
     * 修改用户信息：只发送不为 null 的字段
     */
    public void updateInfo(UserInfoModel userInfoModel) {
        // Only fields that are set are sent. Example: a model with just name set to A produces the
        // parts userId and name, while address, synopsis and password are absent from the form
        // rather than sent empty.
        Map<String, RequestBody> params = new HashMap<>();
        // userId comes from App.sp under "USID" on every call, since the data source adds nothing
        // to this request.
        params.put("userId", toTextPart(App.sp.getSP("USID")));
        if (userInfoModel.name != null) {
            params.put("name", toTextPart(userInfoModel.name));
        }
        if (userInfoModel.address != null) {
            params.put("address", toTextPart(userInfoModel.address));
        }
        if (userInfoModel.synopsis != null) {
            params.put("synopsis", toTextPart(userInfoModel.synopsis));
        }
        if (userInfoModel.password != null) {
            params.put("password", toTextPart(userInfoModel.password));
        }
        updataUserInfoRepo.updateUserInfo(params, new RequestMultiplyCallback<PublishModel.Result>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(UpdataUserInfoViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(PublishModel.Result result) {
                infoMutableLiveData.setValue(result);
            }
        });
    }

    /**
     * 上传头像，成功时 imageUrl 为新头像地址
     */
    public void updateUserImage(String path) {
        // The path is not checked here; a missing or unreadable file fails only when the body is
        // written during the request, and that error reaches onFail.
        File file = new File(path);
        // The part is labelled multipart/form-data rather than an image type; the file's raw bytes
        // are sent under that type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file name is URL-encoded, as PublishViewModel does, to keep non-ASCII names out of the
        // part header.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName()), requestBody);
        updataUserInfoRepo.updateUserImage(part, new RequestMultiplyCallback<PublishModel.Result>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(UpdataUserInfoViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(PublishModel.Result result) {
                imageMutableLiveData.setValue(result);
            }
        });
    }

    /**
     * 修改密码
     */
    public void updatePassword(String phoneNum, String password) {
        // phoneNum and password go to the data source as given; this request reads no stored user
        // id.
        updataUserInfoRepo.updatePassword(phoneNum, password, new RequestMultiplyCallback<BaseError>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(UpdataUserInfoViewModel.this.getClass().getSimpleName(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseError baseError) {
                passwordMutableLiveData.setValue(baseError);
            }
        });
    }

    /**
     * With a content type that names no charset, OkHttp encodes the string as UTF-8 and adds that
     * charset to the type.
     */
    private static RequestBody toTextPart(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Each getter returns the model's own MutableLiveData, so observers see every later successful
     * reply.
     */
    public MutableLiveData<BaseError> getCompanyDetailMutableLiveData() {
        return companyDetailMutableLiveData;
    }

    public MutableLiveData<MainModel> getFollowListMutableLiveData() {
        return followListMutableLiveData;
    }

    public MutableLiveData<PublishModel.Result> getInfoMutableLiveData() {
        return infoMutableLiveData;
    }

    public MutableLiveData<PublishModel.Result> getImageMutableLiveData() {
        return imageMutableLiveData;
    }

    public MutableLiveData<BaseError> getPasswordMutableLiveData() {
        return passwordMutableLiveData;
    }
}
