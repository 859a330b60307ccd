/*
 * Serializable holder for a server reply's numeric code and message, both public mutable fields.
 */
package com.tallabex.smart_manage.mvvm_base.model;

import java.io.Serializable;

/**
 * 服务器返回的基础结果：code 与 msg（各接口自行判断 code）
 */
public class BaseError implements Serializable {
    public int code;
    public String msg;
}
