/*
 * Root HTTP address constant for the app's network requests.
 */
package com.tallabex.smart_manage.net.http.basis.config;

/**
 * 网络请求配置参数
 */

public class HttpConfig {
    public static final String BASE_URL = "http://api.example/";
}
