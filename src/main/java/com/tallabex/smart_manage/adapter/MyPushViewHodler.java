/*
 * Fills a push-record row from a PushModel.ItemModel: a circle-cropped image, the company name,
 * three optional labeled lines and a request-state label. Each optional line is hidden when its
 * value is empty and shown again otherwise, so a recycled row does not keep a line left over from
 * an earlier item. Keyword highlighting does nothing for this row type.
 */
package com.tallabex.smart_manage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;

/**
 * @Title: MyPushViewHodler
 * @Package com.tallabex.smart_manage.adapter
 */
public class MyPushViewHodler extends BaseViewHolder<PushModel.ItemModel> {

    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.linear_img)
    LinearLayout linearImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fileSize)
    TextView fileSize;
    @BindView(R.id.devices)
    TextView devices;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_state)
    TextView tvState;

    public MyPushViewHodler(View itemView, BaseRecyclerViewAdapter<PushModel.ItemModel> baseRecyclerViewAdapter) {
        super(itemView, baseRecyclerViewAdapter);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void refreshView(PushModel.ItemModel item) {

        // Falls back to R.mipmap.user_img on failure; the CircleCrop transform makes the image
        // round.
        Glide.with(getContext())
                .load(item.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);
        // The company name is set every time, unlike the three optional lines below.
        name.setText(item.companyName);
        //节目名称
        if(TextUtils.isEmpty(item.title)){
            title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            title.setText("节目名称："+item.title);
        }
        //文件数量
        if(TextUtils.isEmpty(item.fileSize)){
            fileSize.setVisibility(View.GONE);
        }else {
            fileSize.setVisibility(View.VISIBLE);
            fileSize.setText("文件数量："+item.fileSize);
        }
        //播放设备
        if(TextUtils.isEmpty(item.deviceName)){
            devices.setVisibility(View.GONE);
        }else {
            devices.setVisibility(View.VISIBLE);
            devices.setText("播放设备："+item.deviceName);
        }

        //申请状态
        if(item.requestState==1){
            tvState.setText("申请中");
            tvState.setTextColor(Color.RED);
        }else if(item.requestState ==2){
            tvState.setText("已接收");
            tvState.setTextColor(Color.GREEN);
        }else if(item.requestState ==3){
            tvState.setText("未接受");
            tvState.setTextColor(getContext().getResources().getColor(R.color.black50));
        }
    }


    /**
     * Left empty, so search keywords never change this row.
     */
    @Override
    public void setKeyWords2Red(PushModel.ItemModel item, String keyWords) {

    }
}
