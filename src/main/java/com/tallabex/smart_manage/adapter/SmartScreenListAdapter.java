/*
 * Supplies read-only device rows with schedule status, inflating item_smart_screen for each
 * SmartScreenViewHolder; unlike the selecting adapter, it passes no callback, so rows get no click
 * handling here.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class SmartScreenListAdapter extends BaseRecyclerViewAdapter<DeviceBean> {

    @Override
    public BaseViewHolder<DeviceBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmartScreenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smart_screen, parent, false), this);
    }
}
