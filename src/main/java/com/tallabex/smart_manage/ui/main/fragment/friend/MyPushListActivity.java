/*
 * Lists the user's pushes fetched through MainViewModel and returns the final list size to the
 * caller. onCreate binds the views, sets up the title bar's back action and installs an empty
 * MyPushAdapter. initViewModel registers the LiveData observer and then starts the request. The
 * result lands in result(), which swaps in the new list or shows an error toast. Leaving by the
 * title bar's left button finishes the activity with result code 101, carrying the size of the
 * current list.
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
import com.tallabex.smart_manage.adapter.MyPushAdapter;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName MyPushListActivity
 */
public class MyPushListActivity extends BaseActivity {

    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyPushAdapter myPushAdapter;
    /**
     * Starts empty, so going back before any response reports size 0.
     */
    private List<PushModel.ItemModel> list = new ArrayList<>();
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypush_list);
        ButterKnife.bind(this);
        titlrBarView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                Intent intent = new Intent();
                // The caller reads "size" from the result intent; the value is whatever list last
                // came from a successful response.
                intent.putExtra("size", list.size());
                setResult(101, intent);
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        myPushAdapter = new MyPushAdapter();
        recyclerView.setAdapter(myPushAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected ViewModel initViewModel() {
        mainViewModel = LViewModelProviders.of(this, MainViewModel.class);
        // The observer is attached before getMyPushList is called, so a response delivered right
        // away is not missed.
        mainViewModel.getMyPushMutableLiveData().observe(this, new Observer<PushModel>() {
            @Override
            public void onChanged(PushModel pushModel) {
                result(pushModel);
            }
        });
        mainViewModel.getMyPushList();
        return mainViewModel;
    }

    private void result(PushModel pushModel) {
        // Only code 200 replaces the list; otherwise the previous list and adapter contents stay
        // and the server message is shown.
        if (pushModel.code == 200) {
            list = pushModel.list;
            myPushAdapter.setListData(list);
        } else {
            showToast("请求错误===" + pushModel.msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Checked before unregistering so the call is harmless when nothing registered this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
