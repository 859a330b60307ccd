/*
 * Failure for bad request parameters, always built with CODE_PARAMETER_INVALID (-4) and a fixed
 * message.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class ParamterInvalidException extends BaseException {
    public ParamterInvalidException() {
        super(HttpCode.CODE_PARAMETER_INVALID, "参数有误");
    }
}
