/*
 * Adapter for push records: each row is inflated from item_my_push and bound by a
 * MyPushViewHodler, which gets this adapter. viewType is ignored, so every row uses the same
 * layout.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;

/**
 * @Title: MyPushAdapter
 * @Package com.tallabex.smart_manage.adapter
 */
public class MyPushAdapter extends BaseRecyclerViewAdapter<PushModel.ItemModel> {

    @Override
    public BaseViewHolder<PushModel.ItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPushViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_push,parent,false),this);
    }
}
