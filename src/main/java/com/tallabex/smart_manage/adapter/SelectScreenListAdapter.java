/*
 * Supplies device rows that the user can tick on or off, passing one Callback to every
 * SelectScreenViewHolder it creates so the screen hears about each toggle.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;

public class SelectScreenListAdapter extends BaseRecyclerViewAdapter<DeviceBean> {


    /**
     * Shared by all rows; it receives only the new selected state, not which device changed.
     */
    private Callback callback;

    public SelectScreenListAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public BaseViewHolder<DeviceBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectScreenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_screen, parent, false), this,callback);
    }

    public interface Callback {
        void onClick(boolean isSelect);
    }
}
