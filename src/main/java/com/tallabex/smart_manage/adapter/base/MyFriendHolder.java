/*
 * Binds a search result to a row: a circle-cropped avatar loaded with Glide, the name, an
 * HTML-rendered company introduction and a join label. It then colors the first occurrence of the
 * search keyword in the name red.
 */
package com.tallabex.smart_manage.adapter.base;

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
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

public class MyFriendHolder extends BaseViewHolder<SearchModel> {
    @BindView(R.id.img_item)
    ImageView imgItem;
    @BindView(R.id.linear_img)
    LinearLayout linearImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.comIntrodu)
    TextView comIntrodu;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.text_join)
    TextView textJoin;

    public MyFriendHolder(View itemView, BaseRecyclerViewAdapter<SearchModel> adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refreshView(SearchModel data) {
        //头像
        Glide.with(getContext()).load(data.imgUrl).error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgItem);

        //名称
        name.setText(data.name);
        //公司简介
        if (null != data.comIntrodu){
            // The introduction is treated as HTML markup; a null value shows a fixed placeholder
            // text instead.
            Spanned spanned = Html.fromHtml(data.comIntrodu);//对数据进行转换
            comIntrodu.setText(spanned);

        }else {
            comIntrodu.setText("公司简介：暂无");
        }

        //好友类型
        if(data.friendType == 2){           //好友
            // Only friendType 2 shows the label; every other value hides it, which also resets a
            // recycled row.
            textJoin.setVisibility(View.VISIBLE);
        }else {
            textJoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void setKeyWords2Red(SearchModel data, String keyWords) {
        //改变成红色
        if (!TextUtils.isEmpty(keyWords)) {
            // Runs after refreshView, so it overwrites the plain name; when keyWords is empty or
            // not in the name, the plain name set there stays.
            String name = data.name;
            if(name.contains(keyWords)){
                // Only the first match is colored: for name "abcab" and keyWords "ab", start is 0,
                // end is 2 and html is "<font color=#FF0000>ab</font>cab".
                int start = name.indexOf(keyWords);
                int length = keyWords.length();
                int end = start + length;
                //转换成html来设置字体颜色
                String html = name.substring(0,start)+"<font color=#FF0000>"+name.substring(start,end)+"</font>"+name.substring(end);
                this.name.setText(Html.fromHtml(html));
            }
        }
    }
}
