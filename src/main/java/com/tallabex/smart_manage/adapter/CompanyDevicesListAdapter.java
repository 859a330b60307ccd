/*
 * Adapter for a device list: each row is inflated from item_company_devices and wrapped in a
 * CompanyDevicesViewHolder, which gets this adapter and the callback given at construction. Every
 * row shares that one callback, which is called with the row's DeviceBean when its play control is
 * tapped.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

/**
 * @Title: CompanyDevicesListAdapter
 * @Package com.tallabex.smart_manage.adapter
 */
public class CompanyDevicesListAdapter extends BaseRecyclerViewAdapter<DeviceBean> {

    private CompanyDevicesViewHolder.CallBack callBack;

    public CompanyDevicesListAdapter(CompanyDevicesViewHolder.CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public BaseViewHolder<DeviceBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while passing parent
        // still lets the root's layout params resolve.
        return new CompanyDevicesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_devices
                ,parent,false),this,callBack);
    }
}
