/*
 * Integer codes for the app's network protocol: 0 is success and each failure kind has its own
 * negative value.
 */
package com.tallabex.smart_manage.net.http.basis.config;

/**
 * 应用内部网络协议错误码
 */
public class HttpCode {
    /** 0：成功; -1: 未知异常; -2: 校验令牌失效; -3: 账号或者密码错误; -4: 参数有误; -5: 网络请求失败 */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_TOKEN_INVALID = -2;
    public static final int CODE_ACCOUNT_INVALID = -3;
    public static final int CODE_PARAMETER_INVALID = -4;
    public static final int CODE_CONNECTION_FAILED = -5;
    /**
     * Codes -6 and -7 are used by ForbiddenException and ResultInvalidException.
     */
    public static final int CODE_FORBIDDEN = -6;
    public static final int CODE_RESULT_INVALID = -7;

}
