/*
 * Turns each main-screen request into a call on the ApiService interface and hands it, together
 * with the caller's callback, to the inherited execute or executeQuietly helper. The user-scoped
 * calls read the stored "USID" from App.sp at call time, so they send whatever id is stored at
 * that moment. The device calls take the phone id as a parameter instead. The first argument
 * passed to each service method repeats that method's name.
 */
package com.tallabex.smart_manage.ui.main;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.BaseRemoteDataSource;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.service.ApiService;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class MainDataSource extends BaseRemoteDataSource implements IMainDataSource {
    public MainDataSource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void getData(RequestMultiplyCallback<MainModel> requestMultiplyCallback) {
        String id = App.sp.getSP("USID");
        // getData, the two push lists and both device calls go through executeQuietly; select is
        // the only call here that uses execute. Both helpers come from BaseRemoteDataSource.
        executeQuietly(getService(ApiService.class).getData("getData",id), requestMultiplyCallback);
    }

    @Override
    public void select(String phoneNum, String masterId, String servId, int type, RequestMultiplyCallback<BaseError> requestMultiplyCallback) {
        String id = App.sp.getSP("USID");
        execute(getService(ApiService.class).select("select",id,phoneNum,masterId,servId,type), requestMultiplyCallback);
    }

    @Override
    public void getMyPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback) {
        String id = App.sp.getSP("USID");
        executeQuietly(getService(ApiService.class).getMyPushList("getMyPushList",id), requestMultiplyCallback);
    }

    @Override
    public void getWaitPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback) {
        String id = App.sp.getSP("USID");
        executeQuietly(getService(ApiService.class).getWaitPushList("getWaitPushList",id), requestMultiplyCallback);
    }

    @Override
    public void getSmartPhoneDetile(String smartPhoneId, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback) {
        // No stored user id is read here, so the caller's smartPhoneId alone picks the device.
        executeQuietly(getService(ApiService.class).getSmartPhoneDetile("getSmartPhoneDetile",smartPhoneId), requestMultiplyCallback);
    }

    @Override
    public void setPhoneVolume(String smartPhoneId, int type, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback) {
        executeQuietly(getService(ApiService.class).setPhoneVolume("setPhoneVolume",smartPhoneId,type), requestMultiplyCallback);
    }
}
