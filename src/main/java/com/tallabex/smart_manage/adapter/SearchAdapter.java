/*
 * Supplies search-result rows to a RecyclerView: the base adapter handles the list, and this class
 * only inflates item_search and wraps it in a SearchViewHolder tied back to this adapter.
 */
package com.tallabex.smart_manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

public class SearchAdapter extends BaseRecyclerViewAdapter<SearchModel> {

    @Override
    public BaseViewHolder<SearchModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false), this);
    }
}
