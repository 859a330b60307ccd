/*
 * Failure for a wrong account or password, always built with CODE_ACCOUNT_INVALID (-3) and a fixed
 * message.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class AccountInvalidException extends BaseException {
    public AccountInvalidException() {
        super(HttpCode.CODE_ACCOUNT_INVALID, "账号或者密码错误");
    }
}
