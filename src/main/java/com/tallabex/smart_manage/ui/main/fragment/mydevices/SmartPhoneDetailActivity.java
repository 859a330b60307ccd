/*
 * Shows one device's details, first from the DeviceBean passed in the "item" intent extra and then
 * from the detail MainViewModel delivers through LiveData. initViewModel subscribes handerData to
 * that LiveData, and onCreate then asks for the detail by device id. The add and reduce buttons
 * step the shared volumeNum by 5 within 0 to 100, move the read-only seek bar and send the new
 * volume to the view model.
 */
package com.tallabex.smart_manage.ui.main.fragment.mydevices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.MainViewModel;

public class SmartPhoneDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_endTime)
    TextView textEndTime;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_have_time)
    TextView textHaveTime;
    @BindView(R.id.text_screenType)
    TextView textScreenType;
    @BindView(R.id.image_screen)
    ImageView imageScreen;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    private DeviceBean deviceBean;
    /**
     * Starts as the list item's volume and is replaced by the fetched detail's volume, so the
     * buttons step from whichever value arrived last.
     */
    private int volumeNum;

    public MainViewModel mainViewModel;

    @Override
    protected ViewModel initViewModel() {
        mainViewModel = LViewModelProviders.of(this, MainViewModel.class);
        // The observer is tied to this activity's lifecycle, so handerData runs only while the
        // activity is at least started.
        mainViewModel.getSmartPhoneDetileLiveData().observe(this, detail -> handerData(detail));
        return mainViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_scr_detail);
        ButterKnife.bind(this);
        title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
            @Override
            public void onTitleClick(View v) {
            }
            @Override
            public void onRightClick(View v) {
            }
        });
        Intent intent = getIntent();
        // The caller must put a DeviceBean under "item"; without it deviceBean is null and the
        // detail request below throws.
        deviceBean= (DeviceBean) intent.getSerializableExtra("item");

        //1	获取手机屏详情
        mainViewModel.getSmartPhoneDetile(deviceBean.id);
        //2 当前手机音量
        volumeNum=deviceBean.volume;

        // If imgUrl fails to load, screen_big is shown; handerData later replaces this with the
        // detail's screen image.
        Glide.with(this).asBitmap().load(deviceBean.imgUrl).error(R.drawable.screen_big).into(imageScreen);

        // schedulingStatus 0 means no schedule, so any other value reveals the scheduled label.
        if(deviceBean.schedulingStatus!=0){
            textHaveTime.setVisibility(View.VISIBLE);
        }
        textName.setText(deviceBean.name);
        if(deviceBean.connectionStatus==1){
            textContent.setVisibility(View.VISIBLE);
        }
        // 1 is portrait; any other value, including 0, is shown as landscape.
        if(deviceBean.screenHorOrVer==1){
            textScreenType.setText("竖屏");
        }else {
            textScreenType.setText("横屏");
        }
        textTitle.setText(deviceBean.title);
        // A null or blank endTime clears the text; otherwise the time is shown followed by two
        // spaces and "结束".
        if (deviceBean.endTime == null || TextUtils.isEmpty(deviceBean.endTime.trim())){
            textEndTime.setText("");
        }else {
            textEndTime.setText(deviceBean.endTime+"  结束");
        }
        // The bar only displays the volume, so the add and reduce buttons stay the only way to
        // change it.
        seekbar.setClickable(false);
        seekbar.setEnabled(false);
        seekbar.setFocusable(false);
    }

    /*获取小屏手机*/
    private void handerData(DeviceBean phoneBean ) {
        // Loads the detail's screen field, not the list item's imgUrl, and resets volumeNum so
        // later taps step from the server's value.
        Glide.with(this).asBitmap().load(phoneBean.screen).error(R.drawable.screen_big).into(imageScreen);
        volumeNum=phoneBean.volume;
        seekbar.setProgress(volumeNum);

    }

    /**
     * Clamps at each end: 97 plus 5 gives 102, stored as 100; 3 minus 5 gives -2, stored as 0. The
     * volume is sent on every tap, even when already at a limit.
     */
    @OnClick({R.id.add, R.id.reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                volumeNum = volumeNum + 5;
                if (volumeNum >= 100) {
                    volumeNum = 100;
                }
                seekbar.setProgress(volumeNum);
                // The bar moves before the request, so it shows the new value whatever the
                // request's outcome.
                mainViewModel.setPhoneVolume(deviceBean.id,volumeNum);
                break;
            case R.id.reduce:
                volumeNum = volumeNum - 5;
                if (volumeNum <= 0) {
                    volumeNum = 0;
                }
                seekbar.setProgress(volumeNum);
                mainViewModel.setPhoneVolume(deviceBean.id,volumeNum);
                break;
        }
    }
}
