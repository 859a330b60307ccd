/*
 * Loads the waiting push list through MainViewModel, shows it in a RecyclerView and sends each
 * agree or refuse tap to the server. Two LiveData observers tie the flow together: a list reply
 * refills the adapter, and a select reply triggers a new list request, so the rows follow the
 * server after every decision. The list field holds the last successful reply and is what back
 * counts from.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.WaitPushAdapter;
import com.tallabex.smart_manage.adapter.WaitPushViewHodler;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Push requests to the user's own devices. Each pending one can be agreed (1) or refused (2).
 * Back returns result code 101 with the number of requests still pending under "size".
 */
public class WaitPushListActivity extends BaseActivity {

    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WaitPushAdapter waitPushAdapter;
    /**
     * Starts empty, so leaving before the first reply reports size 0; each successful reply
     * replaces it.
     */
    private List<PushModel.ItemModel> list = new ArrayList<>();
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_push_list);
        ButterKnife.bind(this);
        titlrBarView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's left button leaves the same way as the system back key.
                back();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        waitPushAdapter = new WaitPushAdapter(new WaitPushViewHodler.WaitPushCallBack() {
            @Override
            public void onClick(int type, PushModel.ItemModel itemModel) {
                // type 1 agrees, 2 refuses.
                mainViewModel.select(itemModel.companyId, itemModel.deviceId, itemModel.id, type);
            }
        });
        recyclerView.setAdapter(waitPushAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected ViewModel initViewModel() {
        mainViewModel = LViewModelProviders.of(this, MainViewModel.class);
        // LiveData delivers only while the activity is at least started, which is after onCreate
        // has built waitPushAdapter, so result never meets a null adapter.
        mainViewModel.getWaitPushMutableLiveData().observe(this, new Observer<PushModel>() {
            @Override
            public void onChanged(PushModel pushModel) {
                result(pushModel);
            }
        });
        mainViewModel.getSelectMutableLiveData().observe(this, new Observer<BaseError>() {
            @Override
            public void onChanged(BaseError baseError) {
                selectResult(baseError);
            }
        });
        mainViewModel.getWaitPushList();
        return mainViewModel;
    }

    private void result(PushModel pushModel) {
        if (pushModel.code == 200) {
            // A null list becomes an empty one, so neither the adapter nor the loop in back ever
            // meets null.
            list = pushModel.list == null ? new ArrayList<>() : pushModel.list;
            waitPushAdapter.setListData(list);
        } else {
            // On error the previous list and the adapter's content stay as they were.
            showToast("请求错误===" + pushModel.msg);
        }
    }

    /**
     * Only code 200 reaches here: the list is asked again so every row shows the server's state.
     */
    private void selectResult(BaseError baseError) {
        mainViewModel.getWaitPushList();
    }

    /**
     * The caller shows "size" as its number of new contents: the requests still pending.
     */
    private void back() {
        // Example: rows with waitState 1, 2 and 1 give size 2.
        int size = 0;
        for (PushModel.ItemModel itemModel : list) {
            if (itemModel.waitState == 1) {
                size++;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("size", size);
        setResult(101, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key here makes it return the count as well; a plain finish would
        // return no result data.
        back();
    }
}
