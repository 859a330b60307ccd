/*
 * Holds the login reply type; Result adds userId to the code and msg it inherits from BaseError.
 */
package com.tallabex.smart_manage.ui.login;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;

import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * 登录结果：code 1 成功（userId），-1 失败（msg）
     */
    public static class Result extends BaseError {
        public String userId;
    }
}
