/*
 * Screen for publishing a set of local files to chosen display devices. onCreate reads the file
 * paths from the intent, previews the first one and fills a three-column grid with devices cached
 * in App.sp, while the adapter callback keeps a running selection count. The commit button
 * validates the schedule and the device choice, copies them into one reused PublishModel and hands
 * it with the paths to PublishViewModel.publishParts. The outcome comes back through the view
 * model's mutableLiveData, observed in initViewModel, which closes the screen.
 */
package com.tallabex.smart_manage.ui.publish;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.SelectScreenListAdapter;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.utils.SelectTimeUtils;
import com.tallabex.smart_manage.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PublishActivity extends BaseActivity implements OnTitleBarListener {
    private static final String TAG = PublishActivity.class.getSimpleName();
    @BindView(R.id.text_device_num)
    TextView textDeviceNum;
    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_select_devices)
    LinearLayout llSelectDevices;
    @BindView(R.id.check_immediately)
    CheckBox checkImmediately;
    @BindView(R.id.text_startTime)
    TextView textStartTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_stopTime)
    TextView textStopTime;
    @BindView(R.id.rl_start_end_time)
    RelativeLayout rlStartEndTime;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.img_resources)
    ImageView imgResources;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.btn_commit)
    AppCompatButton btnCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private SelectScreenListAdapter selectScreenListAdapter;
    private List<DeviceBean> deviceList;
    /**
     * Shared by both date pickers, so each opens from the same Calendar instance.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private List<String> fileList;
    private PublishViewModel publishViewModel;
    private PublishModel publishModel;
    /**
     * Device ids picked at commit time; cleared and refilled on every commit and then handed to
     * publishModel by reference.
     */
    private List<String> selectList;
    /**
     * Counts check and uncheck events from the adapter for the label only; commit reads
     * DeviceBean.isCheck instead.
     */
    private int selectedCount = 0;
    /**
     * Epoch milliseconds from the picker; 0 means not yet chosen, which commit treats as missing.
     */
    private long startTime = 0;
    private long stopTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_publish);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(titlrBarView).init();
        titlrBarView.setOnTitleBarListener(this);
        publishModel = new PublishModel();
        // Expects a non-empty "pathList" extra, because the loop, the count label and the preview
        // of the first path all read it.
        fileList = getIntent().getStringArrayListExtra("pathList");
        for(String path:fileList){
            Log.i(TAG,"路径:"+path);
        }
        textNumber.setText("共"+fileList.size()+"份");
        Glide.with(this).load(fileList.get(0)).into(imgResources);

        /**
         * 选择屏幕的回调
         */
        selectScreenListAdapter = new SelectScreenListAdapter(new SelectScreenListAdapter.Callback() {
            @Override
            public void onClick(boolean isCheck) {
                // Adds one for a check and takes one for an uncheck, so two checks followed by one
                // uncheck show 1.
                if(isCheck){
                    selectedCount++;
                    textDeviceNum.setText("（已选"+selectedCount+"台）");
                }else{
                    selectedCount--;
                    textDeviceNum.setText("（已选"+selectedCount+"台）");
                }
            }
        });
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(selectScreenListAdapter);
        //设置显示的数据
        initData();
        // Starts in immediate mode, matching the hidden start and end time row.
        checkImmediately.setChecked(true);
        rlStartEndTime.setVisibility(View.GONE);

    }

    @Override
    protected ViewModel initViewModel() {
        publishViewModel = LViewModelProviders.of(this, PublishViewModel.class);
        // Only mutableLiveData is observed. publishParts posts to it, and only for code 200.
        publishViewModel.getMutableLiveData().observe(this, result -> {
            handlerPublish(result);
        });
        return publishViewModel;
    }

    /**
     * Shows a toast for code 200 and otherwise the message and code; both branches end by closing
     * the activity.
     */
    private void handlerPublish(PublishModel.Result result) {
        if(result.code == 200){
            showToast("上传成功");
            finish();
        }else{
            ToastUtils.showToast(result.msg+"=========>"+result.code);
        }
        finish();
    }

    private void initData() {
        selectList = new ArrayList<>();
        // Devices come from the JSON string stored under "key_devices"; the same list reference is
        // passed to the adapter and later scanned on commit for isCheck.
        deviceList = JSON.parseArray(App.sp.getSP("key_devices"), DeviceBean.class);
        selectScreenListAdapter.setListData(deviceList);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading dialog started on commit whenever the screen stops.
        dismissLoading();
    }
    @OnClick({R.id.text_startTime, R.id.text_stopTime, R.id.btn_commit, R.id.check_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_startTime:
                // The picker callback gives milliseconds for the field and a formatted string for
                // the label.
                SelectTimeUtils.showDatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, calendar, (milliseconds, time) -> {
                    textStartTime.setText(time);
                    startTime = milliseconds;
                });
                break;
            case R.id.text_stopTime:
                SelectTimeUtils.showDatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, calendar, (milliseconds, time) -> {
                    textStopTime.setText(time);
                    stopTime = milliseconds;
                });
                break;
            case R.id.btn_commit:
                // Start and stop times are required, stop after start, only when immediate
                // publishing is off. In immediate mode both stay 0 and are sent as 0.
                if(!checkImmediately.isChecked()){
                    //未选择立即发布
                    if(startTime == 0){
                        showToast("请选择开始时间");
                        return;
                    }
                    if(stopTime == 0){
                        showToast("请选择结束时间");
                        return;
                    }
                    if(stopTime <= startTime){
                        showToast("结束时间需晚于开始时间");
                        return;
                    }

                }
                // Checked after the time rules, so a missing time is reported before a missing
                // device list.
                if(deviceList == null || deviceList.size() == 0){
                    showToast("无可选择的设备");
                    return;
                }
                //选择的屏幕设备id，每次提交重新收集
                selectList.clear();
                for (DeviceBean device: deviceList) {
                    // Only devices flagged isCheck contribute their id, in deviceList order.
                    if(device.isCheck){
                        selectList.add(device.id);
                    }
                }
                if(selectList.size() == 0){
                    showToast("请选择展示的设备");
                }else{
                    //封装数据并提交
                    publishModel.startTime = startTime/1000;
                    publishModel.stopTime = stopTime/1000;
                    // Stores the list itself, which the next commit clears and refills.
                    publishModel.selectList = selectList;
                    if(tvTitle.getText() == null){
                        publishModel.title = "";
                    }else{
                        publishModel.title = tvTitle.getText().toString();
                    }
                    // The dialog started here is dismissed only in onStop; the result handler
                    // closes the screen, which leads to onStop.
                    startLoading("正在上传，请勿有其他操作！");

                    // publishParts serializes the model to JSON during this call, so later edits
                    // to publishModel do not alter this request.
                    publishViewModel.publishParts(publishModel,fileList);
                }
                break;
            case R.id.check_immediately:
                // Runs after the CheckBox has toggled, so isChecked is the new state: checked
                // hides the time row and unchecked shows it.
                if (checkImmediately.isChecked()) {
                    rlStartEndTime.setVisibility(View.GONE);
                } else {
                    rlStartEndTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
