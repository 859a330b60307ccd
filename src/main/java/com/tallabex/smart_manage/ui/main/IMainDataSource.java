/*
 * Declares the remote calls behind the main screen and its tabs: the main data, accepting or
 * refusing a push request (select), the user's own and waiting push lists, and a smart phone's
 * detail and volume. Each call returns nothing and reports its parsed reply through the
 * RequestMultiplyCallback it takes.
 */
package com.tallabex.smart_manage.ui.main;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public interface IMainDataSource {

    void getData(RequestMultiplyCallback<MainModel> requestMultiplyCallback);

    void select(String phoneNum, String masterId, String servId, int type, RequestMultiplyCallback<BaseError> requestMultiplyCallback);

    void getMyPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback);

    void getWaitPushList(RequestMultiplyCallback<PushModel> requestMultiplyCallback);

    void getSmartPhoneDetile(String smartPhoneId, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback);

    void setPhoneVolume(String smartPhoneId, int type, RequestMultiplyCallback<DeviceBean> requestMultiplyCallback);
}
