/*
 * Binds one SearchModel into a search row. refreshView loads a circular-cropped image, the name, a
 * type line and an HTML-rendered introduction. setKeyWords2Red can then repaint the name with the
 * first match of the query in red. Views are looked up by ButterKnife in the constructor, so the
 * fields are usable only after that binding.
 */
package com.tallabex.smart_manage.adapter;

import android.text.Html;
import android.text.Spanned;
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

public class SearchViewHolder extends BaseViewHolder<SearchModel> {

    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.text_comIntrodu)
    TextView textComIntrodu;

    public SearchViewHolder(View itemView, BaseRecyclerViewAdapter<SearchModel> adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refreshView(SearchModel data) {
        // Loads the image as a bitmap and crops it to a circle; if loading fails, the user_img
        // mipmap is shown instead.
        Glide.with(getContext())
                .asBitmap()
                .load(data.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);
        textName.setText(data.name);
        textType.setText("类型：" + data.indurstry);
        // A null introduction clears the text so that a recycled row does not keep its old
        // introduction visible; non-null text is parsed as HTML, so tags in it are rendered, not
        // shown.
        if (data.comIntrodu != null) {
            Spanned spanned = Html.fromHtml(data.comIntrodu);
            textComIntrodu.setText(spanned);
        } else {
            textComIntrodu.setText("");
        }
    }

    @Override
    public void setKeyWords2Red(SearchModel searchModel, String keyWords) {
        //设置关键字高亮
        if (TextUtils.isEmpty(keyWords)) {
            return;
        }
        String name = searchModel.name;
        // Only the first occurrence is highlighted and matching is case-sensitive; e.g. name "Hall
        // A" with keyWords "A" gives index 5 and goalIndex 6, left "Hall " and right "", so the
        // name becomes "Hall " plus a red "A". With no match, the name stays as refreshView set
        // it.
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
