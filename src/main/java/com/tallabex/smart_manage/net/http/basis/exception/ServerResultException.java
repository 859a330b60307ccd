/*
 * Carries a code and message chosen by the caller, unlike the fixed-code exceptions beside it.
 */
package com.tallabex.smart_manage.net.http.basis.exception;

import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public class ServerResultException extends BaseException {
    public ServerResultException(int code, String message) {
        super(code, message);
    }
}
