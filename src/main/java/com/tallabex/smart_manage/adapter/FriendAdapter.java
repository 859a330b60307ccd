/*
 * Adapter for friend rows: each is inflated from item_search and bound by a FriendViewHolder that
 * gets this adapter. No callback is passed, so the holder sets no click handling of its own.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.friend.FriendBean;

/**
 * @Title: FriendAdapter
 * @Package com.tallabex.smart_manage.adapter
 */
public class FriendAdapter extends BaseRecyclerViewAdapter<FriendBean> {
    @Override
    public BaseViewHolder<FriendBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search,parent,false),this);
    }
}
