/*
 * Binds one DeviceBean to a device row: it loads the device image, shows the name, a scheduling
 * label and an orientation/size label, and sends play-control taps to the callback.
 * setKeyWords2Red redraws the name with the first match of a search keyword in red. Views are
 * injected by ButterKnife in the constructor, so they are in place before refreshView runs.
 */
package com.tallabex.smart_manage.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

/**
 * @Title: CompanyDevicesViewHolder
 * @Package com.tallabex.smart_manage.adapter
 */
public class CompanyDevicesViewHolder extends BaseViewHolder<DeviceBean> {
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_schedul)
    TextView textSchedul;
    @BindView(R.id.text_screen)
    TextView textScreen;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.control_play)
    TextView controlPlay;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    private CallBack callBack;

    public CompanyDevicesViewHolder(View itemView, BaseRecyclerViewAdapter<DeviceBean> baseRecyclerViewAdapter,CallBack callBack) {
        super(itemView, baseRecyclerViewAdapter);
        ButterKnife.bind(this,itemView);

        this.callBack = callBack;
    }

    @Override
    protected void refreshView(DeviceBean device) {
        // Loads as a bitmap; R.mipmap.screen is shown when the load fails.
        Glide.with(getContext())
                .asBitmap()
                .load(device.imgUrl)
                .error(R.mipmap.screen)
                .into(imgItem);
        textName.setText(device.name);
        // schedulingStatus 0 gets the no-schedule label in green; every other value gets the
        // scheduled label in red.
        if (device.schedulingStatus==0){
            textSchedul.setText("无排期");
            textSchedul.setTextColor(Color.GREEN);
        }else {
            textSchedul.setText("有排期");
            textSchedul.setTextColor(Color.RED);
        }

        //屏幕尺寸
        if(device.screenHorOrVer ==0){
            //横屏，1是竖屏
            textScreen.setText("横屏/"+device.screenSize);
        }else {
            // Any screenHorOrVer other than 0 lands here, e.g. 1 with screenSize 55 shows the
            // portrait label followed by "/55".
            textScreen.setText("竖屏/"+device.screenSize);
        }

        //实时播单点击
        controlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(device);
            }
        });
    }

    @Override
    public void setKeyWords2Red(DeviceBean device, String keyWords) {
        // A null or empty keyword leaves the name as refreshView set it.
        if(!TextUtils.isEmpty(keyWords)){
            String name = device.name;
            if(name.contains(keyWords)){
                // Only the first occurrence is marked: for name "ABCAB" and keyword "AB", index is
                // 0 and length 2, giving "" + red "AB" + "CAB".
                int index = name.indexOf(keyWords);
                int length = keyWords.length();
                String name1 = name.substring(0,index);
                String name2 = name.substring(index,index+length);
                String name3 = name.substring(index+length);
                // The three parts rejoin to the full name; only the middle one sits inside the red
                // font tag.
                textName.setText(Html.fromHtml(name1+"<font color=#FF0000>"+name2+"</font>"+name3));
            }
        }
    }

    /**
     * Implemented by the list's owner and passed through the adapter to each holder.
     */
    public interface CallBack {
        void onClick(DeviceBean device);
    }
}
