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
 * Sends publish requests through ApiService. Every request uses the "USID" value stored in App.sp
 * as the key.
 */
public class PublishDataSource extends BaseRemoteDataSource implements IPublishDataSource {
    public PublishDataSource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void publish(Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        String key = App.sp.getSP("USID");
        // The first argument names the server action.
        execute(getService(ApiService.class).publish("publish",key, multipartBodyMap),callback);
    }

    @Override
    public void publish_2(List<MultipartBody.Part> partMap, Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        String key = App.sp.getSP("USID");
        // Files go as a list of parts, and the model goes in the map.
        execute(getService(ApiService.class).publish_2("publish",key, multipartBodyMap, partMap),callback);
    }

    @Override
    public void publishToCompany(List<MultipartBody.Part> partMap, Map<String, RequestBody> multipartBodyMap, RequestMultiplyCallback<PublishModel.Result> callback) {
        String key = App.sp.getSP("USID");
        // Uses the same ApiService.publish_2 call as publish_2. Only the action string
        // "publishToCompany" differs.
        execute(getService(ApiService.class).publish_2("publishToCompany",key, multipartBodyMap, partMap),callback);
    }
}
