/*
 * Passes each main-screen request straight to the IMainDataSource given at construction, with its
 * arguments and callback unchanged. Any IMainDataSource implementation can therefore be swapped in
 * without changing callers. It adds no caching, checks or state of its own.
 */
package com.tallabex.smart_manage.ui.main;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.net.http.basis.BaseRepo;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class MainRepo extends BaseRepo<IMainDataSource> {

    public MainRepo(IMainDataSource remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * Each method below forwards to the inherited remoteDataSource field and returns nothing;
     * results come back only through the callback.
     */
    public void getData(RequestMultiplyCallback<MainModel> requestMultiplyCallback){
        remoteDataSource.getData(requestMultiplyCallback);
    }

    public void select(String phoneNum, String masterId, String servId, int type, RequestMultiplyCallback<BaseError> requestMultiplyCallback){
        remoteDataSource.select(phoneNum,masterId,servId,type,requestMultiplyCallback);
    }

    public void getMyPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback){
        remoteDataSource.getMyPushList(requestMultiplyCallback);
    }

    public void getWaitPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback){
        remoteDataSource.getWaitPushList(requestMultiplyCallback);
    }

    public void getSmartPhoneDetile(String smartPhoneId, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback){
        remoteDataSource.getSmartPhoneDetile(smartPhoneId, requestMultiplyCallback);
    }

    public void setPhoneVolume(String smartPhoneId,int type, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback){
        remoteDataSource.setPhoneVolume(smartPhoneId, type, requestMultiplyCallback);
    }

}
