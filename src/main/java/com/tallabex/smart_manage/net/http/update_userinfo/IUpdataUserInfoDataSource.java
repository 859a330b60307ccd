/*
 * Contract for the user-info and company-relationship requests, each answering through a
 * RequestMultiplyCallback that receives the parsed reply on success or a BaseException on failure.
 */
package com.tallabex.smart_manage.net.http.update_userinfo;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The implementation supplies the current user where a request needs one, so callers pass only the
 * other party or the new values.
 */
public interface IUpdataUserInfoDataSource {

    /**
     * 关联组织
     * @param companyId 对方公司编号
     * @param type 1 申请关注，2 同意，3 拒绝，4 取消关注，6 移出黑名单
     */
    void companyRelationship(String companyId, int type, RequestMultiplyCallback<BaseError> callback);

    /**
     * 好友列表
     * @param type 1 向我申请的，2 我关注的
     */
    void getFollowList(int type, RequestMultiplyCallback<MainModel> callback);

    /**
     * 修改用户信息（文字表单）
     */
    void updateUserInfo(Map<String, RequestBody> params, RequestMultiplyCallback<PublishModel.Result> callback);

    /**
     * 修改用户头像
     */
    void updateUserImage(MultipartBody.Part file, RequestMultiplyCallback<PublishModel.Result> callback);

    /**
     * 修改密码
     */
    void updatePassword(String phoneNum, String password, RequestMultiplyCallback<BaseError> callback);
}
