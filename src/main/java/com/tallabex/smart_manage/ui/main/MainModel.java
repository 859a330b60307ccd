/*
 * Holds the main-screen payload in one object: device, friend, stranger and search lists, the
 * user's profile, and three counters. It also carries the status fields inherited from BaseError,
 * which callers check before using the data.
 */
package com.tallabex.smart_manage.ui.main;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.net.http.update_userinfo.UserInfoModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.FriendBean;
import com.tallabex.smart_manage.ui.main.fragment.friend.StrangerBean;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

import java.util.List;

public class MainModel extends BaseError {
    /**
     * MainViewModel.getData serializes this list to JSON and stores it under "key_devices".
     */
    public List<DeviceBean> deviceList;
    /**
     * 新增推送中
     */
    public int myPushNum = 0;
    /**
     * 被推送中
     */
    public int waitPushNum = 0;
    /**
     * 新增好友
     */
    public int num = 0;
    public UserInfoModel userInfoModel;
    public List<FriendBean> friendList;
    public List<StrangerBean> strangerList;
    public List<SearchModel> list;
}
