/*
 * Renders one DeviceBean as a device status row: image, name, whether it has a schedule and until
 * when, orientation with screen size, and device number. refreshView sets all of them on each
 * bind, and setKeyWords2Red can afterwards recolor the first match of a query inside the name.
 * View fields come from ButterKnife in the constructor.
 */
package com.tallabex.smart_manage.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class SmartScreenViewHolder extends BaseViewHolder<DeviceBean> {
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_schedul)
    TextView textSchedul;
    @BindView(R.id.text_schedul_time)
    TextView textSchedulTime;
    @BindView(R.id.text_screen)
    TextView textScreen;
    @BindView(R.id.text_device)
    TextView textDevice;
    @BindView(R.id.linear)
    LinearLayout linear;

    public SmartScreenViewHolder(View itemView, BaseRecyclerViewAdapter<DeviceBean> adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refreshView(DeviceBean data) {
        // Falls back to the screen mipmap if the image cannot load; no crop is applied, unlike the
        // round avatars in the other rows.
        Glide.with(getContext())
                .asBitmap()
                .load(data.imgUrl)
                .error(R.mipmap.screen)
                .into(imgItem);
        textName.setText(data.name);
        // schedulingStatus 0 means no schedule: a green 无排期 label with the end-time view hidden.
        // Any other value shows a red 有排期 plus "（至" endTime ")", e.g. endTime T gives "（至T)". Both
        // branches set color and visibility, so a recycled row does not keep the previous state.
        if (data.schedulingStatus == 0) {
            textSchedul.setText("无排期");
            textSchedulTime.setVisibility(View.GONE);
            textSchedul.setTextColor(Color.parseColor("#00FF00"));
        }else {
            textSchedul.setText("有排期");
            textSchedulTime.setVisibility(View.VISIBLE);
            textSchedulTime.setText("（至" + data.endTime + ")");
            textSchedul.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        // Orientation follows the same rule as the selectable rows: 0 is 横屏, anything else is 竖屏.
        if (data.screenHorOrVer == 0)
            textScreen.setText("横屏/" + data.screenSize);
        else textScreen.setText("竖屏/" + data.screenSize);
        textDevice.setText(data.deviceNum);
    }

    @Override
    public void setKeyWords2Red(DeviceBean device, String keyWords) {
        //设置关键字高亮
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        String name = device.name;
        // Only the first case-sensitive match is wrapped in a red font tag, and the whole string
        // is parsed as HTML; no match leaves the plain name.
        if (name.contains(keyWords)) {
            int index = name.indexOf(keyWords);
            int goalIndex = index + keyWords.length();
            String leftValue = name.substring(0, index);
            String rightValue = name.substring(goalIndex);

            String redValue = "<font color=#FF0000>" + name.substring(index, goalIndex) + "</font>";
            textName.setText(Html.fromHtml(leftValue + redValue + rightValue));
        }
    }
}
