/*
 * Declares the three multipart publish requests, each reporting a PublishModel.Result to a
 * RequestMultiplyCallback; PublishDataSource implements it and PublishRepo calls it.
 */
package com.tallabex.smart_manage.ui.publish;

import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPublishDataSource {
    /**
     * Sends only named RequestBody entries, so any file content must already be inside the map.
     */
    void publish(Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback);
    void publishParts(List<MultipartBody.Part> parts , Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback);
    /**
     * Takes the same inputs as publishParts and differs only in the target action.
     */
    void publishToCompany(List<MultipartBody.Part> parts , Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback);
}
