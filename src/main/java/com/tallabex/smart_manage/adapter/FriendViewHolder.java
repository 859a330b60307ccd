/*
 * Shows one FriendBean in a search-style row: refreshView sets the name and a type label, and
 * setKeyWords2Red can then redraw the name with the first keyword match in red. The image, layout
 * and introduction views are bound but not filled here.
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

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.friend.FriendBean;

/**
 * @Title: FriendViewHolder
 * @Package com.tallabex.smart_manage.adapter
 */
public class FriendViewHolder extends BaseViewHolder<FriendBean> {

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
    public FriendViewHolder(View itemView, BaseRecyclerViewAdapter<FriendBean> baseRecyclerViewAdapter) {
        super(itemView, baseRecyclerViewAdapter);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void refreshView(FriendBean friendModel) {
        textName.setText(friendModel.name);
        // type 0 gets the internet type label; any other value gets the other-type label.
        if(friendModel.type ==0){
            textType.setText("类型：互联网");
        }else {
            textType.setText("类型：其他");
        }
    }

    @Override
    public void setKeyWords2Red(FriendBean friendBean, String keyWords) {
        // A null or empty keyword keeps the plain name.
        if(!TextUtils.isEmpty(keyWords)){
            String name = friendBean.name;
            if(name.contains(keyWords)){
                // E.g. name "Blue Sky" with keyword "Sky": index 5 and length 3, so tv1 is "Blue
                // ", tv2 "Sky" and tv3 "".
                int index = name.indexOf(keyWords);
                int length = keyWords.length();
                String tv1 = name.substring(0,index);
                String tv2 = name.substring(index,index+length);
                String tv3 = name.substring(index+length);
                textName.setText(Html.fromHtml(tv1+"<font color=#FF0000>"+tv2+"</font>"+tv3));

            }
        }
    }
}
