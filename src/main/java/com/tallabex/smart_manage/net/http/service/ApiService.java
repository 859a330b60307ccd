/*
 * Retrofit interface for the app's server calls, each returned as an RxJava Observable typed as
 * the model in its return type. Every method targets the same relative path index.php/, so the act
 * query parameter is what tells the calls apart, and callers must pass the matching act string.
 * Plain inputs go in the query string even on POST. The @Multipart methods add form parts, with
 * field values taken from a RequestBody map keyed by part name and files sent as MultipartBody
 * parts. MainModel is shared by the home, follow-list, device and search calls, while the
 * password, relationship and review calls return only BaseError.
 */
package com.tallabex.smart_manage.net.http.service;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.ui.login.LoginModel;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.publish.PublishModel;
import com.tallabex.smart_manage.ui.register.RegisterModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 定制化网络接口
 */

public interface ApiService {

    /**
     * Phone number, password and code all travel as GET query parameters, so they form part of the
     * request URL.
     */
    @GET("index.php/")
    Observable<LoginModel.Result> login(@Query("act") String act, @Query("phoneNum") String phoneNum, @Query("password") String pwd, @Query("code") String code);

    /**
     * Although this is a POST, act and phoneNum go in the query string and no request body is
     * declared.
     */
    @POST("index.php/")
    Observable<RegisterModel.Result> getCode(@Query("act") String act, @Query("phoneNum") String phoneNum);

    /**
     * The code is an int here, while login sends it as a String.
     */
    @POST("index.php/")
    Observable<RegisterModel.Result> register(@Query("act") String act, @Query("name") String name,
                                              @Query("phoneNum") String phoneNum, @Query("code") int code, @Query("password") String pwd);

    //发布信息
    @Multipart
    @POST("index.php/")
    Observable<PublishModel.Result> publish(@Query("act") String act,@Query("userId") String userId, @PartMap Map<String, RequestBody> params);

    //发布信息，文件逐个作为分段
    @Multipart
    @POST("index.php/")
    Observable<PublishModel.Result> publishParts(@Query("act") String act,@Query("userId") String userId, @PartMap Map<String, RequestBody> params,@Part List<MultipartBody.Part> file);

    //获取主页数据
    @GET("index.php/")
    Observable<MainModel> getData(@Query("act") String act, @Query("userId") String userId);

    //获取好友列表
    @GET("index.php/")
    Observable<MainModel> getFollowList(@Query("act") String act, @Query("userId") String userId, @Query("type") int type);
    //获取推送好友
    @POST("index.php/")
    Observable<PushModel> getMyPushList(@Query("act") String act,@Query("userId") String userId);
    /**
     * This has the same signature and PushModel result as getMyPushList, so the act value passed
     * is the only difference between the two.
     */
    @POST("index.php/")
    Observable<PushModel> getWaitPushList(@Query("act") String act,@Query("userId") String userId);

    //获取设备界面数据
    @GET("index.php/")
    Observable<MainModel> getDevices(@Query("act") String act, @Query("userId") String userId, @Query("companyId") String companyId);

    //获取手机详情
    @POST("index.php/")
    Observable<DeviceBean> getSmartPhoneDetile(@Query("act") String act, @Query("id") String id);
    //设置手机音量
    @POST("index.php/")
    Observable<DeviceBean> setPhoneVolume(@Query("act") String act, @Query("id") String deviceId, @Query("volume") int volume);

    //搜索
    @GET("index.php/")
    Observable<MainModel> search(@Query("act") String act, @Query("userId") String userId,
                                 @Query("keyWord") String keyWord);

    //修改密码
    @GET("index.php/")
    Observable<BaseError> updatePassword(@Query("act") String act, @Query("phoneNum") String phone,
                                                         @Query("password") String password);
    //关联组织
    @GET("index.php/")
    Observable<BaseError> companyRelationship(@Query("act") String act,@Query("userId") String userId,
                                                                 @Query("companyId") String companyId,@Query("type") int type);
    //审核数据
    @GET("index.php/")
    Observable<BaseError> select(@Query("act") String act,@Query("userId") String userId,@Query("companyId") String companyId,
                                                                       @Query("deviceId") String deviceId,@Query("id") String id, @Query("type") int type);
    //修改用户信息
    @Multipart
    @POST("index.php/")
    Observable<PublishModel.Result> updateUserInfo(@Query("act") String act, @PartMap Map<String, RequestBody> params);

    //修改用户头像
    @Multipart
    @POST("index.php/")
    Observable<PublishModel.Result> updateUserImage(@Query("act") String act,@Query("userId") String userId, @Part MultipartBody.Part file);

}
