/*
 * Serializable holder for a phone number, password, a nested login result and a code. Its nested
 * `Result` is the response type both register calls use.
 */
package com.tallabex.smart_manage.ui.register;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.ui.login.LoginModel;

import java.io.Serializable;

public class RegisterModel implements Serializable {
    /**
     * 手机号码
     */
    public String phoneNum;
    /**
     * 密码
     */
    public String password;
    public LoginModel.Result result;
    public int code;


    public static class Result extends BaseError {
        /**
         * Verification code from a `getCode` response. The view model copies it into its `code`
         * field for the on-device comparison.
         */
        public int yzm;
    }
}
