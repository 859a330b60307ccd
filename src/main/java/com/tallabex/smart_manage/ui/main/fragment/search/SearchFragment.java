/*
 * Runs a live people search. Every change to the query text calls SearchViewModel.search, and
 * results come back through resultMutableLiveData into handerData, which hands the list and the
 * latest query to SearchAdapter. Tapping a result opens CompanyDetailActivity with that item. The
 * fragment is also registered with EventBus for the lifetime of its view.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.SearchAdapter;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.mvvm_base.view.BaseFragment;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.MainModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchAdapter searchAdapter;

    /**
     * Latest query text, sent to the adapter with each successful result. It holds whatever was
     * typed last when a reply arrives.
     */
    private String keyWord="";

    public SearchViewModel searchViewModel;


    /**
     * Registers with EventBus before inflating. This is paired with the unregister in
     * onDestroyView, since EventBus rejects a second registration when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //监听
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        // init uses the views bound by ButterKnife, so it must follow bind.
        init();
        return view;
    }

    private void init() {
        searchAdapter = new SearchAdapter();
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // These calls open the search field expanded and focused instead of showing only the icon.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false leaves submit to SearchView's default handling, since results
            // already follow each text change.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchViewModel.search(newText);
                keyWord=newText;
                return false;
            }
        });

        searchAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<SearchModel>() {
            @Override
            public void onItemClick(SearchModel item, int position) {
                // SearchModel is Serializable, which lets it travel as the "item" extra that
                // CompanyDetailActivity reads.
                Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                intent.putExtra("item",item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering only when registered keeps EventBus from being asked to remove an unknown
        // subscriber.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(title)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainModel mainModel){

    }

    @Override
    protected ViewModel initViewModel() {
        searchViewModel = LViewModelProviders.of(this, SearchViewModel.class);

        //搜索结果
        searchViewModel.resultMutableLiveData().observe(this, model -> {
            handerData(model);
        });
        return searchViewModel;
    }

    /**
     * Only code 200 updates the list; any other reply leaves the previous results shown. Example:
     * typing a, then ab, with replies arriving in that order, ends showing the ab list with
     * keyWord ab.
     */
    private void handerData(MainModel model) {
        if (model.code==200){
            Log.e("111","请求成功");
            searchAdapter.setListData(model.list,keyWord);
        }
    }
}
