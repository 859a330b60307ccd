/*
 * Turns each publish request into an ApiService call and hands that call and its callback to the
 * inherited execute; the constructor passes the owning view model to BaseRemoteDataSource.
 */
package com.tallabex.smart_manage.ui.publish;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends publish requests through ApiService. Every request sends the "USID" value stored in App.sp
 * as userId.
 */
public class PublishDataSource extends BaseRemoteDataSource implements IPublishDataSource {
    public PublishDataSource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void publish(Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        // The user id is read again on each call, so a value changed in App.sp applies to the next
        // request.
        String userId = App.sp.getSP("USID");
        // Sends only the map of named bodies, with "publish" as the action argument.
        execute(getService(ApiService.class).publish("publish",userId, multipartBodyMap),callback);
    }

    @Override
    public void publishParts(List<MultipartBody.Part> parts, Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        String userId = App.sp.getSP("USID");
        // Same action as publish, but it also sends the file parts list alongside the map.
        execute(getService(ApiService.class).publishParts("publish",userId, multipartBodyMap, parts),callback);
    }

    @Override
    public void publishToCompany(List<MultipartBody.Part> parts, Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        String userId = App.sp.getSP("USID");
        // Uses the same ApiService.publishParts call as publishParts. Only the action string
        // "publishToCompany" differs.
        execute(getService(ApiService.class).publishParts("publishToCompany",userId, multipartBodyMap, parts),callback);
    }
}
