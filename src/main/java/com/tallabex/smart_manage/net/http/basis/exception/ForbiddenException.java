/*
 * Exception preset to CODE_FORBIDDEN (-6) with a fixed message; it takes no arguments, so every
 * instance is alike.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class ForbiddenException extends BaseException {
    public ForbiddenException() {
        super(HttpCode.CODE_FORBIDDEN, "404错误");
    }
}
