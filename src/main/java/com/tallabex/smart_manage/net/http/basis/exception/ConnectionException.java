/*
 * Failure for a request that could not complete, code CODE_CONNECTION_FAILED (-5); HttpInterceptor
 * throws it when proceeding fails.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class ConnectionException extends BaseException {
    public ConnectionException() {
        super(HttpCode.CODE_CONNECTION_FAILED, "网络请求失败");
    }
}
