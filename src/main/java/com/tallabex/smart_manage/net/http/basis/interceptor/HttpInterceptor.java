/*
 * OkHttp interceptor that maps transport failures and non-200 statuses to the app's exceptions,
 * and returns successful responses with the whole body read into memory.
 */
package com.tallabex.smart_manage.net.http.basis.interceptor;

import com.tallabex.smart_manage.net.http.basis.exception.ConnectionException;
import com.tallabex.smart_manage.net.http.basis.exception.ResultInvalidException;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw new ConnectionException();
        }
        if (response.code() != HttpURLConnection.HTTP_OK) {
            // The response is closed before throwing so its unread body is released.
            response.close();
            throw new ResultInvalidException();
        }
        BufferedSource source = response.body().source();
        // This buffers the body, and the snapshot copy becomes a UTF-8 string body with a null
        // media type.
        source.request(Integer.MAX_VALUE);
        ResponseBody body = ResponseBody.create(null, source.buffer().snapshot().utf8());
        return response.newBuilder().body(body).build();
    }
}
