/*
 * Callback that receives the typed result when a request succeeds, with no failure hook.
 */
package com.tallabex.smart_manage.net.http.basis.callback;

public interface RequestCallback<T> {
    void onSuccess(T result);
}
