/*
 * Shows one DeviceBean as a selectable row and keeps three things in step: the row's selected
 * look, the bean's isCheck flag and the owner's Callback. refreshView writes the name, the
 * orientation and size, and the device number, and restores the selection from isCheck. A tap on
 * the linear layout flips the selection, stores it back in the bean and reports it.
 * setKeyWords2Red reworks the name text after refreshView to show the first match in red.
 */
package com.tallabex.smart_manage.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class SelectScreenViewHolder extends BaseViewHolder<DeviceBean> {

    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_screen)
    TextView textScreen;
    @BindView(R.id.text_device)
    TextView textDevice;
    @BindView(R.id.linear)
    LinearLayout linear;
    private SelectScreenListAdapter.Callback callback;

    public SelectScreenViewHolder(View itemView, BaseRecyclerViewAdapter<DeviceBean> adapter, SelectScreenListAdapter.Callback callback) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    @Override
    protected void refreshView(DeviceBean data) {
        textName.setText(data.name);
        // screenHorOrVer 0 shows 横屏 (landscape) before the size; every other value shows 竖屏
        // (portrait), e.g. 1 with size 55 gives "竖屏/55".
        if (data.screenHorOrVer == 0)
            textScreen.setText("横屏/" + data.screenSize);
        else textScreen.setText("竖屏/" + data.screenSize);
        textDevice.setText(data.deviceNum);
        // Recycled rows keep the previous device's state, so the selection comes from the data.
        linear.setSelected(data.isCheck);
    }

    @Override
    public void setKeyWords2Red(DeviceBean device, String keyWords) {
        //设置关键字高亮
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        String name = device.name;
        // Only the first case-sensitive match turns red; no match leaves the name as refreshView
        // set it.
        if (name.contains(keyWords)) {
            int index = name.indexOf(keyWords);
            int goalIndex = index + keyWords.length();
            String leftValue = name.substring(0, index);
            String rightValue = name.substring(goalIndex);

            String redValue = "<font color=#FF0000>" + name.substring(index, goalIndex) + "</font>";
            textName.setText(Html.fromHtml(leftValue + redValue + rightValue));
        }
    }


    @OnClick(R.id.linear)
    public void onViewClicked() {
        // The view's state is flipped first and then copied to data.isCheck, so a rebound row
        // shows the same choice; the callback gets the new state.
        linear.setSelected(!linear.isSelected());
        data.isCheck = linear.isSelected();
        callback.onClick(linear.isSelected());
    }
}
