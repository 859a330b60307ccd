/*
 * Runs the main-screen requests through MainRepo and publishes successful results to separate
 * LiveData objects, which screens read through the getters at the bottom. Failures are only
 * logged. A reply whose code is not the expected success value shows a toast with that code
 * instead of updating data. getData also caches the lists and profile in App.sp and posts the
 * model on the default EventBus.
 */
package com.tallabex.smart_manage.ui.main;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.viewmodel.BaseViewModel;
import com.tallabex.smart_manage.net.http.basis.callback.RequestMultiplyCallback;
import com.tallabex.smart_manage.net.http.basis.exception.base.BaseException;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel extends BaseViewModel {
    private MutableLiveData<MainModel> mutableLiveData = new MutableLiveData<>();
    private MutableLiveData<DeviceBean> smartPhoneLiveData = new MutableLiveData<>();
    private MutableLiveData<PushModel> myPushMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PushModel> waitPushMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseError> selectMutableLiveData = new MutableLiveData<>();
    /**
     * Built once per view model; MainDataSource receives this instance for its
     * BaseRemoteDataSource constructor.
     */
    private MainRepo mainRepo = new MainRepo(new MainDataSource(this));

    public void getData(){
        mainRepo.getData(new RequestMultiplyCallback<MainModel>() {
            @Override
            public void onFail(BaseException e) {
                // Loading is dismissed on both outcomes of getData; no other request in this class
                // touches the loading state.
                dismissLoading();
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(MainModel mainModel) {
                dismissLoading();
                // getData treats code 0 as success, while select, getWaitPushList,
                // getSmartPhoneDetile and setPhoneVolume look for 200. Any other code leaves the
                // cache and LiveData as they were.
                if (mainModel.code == 0) {
                    // The three lists go into App.sp as JSON text. The profile fields below are
                    // stored as plain strings and need userInfoModel to be non-null.
                    App.sp.putSP("key_devices",JSON.toJSONString(mainModel.deviceList));
                    App.sp.putSP("key_friends",JSON.toJSONString(mainModel.friendList));
                    App.sp.putSP("key_strangers",JSON.toJSONString(mainModel.strangerList));
                    //个人信息
                    App.sp.putSP("key_img",mainModel.userInfoModel.imgUrl);
                    App.sp.putSP("key_name",mainModel.userInfoModel.name);
                    App.sp.putSP("key_address",mainModel.userInfoModel.address);
                    App.sp.putSP("key_password",mainModel.userInfoModel.password);
                    App.sp.putSP("key_synopsis",mainModel.userInfoModel.synopsis);

                    // The cache is written before observers and EventBus subscribers are notified,
                    // so they can read the new values from App.sp.
                    mutableLiveData.setValue(mainModel);
                    EventBus.getDefault().post(mainModel);
                } else {
                    showToast("onSuccess===》" + mainModel.code);
                }
            }
        });
    }

    public void select(String phoneNum, String masterId, String servId, int type) {
        mainRepo.select(phoneNum, masterId, servId, type, new RequestMultiplyCallback<BaseError>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseError baseError) {
                if (baseError.code == 200){
                    Log.e("请求成功===》",baseError.msg);
                    selectMutableLiveData.setValue(baseError);
                }else {
                    showToast("onSuccess===》" + baseError.code);
                }
            }
        });
    }

    public void getMyPushList(){
        mainRepo.getMyPushList(new RequestMultiplyCallback<PushModel>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(PushModel pushModel) {
                // Unlike the other handlers, this one publishes the reply whatever its code is.
                myPushMutableLiveData.setValue(pushModel);
            }
        });
    }

    public void getWaitPushList(){
        mainRepo.getWaitPushList(new RequestMultiplyCallback<PushModel>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(PushModel pushModel) {
                if (pushModel.code == 200){
                    Log.e("请求成功===》",pushModel.msg);
                    waitPushMutableLiveData.setValue(pushModel);
                }else {
                    showToast("onSuccess===》" + pushModel.code);
                }
            }
        });
    }

    public void getSmartPhoneDetile(String smartPhoneId){
        mainRepo.getSmartPhoneDetile(smartPhoneId, new RequestMultiplyCallback<DeviceBean>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                if (deviceBean.code == 200){
                    Log.e("请求成功===》",deviceBean.msg);
                    smartPhoneLiveData.setValue(deviceBean);
                }else {
                    showToast("onSuccess===》" + deviceBean.code);
                }
            }
        });
    }

    public void setPhoneVolume(String smartPhoneId,int type){
        mainRepo.setPhoneVolume(smartPhoneId, type, new RequestMultiplyCallback<DeviceBean>() {
            @Override
            public void onFail(BaseException e) {
                Log.e(MainViewModel.this.getClass().getMethods().toString(), "请求失败=====》" + e.getMessage());
            }

            @Override
            public void onSuccess(DeviceBean deviceBean) {
                // A successful volume change updates no LiveData; the result is only logged.
                if (deviceBean.code == 200){
                    Log.e("请求成功===》",deviceBean.msg);
                }else {
                    showToast("onSuccess===》" + deviceBean.code);
                }
            }
        });
    }

    /**
     * The getters return the MutableLiveData objects themselves, so callers can observe them and
     * can also set their values.
     */
    public MutableLiveData<DeviceBean> getSmartPhoneDetileLiveData(){
        return smartPhoneLiveData;
    }

    public MutableLiveData<MainModel> getMutableLiveData() {
        return mutableLiveData;
    }

    public MutableLiveData<PushModel> getMyPushMutableLiveData() {
        return myPushMutableLiveData;
    }

    public MutableLiveData<PushModel> getWaitPushMutableLiveData() {
        return waitPushMutableLiveData;
    }

    public MutableLiveData<BaseError> getSelectMutableLiveData(){
        return selectMutableLiveData;
    }

}
