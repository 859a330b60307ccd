/*
 * Sits between PublishViewModel and an IPublishDataSource, forwarding each publish call unchanged
 * to the remoteDataSource held by BaseRepo; PublishViewModel builds it around a PublishDataSource.
 */
package com.tallabex.smart_manage.ui.publish;

import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishRepo extends BaseRepo<IPublishDataSource> {
    public PublishRepo(IPublishDataSource remoteDataSource) {
        super(remoteDataSource);
    }

    public void publish(Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback) {
        // Passes arguments and callback straight through; results reach the caller only through
        // the callback.
        remoteDataSource.publish(multipartBodyMap_request,callback);
    }

    public void publishParts(List<MultipartBody.Part> parts, Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback) {
        // Keeps the interface's order: parts first, then the map, then the callback.
        remoteDataSource.publishParts(parts,multipartBodyMap_request,callback);
    }

    /**
     * Results arrive through the same callback type as publishParts.
     */
    public void publishToCompany(List<MultipartBody.Part> parts, Map<String, RequestBody> multipartBodyMap_request, RequestMultiplyCallback<PublishModel.Result> callback) {
        remoteDataSource.publishToCompany(parts,multipartBodyMap_request,callback);
    }
}
