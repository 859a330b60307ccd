/*
 * Adds onFail to the success callback, so callers also receive a BaseException describing a failed
 * request.
 */
package com.tallabex.smart_manage.net.http.basis.callback;

import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;

public interface RequestMultiplyCallback<T> extends RequestCallback<T> {
    void onFail(BaseException exception);
}
