/*
 * Base view holder that rebinds its item through refresh. Refresh first lets the subclass draw the
 * item and then highlight the search keyword. Taps on the whole item view are routed back to the
 * adapter.
 */
package com.tallabex.smart_manage.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * view holder 基类
 *
 * @ see {@link BaseRecyclerViewAdapter}
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T data;

    private ItemViewClickListener itemViewClickListener;

    //表单项布局
    private View itemView;

    //列表的适配器
    private BaseRecyclerViewAdapter<T> adapter;

    public BaseViewHolder(View itemView, BaseRecyclerViewAdapter<T> adapter) {
        super(itemView);
        this.itemView = itemView;
        // With a null adapter no click listener is installed, and taps on the item do nothing.
        if (null != adapter) {
            itemViewClickListener = new ItemViewClickListener();
            itemView.setOnClickListener(itemViewClickListener);
            this.adapter = adapter;
        }
    }

    public final void refresh(T data, int position,String keyWords) {
        this.data = data;
        // Updated on every bind, because a recycled holder must report its current item and
        // position when tapped, not the ones it was first bound with.
        if (null != itemViewClickListener) {
            itemViewClickListener.data = data;
            itemViewClickListener.position = position;
        }
        refreshView(data);
        setKeyWords2Red(data,keyWords);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected abstract void refreshView(T data);

    /**
     * 将之前的搜索关键字变成红色
     */
    public abstract void setKeyWords2Red(T data,String keyWords);

    private class ItemViewClickListener implements View.OnClickListener {
        T data;
        int position;
        @Override
        public void onClick(View view) {
            adapter.onItemClick(data, position);
        }
    }
}
