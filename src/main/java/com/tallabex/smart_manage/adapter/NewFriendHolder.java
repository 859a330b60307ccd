package com.tallabex.smart_manage.adapter;

import android.text.Html;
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
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

public class NewFriendHolder extends BaseViewHolder<SearchModel> {

    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.linear_img)
    LinearLayout linearImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_argee)
    TextView tvArgee;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;

    private NewFriendAdapter.Callback callback;


    /**
     * The callback is used on every tap of agree or refuse, so it must be non-null for those taps.
     */
    public NewFriendHolder(View itemView, BaseRecyclerViewAdapter<SearchModel> baseRecyclerViewAdapter, NewFriendAdapter.Callback callback) {
        super(itemView, baseRecyclerViewAdapter);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    @Override
    protected void refreshView(SearchModel deviceModel) {

        // Circular avatar, with the default user image when the load fails.
        Glide.with(getContext())
                .load(deviceModel.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);
        name.setText(deviceModel.name);
        content.setText(deviceModel.content);

        // Rebound on each refresh so a recycled holder reports the model it now shows.
        tvArgee.setOnClickListener(v -> callback.onClick(true,deviceModel));
        tvRefuse.setOnClickListener(v -> callback.onClick(false,deviceModel));

    }


    @Override
    public void setKeyWords2Red(SearchModel deviceModel, String s) {
        // Nothing to highlight for a null or empty keyword.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // A null name would throw at contains.
        String deviceModelName = deviceModel.name;
        if (deviceModelName.contains(s)) {
            // Only the first match is split out, case-sensitively; e.g. "Nora" with "or" gives
            // "N", "or", "a".
            int index = deviceModelName.indexOf(s);
            int length = s.length();
            String name1 = deviceModelName.substring(0, index);
            String name2 = deviceModelName.substring(index, index + length);
            String name3 = deviceModelName.substring(index + length);
            name.setText(Html.fromHtml(name1 + "<font color=#FF0000>" + name2 + "</font>" + name3));
        }
    }
}
