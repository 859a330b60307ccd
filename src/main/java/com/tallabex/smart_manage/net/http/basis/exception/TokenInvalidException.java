/*
 * Failure for an expired or invalid token, always code CODE_TOKEN_INVALID (-2) with a fixed
 * message.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.config.HttpCode;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class TokenInvalidException extends BaseException {
    public TokenInvalidException() {
        super(HttpCode.CODE_TOKEN_INVALID, "Token失效");
    }
}
