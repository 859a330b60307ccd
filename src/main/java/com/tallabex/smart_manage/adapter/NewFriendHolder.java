/*
 * Shows one pending friend request from a SearchModel: a circle-cropped image, the name and a
 * content line. Its agree and refuse buttons report the model to the adapter's callback with true
 * or false. setKeyWords2Red can redraw the name with the first keyword match in red.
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


    public NewFriendHolder(View itemView, BaseRecyclerViewAdapter<SearchModel> baseRecyclerViewAdapter, NewFriendAdapter.Callback callback) {
        super(itemView, baseRecyclerViewAdapter);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
    }

    @Override
    protected void refreshView(SearchModel model) {

        // On load failure R.mipmap.user_img is shown, cropped to a circle like the real image.
        Glide.with(getContext())
                .load(model.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);
        name.setText(model.name);
        content.setText(model.content);

        // Listeners are reset on each bind so the lambdas capture the model now shown, not one
        // from an earlier position.
        tvArgee.setOnClickListener(v -> callback.onClick(true,model));
        tvRefuse.setOnClickListener(v -> callback.onClick(false,model));

    }


    @Override
    public void setKeyWords2Red(SearchModel model, String keyWords) {
        // Returning early keeps the plain name that refreshView set for a null or empty keyword.
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        String modelName = model.name;
        if (modelName.contains(keyWords)) {
            // contains has already proved a match, so index is never -1 and the substrings stay in
            // range; e.g. "green tea" with "tea" gives index 6 and the parts "green ", "tea" and
            // "".
            int index = modelName.indexOf(keyWords);
            int length = keyWords.length();
            String name1 = modelName.substring(0, index);
            String name2 = modelName.substring(index, index + length);
            String name3 = modelName.substring(index + length);
            name.setText(Html.fromHtml(name1 + "<font color=#FF0000>" + name2 + "</font>" + name3));
        }
    }
}
