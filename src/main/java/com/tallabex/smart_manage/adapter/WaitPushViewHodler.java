/*
 * Displays one push request item: sender image and company name, optional title, file count and
 * device lines, and either agree/refuse buttons or a final state label depending on waitState.
 * refreshView sets everything and installs fresh click listeners that capture the current item, so
 * a recycled row never reports the item it showed before. A tap first tells the WaitPushCallBack,
 * then changes the item's waitState locally. Keyword highlighting does nothing for these rows.
 */
package com.tallabex.smart_manage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class WaitPushViewHodler extends BaseViewHolder<PushModel.ItemModel> {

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
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_argee)
    TextView tvArgee;
    @BindView(R.id.relativeLayout_right)
    RelativeLayout relativeLayoutRight;

    WaitPushCallBack waitPushCallBack;

    public WaitPushViewHodler(View itemView, BaseRecyclerViewAdapter<PushModel.ItemModel> adapter, WaitPushCallBack waitPushCallBack) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
        this.waitPushCallBack = waitPushCallBack;
    }

    @Override
    protected void refreshView(PushModel.ItemModel data) {
        // Failed loads show user_img; successful ones are cropped to a circle.
        Glide.with(getContext())
                .load(data.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);
        name.setText(data.companyName);
        // Each optional line is hidden when its value is null or empty and shown with a label
        // otherwise; setting VISIBLE again matters because a recycled row may have hidden it.
        if (TextUtils.isEmpty(data.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText("节目名称：" + data.title);
        }
        if (TextUtils.isEmpty(data.fileSize)){
            fileSize.setVisibility(View.GONE);
        }else {
            fileSize.setVisibility(View.VISIBLE);
            fileSize.setText("文件数量：" + data.fileSize);
        }
        if (TextUtils.isEmpty(data.deviceName)){
            devices.setVisibility(View.GONE);
        }else {
            devices.setVisibility(View.VISIBLE);
            devices.setText("播放设备：" + data.deviceName);
        }
        // waitState 1 (pending) shows the two buttons; 2 and 3 hide them and show a green 已同意 or a
        // red 已拒绝 label. Any other value changes none of these views.
        if (data.waitState==1){//待处理
            tvState.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.VISIBLE);
            tvArgee.setVisibility(View.VISIBLE);
        }else if (data.waitState==2){//已同意
            tvState.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.GONE);
            tvArgee.setVisibility(View.GONE);
            tvState.setText("已同意");
            tvState.setTextColor(Color.GREEN);
        }else if (data.waitState==3){//已拒绝
            tvState.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.GONE);
            tvArgee.setVisibility(View.GONE);
            tvState.setText("已拒绝");
            tvState.setTextColor(Color.RED);
        }
        // Agree sends action 1 and refuse sends action 2 with the item, and then the item's
        // waitState becomes 2 or 3. The row is not redrawn here, so the new label appears only
        // when the row is bound again.
        tvArgee.setOnClickListener(view -> {
            waitPushCallBack.onClick(1,data);
            data.waitState = 2;
        });
        tvRefuse.setOnClickListener(view -> {
            waitPushCallBack.onClick(2,data);
            data.waitState = 3;
        });
    }

    /**
     * Left empty, so a keyword search changes nothing in these rows.
     */
    @Override
    public void setKeyWords2Red(PushModel.ItemModel item, String keyWords) {

    }

    /**
     * action is 1 for agree and 2 for refuse, as set by the listeners in refreshView.
     */
    public interface WaitPushCallBack {
        void onClick(int action, PushModel.ItemModel itemModel);
    }
}
