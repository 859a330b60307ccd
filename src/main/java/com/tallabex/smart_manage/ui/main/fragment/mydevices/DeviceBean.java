package com.tallabex.smart_manage.ui.main.fragment.mydevices;

import com.tallabex.smart_manage.mvvm_base.model.BaseError;

/**
 * Device record. The detail screen reads it from the "item" intent extra, and the list parses it
 * from cached JSON.
 */
public class DeviceBean  extends BaseError {

    public String id;
    public String name;
    /**
     * 横屏 竖屏
     * 1   竖屏  0横屏
     */
    public int screenHorOrVer;
    public boolean isCheck;
    //标题
    public String title;
    //到期时间
    public String endTime;
    // 0无排期 1有排期
    public int schedulingStatus;

    public String screen;
    public String deviceNum;
    //屏幕尺寸
    public String screenSize;
    //是否播放检测
    public boolean sowingDate;
    //在线状态 0不在线 1在线
    public int connectionStatus;
    /**音量**/
    public int volume=50;
    /**图片**/
    public String imgUrl;

}
