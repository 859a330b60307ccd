/*
 * IOException that adds an int error code, read back through getCode, to its message.
 */
package com.tallabex.smart_manage.net.http.basis.exception.base;

import java.io.IOException;

/**
 * 网络请求异常基类：错误码与错误信息
 */
public class BaseException extends IOException {
    private int code;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
