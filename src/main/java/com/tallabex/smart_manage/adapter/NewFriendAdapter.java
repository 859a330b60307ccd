/*
 * Adapter for SearchModel rows whose holder depends on the type fixed at construction: type 2
 * builds MyFriendHolder rows from item_my_friend, and any other type builds NewFriendHolder rows
 * from item_new_friend with the agree/refuse callback. viewType is ignored, so all rows of one
 * adapter share one layout.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.adapter.base.MyFriendHolder;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

/**
 * @Title: NewFriendAdapter
 * @Package com.tallabex.smart_manage.adapter
 */
public class NewFriendAdapter extends BaseRecyclerViewAdapter<SearchModel> {

    private Callback callback;
    /**
     * The default 1 is overwritten by both constructors.
     */
    private int type = 1;

    /**
     * The callback stays null in this form; only NewFriendHolder receives it.
     */
    public NewFriendAdapter(int type){
        this.type = type;
    }

    public NewFriendAdapter(NewFriendAdapter.Callback callback, int type){
        this.callback = callback;
        this.type = type;
    }

    @Override
    public BaseViewHolder<SearchModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        if(type ==1){
            return new NewFriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_friend,parent,false),this,callback);
        }else if(type ==2){
            // MyFriendHolder is given no callback.
            return new MyFriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_friend,parent,false),this);
        }else {
            return new NewFriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_friend,parent,false),this,callback);
        }

    }

    /**
     * agree is true to agree and false to refuse.
     */
    public interface Callback {
        void onClick(boolean agree, SearchModel model);
    }

}
