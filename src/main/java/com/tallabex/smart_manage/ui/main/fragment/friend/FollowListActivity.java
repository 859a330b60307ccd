/*
 * Shows incoming follow requests in a list and lets the user accept or reject each one, or open a
 * request's detail screen. initViewModel attaches two LiveData observers on
 * UpdataUserInfoViewModel and then asks for the list. followList replaces the shared list field
 * and pushes it to the adapter. An accept or reject tap opens a confirm dialog, stores the row in
 * selectedModel and sends the request; companyResult then removes that row from list when the
 * reply has code 200. Leaving through the title bar's left button hands list.size() back to the
 * caller under result code 101.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.NewFriendAdapter;
import com.tallabex.smart_manage.adapter.base.BaseRecyclerViewAdapter;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.fragment.search.CompanyDetailActivity;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;
import com.tallabex.smart_manage.ui.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowListActivity extends BaseActivity {
    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NewFriendAdapter newFriendAdapter;
    private UpdataUserInfoViewModel updataUserInfoViewModel;
    /**
     * Row waiting for a server reply. It is set just before each accept or reject request so that
     * companyResult knows which entry to remove. A second confirm before the first reply arrives
     * overwrites it.
     */
    private SearchModel selectedModel;
    /**
     * Starts empty and is replaced as a whole by followList, so its size is what the back button
     * reports.
     */
    private List<SearchModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置layout布局
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        // Only the left button does anything. It hands back the remaining count so the opener can
        // update its label; for example, 3 requests with one accepted gives size 2.
        titlrBarView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("size", list.size());
                // FriendMyFragment checks for result code 101. Leaving any other way, such as the
                // system back key, returns the default cancelled result with no size.
                setResult(101, intent);
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        // The callback reports which of a row's two buttons was pressed. Both branches act only
        // after the dialog is confirmed; cancelling does nothing.
        newFriendAdapter = new NewFriendAdapter(new NewFriendAdapter.Callback() {
            @Override
            public void onClick(boolean agree, SearchModel searchModel) {
                if (agree) {
                    new TipDialog.Builder(FollowListActivity.this)
                            .setTitle("提醒")
                            .setMessage("确认同意对方的关注邀请？")
                            .setConfirm("确认")
                            .setListener(new TipDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The row is stored before sending so the reply handler can
                                    // remove it; the accept path sends the row's id as a string
                                    // with code 2.
                                    selectedModel = searchModel;
                                    updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id), 2);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                } else {
                    new TipDialog.Builder(FollowListActivity.this)
                            .setTitle("提醒")
                            .setMessage("确认拒绝对方的关注邀请？")
                            .setConfirm("确认")
                            .setListener(new TipDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Same as the accept path, but sends code 3.
                                    selectedModel = searchModel;
                                    updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id), 3);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
            }
        }, 1);
        // Tapping the row body rather than its buttons opens the detail screen with isShowButton
        // false. Passing item through putExtra requires SearchModel to be Serializable or
        // Parcelable.
        newFriendAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<SearchModel>() {
            @Override
            public void onItemClick(SearchModel item, int position) {
                // 跳转
                Intent intent = new Intent(FollowListActivity.this, CompanyDetailActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("isShowButton", false);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(newFriendAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Registers handlers for both reply streams, then requests the list. LiveData delivers only
     * once this activity is at least started, which is after onCreate has built the adapter that
     * both handlers use.
     */
    @Override
    protected ViewModel initViewModel() {
        updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
        updataUserInfoViewModel.getCompanyDetailMutableLiveData()
                .observe(this, e -> companyResult(e));
        updataUserInfoViewModel.getFollowListMutableLiveData()
                .observe(this, model -> followList(model));
        updataUserInfoViewModel.getFollowList(1);
        return updataUserInfoViewModel;
    }

    /**
     * Reply to an accept or reject. On code 200 it removes selectedModel from list and refreshes
     * the adapter. Any other code shows the server message and keeps the row, so the user can try
     * again.
     */
    private void companyResult(BaseError e) {
        if (e.code == 200) {
            list.remove(selectedModel);
            newFriendAdapter.setListData(list);
        } else {
            showToast("请求错误===" + e.msg);
        }
    }

    /**
     * On code 200 the server's list object itself becomes list, so later removals also change
     * model.list. Otherwise a toast shows the message and the previous list stays on screen.
     */
    private void followList(final MainModel model) {
        if (model.code == 200) {
            list = model.list;
            newFriendAdapter.setListData(list);
        } else {
            showToast("请求错误===" + model.msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded by isRegistered, so unregister is called only for an existing subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
