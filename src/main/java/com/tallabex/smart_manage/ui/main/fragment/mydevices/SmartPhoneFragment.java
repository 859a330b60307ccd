/*
 * Lists the user's devices in a two-column grid, first from the JSON cached under "key_devices",
 * then from each MainModel posted on the default EventBus. The fragment registers with EventBus
 * when its view is created and unregisters when the view is destroyed, so events arrive only while
 * the bound widgets exist. Tapping an item opens SmartPhoneDetailActivity with the tapped item as
 * the "item" extra. The header shows the count, e.g. three devices give "我的设备（3）".
 */
package com.tallabex.smart_manage.ui.main.fragment.mydevices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.SmartScreenListAdapter;
import com.tallabex.smart_manage.mvvm_base.view.BaseFragment;
import com.tallabex.smart_manage.ui.main.MainModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartPhoneFragment extends BaseFragment {
    @Override
    protected ViewModel initViewModel() {
        // No view model is supplied; data comes only from the cache and EventBus events.
        return null;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.text_device_num)
    TextView textDeviceNum;

    private SmartScreenListAdapter smartScreenListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_smart_phone, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        smartScreenListAdapter = new SmartScreenListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(smartScreenListAdapter);

        // Runs after the adapter is attached so cached devices appear at once, before any event.
        initData();
        smartScreenListAdapter.setOnItemClickListener((data, position) -> {
            Intent intent = new Intent(getActivity(), SmartPhoneDetailActivity.class);
            // SmartPhoneDetailActivity reads this back with getSerializableExtra under the same
            // key.
            intent.putExtra("item", data);
            startActivity(intent);
        });

    }

    private void initData() {
        // 从缓存中直接拿设备返回
        String deviceCache = App.sp.getSP("key_devices");
        List<DeviceBean> deviceList = JSON.parseArray(deviceCache, DeviceBean.class);
        // When no list is parsed, the grid and count are left as they are.
        if (deviceList != null) {
            smartScreenListAdapter.setListData(deviceList);
            textDeviceNum.setText("我的设备（"+deviceList.size()+"）");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainModel mainModel) {
        // Replaces the whole list with the event's devices; deviceList must not be null or size()
        // below throws.
        smartScreenListAdapter.setListData(mainModel.deviceList);
        textDeviceNum.setText("我的设备（"+mainModel.deviceList.size()+"）");
    }

    @Override
    public void initImmersionBar() {
        // 沉浸式状态栏
        ImmersionBar.with(this).titleBar(title).init();
    }

    @Override
    public void onDestroyView() {
        // The check keeps unregister from running for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
