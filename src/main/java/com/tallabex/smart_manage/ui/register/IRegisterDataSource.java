package com.tallabex.smart_manage.ui.register;

import com.tallabex.smart_manage.net.http.basis.callback.RequestCallback;

public interface IRegisterDataSource {

    /**
     * 注册
     * @param username 姓名
     * @param phoneno 手机号码
     * @param yzm 验证码
     * @param password 密码
     */
    void register(String username, String phoneno, int yzm, String password, RequestCallback<RegisterModel.Result> callback);

    /**
     * 获取验证码
     * @param phoneno 手机号码
     */
    void getCode(String phoneno, RequestCallback<RegisterModel.Result> callback);
}
