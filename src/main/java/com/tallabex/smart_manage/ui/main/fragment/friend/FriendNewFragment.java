/*
 * Shows a vertical list of SearchModel items fetched through UpdataUserInfoViewModel and lets the
 * user open one or jump to another tab of MainActivity. onCreateView registers with EventBus,
 * binds the views and builds the adapter. initViewModel subscribes to the follow-list LiveData.
 * Each onStart then asks for the list again, so the view refreshes whenever the fragment becomes
 * visible. Results arrive in followList, which replaces the adapter data or shows an error toast.
 * onDestroyView undoes the EventBus registration.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.NewFriendAdapter;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.mvvm_base.view.BaseFragment;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.fragment.search.CompanyDetailActivity;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName FriendNewFragment
 */
public class FriendNewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    private NewFriendAdapter newFriendAdapter;
    private MainActivity mainActivity;

    /**
     * Holds the last successful response list, and is replaced wholesale on each one.
     */
    private List<SearchModel> list = new ArrayList<>();
    /**
     * Set in initViewModel; onStart dereferences it, so initViewModel must have run before the
     * first onStart.
     */
    private UpdataUserInfoViewModel updataUserInfoViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is paired with the isRegistered check in onDestroyView, so a recreated view
        // registers again without double-unregistering.
        EventBus.getDefault().register(this);
        View inflate = inflater.inflate(R.layout.fragment_friend_new, container, false);
        // Binding must precede initView, because initView uses recyclerView immediately.
        ButterKnife.bind(this, inflate);
        initView();

        return inflate;
    }

    private void initView() {
        mainActivity = (MainActivity) getActivity();
        newFriendAdapter = new NewFriendAdapter(2);
        // Tapping a row opens CompanyDetailActivity with the tapped SearchModel passed under the
        // "item" extra.
        newFriendAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<SearchModel>() {
            @Override
            public void onItemClick(SearchModel item, int position) {
                Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(newFriendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initData();
    }

    private void initData() {

    }

    @Override
    protected ViewModel initViewModel() {
        updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
        // Observing with the fragment as owner delivers results only while it is at least started,
        // and drops the observer when it is destroyed.
        updataUserInfoViewModel.getFollowListMutableLiveData().observe(this, new Observer<MainModel>() {
            @Override
            public void onChanged(MainModel mainModel) {
                followList(mainModel);
            }
        });
        return updataUserInfoViewModel;
    }

    private void followList(MainModel mainModel) {
        // Only code 200 counts as success; any other code leaves the current list on screen and
        // shows the server message.
        if (mainModel.code == 200) {
            list = mainModel.list;
            newFriendAdapter.setListData(list);
        } else {
            showToast("请求错误===" + mainModel.msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainModel model) {
    }

    @Override
    public void onStart() {
        // The request is issued before super.onStart, on every start, so returning from
        // CompanyDetailActivity reloads the list.
        updataUserInfoViewModel.getFollowList(2);
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {

    }


    @OnClick(R.id.rl_add)
    public void onViewClicked() {
        // Assumes the host is MainActivity; the add area switches its bottom navigation to tab
        // index 1.
        MainActivity activity = (MainActivity) getActivity();
        activity.navigationBar.selectTab(1);
    }
}
