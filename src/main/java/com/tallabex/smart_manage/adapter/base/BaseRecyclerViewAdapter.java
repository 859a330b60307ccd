/*
 * Base RecyclerView adapter that holds a list of items and an optional search keyword. It binds
 * each position by passing the item, position and keyword to a BaseViewHolder's refresh, and
 * forwards item taps from holders to a single listener. Subclasses supply only onCreateViewHolder,
 * and each setListData call replaces the list and redraws every row.
 */
package com.tallabex.smart_manage.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基本用法：
 *      1. 写一个类继承它,建立模型并复写相应方法
 *      2. 然后写一个自己的ViewHolder，并继承BaseViewHolder<K>
 *      3. 并复写，相应的方法
 *      4. 在onCreateViewHolder()方法中，返回正确的ViewHolder
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    //点击事件
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Held by reference, not copied; null counts as empty, so getItemCount reports 0.
     */
    protected List<T> mListData;
    private String mKeyWords;         //搜索关键字

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called by a holder's click listener with the item and position stored at its last bind; taps
     * are dropped while no listener is set.
     */
    void onItemClick(T data, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(data, position);
        }
    }

    @Override
    public abstract BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType);

    /**
     * 设置数据
     *
     * @param listData 数据
     */
    public void setListData(List<T> listData) {
        // Leaves mKeyWords as an earlier two-argument call set it, so the old highlighting carries
        // over.
        mListData = listData;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param listData 数据
     */
    public void setListData(List<T> listData,String keyWords) {
        mListData = listData;
        mKeyWords = keyWords;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.refresh(mListData.get(position), position,mKeyWords);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }


    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }
}
