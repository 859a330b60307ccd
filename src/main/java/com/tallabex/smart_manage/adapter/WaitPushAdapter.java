/*
 * Supplies pending-push rows of PushModel.ItemModel. It hands the one WaitPushCallBack given at
 * construction to every WaitPushViewHodler, so agree and refuse taps reach the owner together with
 * the row's item.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.friend.PushModel;

public class WaitPushAdapter extends BaseRecyclerViewAdapter<PushModel.ItemModel> {

    /**
     * Shared by every row this adapter creates.
     */
    WaitPushViewHodler.WaitPushCallBack waitPushCallBack;

    public WaitPushAdapter(WaitPushViewHodler.WaitPushCallBack waitPushCallBack) {
        this.waitPushCallBack = waitPushCallBack;
    }
    @Override
    public BaseViewHolder<PushModel.ItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitPushViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_push, parent, false),this,waitPushCallBack);
    }
}
