/*
 * Failure for an invalid result, code CODE_RESULT_INVALID (-7); HttpInterceptor throws it for any
 * status other than 200.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class ResultInvalidException extends BaseException {
    public ResultInvalidException() {
        super(HttpCode.CODE_RESULT_INVALID, "无效请求");
    }
}
