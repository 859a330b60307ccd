/*
 * Publishes one device's content to a company. The device, the file paths and the company id are
 * read from the launching intent, and the device's name, image and scheduling label are shown. By
 * default the publish is immediate with the time range hidden. Unchecking the box reveals two
 * pickers that fill startTime and stopTime. The commit button validates the range when needed,
 * fills the shared PublishModel and hands it with the file list to PublishViewModel while a
 * loading dialog shows. The LiveData result closes the screen, and onStop dismisses the loading
 * dialog.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.publish.PublishModel;
import com.tallabex.smart_manage.ui.publish.PublishViewModel;
import com.tallabex.smart_manage.utils.SelectTimeUtils;
import com.tallabex.smart_manage.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发布到企业
 */
public class PublishToCompanyActivity extends BaseActivity implements OnTitleBarListener {
    private static final String TAG = PublishToCompanyActivity.class.getSimpleName();

    @BindView(R.id.titlrBarView)
    TitleBar titlrBarView;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.check_immediately)
    CheckBox checkImmediately;
    @BindView(R.id.text_startTime)
    TextView textStartTime;
    @BindView(R.id.text_stopTime)
    TextView textStopTime;
    @BindView(R.id.rl_start_end_time)
    RelativeLayout rlStartEndTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.device_img)
    ImageView deviceImg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.text_screenType)
    TextView textScreenType;
    @BindView(R.id.text_have_time)
    TextView textHaveTime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.btn_commit)
    AppCompatButton btnCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Both date pickers share this calendar instance.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private PublishViewModel publishViewModel;
    private String companyId = "";
    private List<String> fileList;
    private DeviceBean deviceBean;
    /**
     * Millisecond timestamps from the pickers; 0 means "not picked" and is what the commit check
     * tests for.
     */
    private long startTime = 0L;
    private long stopTime = 0L;
    /**
     * One instance is reused; every commit overwrites its fields before sending.
     */
    private PublishModel publishModel;
    private List<DeviceBean> deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_publish_to_company);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(titlrBarView).init();
        titlrBarView.setOnTitleBarListener(this);
        publishModel = new PublishModel();
        // The extras "pathList", "item" and "companyId" are read without null checks, and
        // deviceBean is dereferenced right away, so "item" must be present.
        fileList = getIntent().getStringArrayListExtra("pathList");
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("item");
        companyId = getIntent().getStringExtra("companyId");
        name.setText(deviceBean.name);
        // Status 1 shows the scheduled label and 0 hides it; any other value leaves the layout's
        // default visibility.
        if (deviceBean.schedulingStatus == 1) {
            textHaveTime.setVisibility(View.VISIBLE);
        } else if (deviceBean.schedulingStatus == 0) {
            textHaveTime.setVisibility(View.GONE);
        }
        // The image is loaded as a bitmap, falling back to R.mipmap.screen if the load fails.
        Glide.with(getContext())
                .asBitmap()
                .load(deviceBean.imgUrl)

                .error(R.mipmap.screen)
                .into(deviceImg);
        // Starts in immediate mode, matching the hidden time-range row.
        checkImmediately.setChecked(true);
        rlStartEndTime.setVisibility(View.GONE);
    }

    @Override
    protected ViewModel initViewModel() {
        publishViewModel = LViewModelProviders.of(this, PublishViewModel.class);
        publishViewModel.getPublichToCompantLiveData().observe(this, new Observer<PublishModel.Result>() {
            @Override
            public void onChanged(PublishModel.Result result) {
                handlerPublish(result);

            }
        });

        return publishViewModel;
    }

    private void handlerPublish(PublishModel.Result result) {
        // On 200 a success toast is shown; otherwise a toast shows the message and code. The
        // activity finishes in both cases.
        if (result.code == 200) {
            showToast("上传成功");
            finish();
        } else {
            ToastUtils.showToast(result.msg + "=========>" + result.code);
        }
        finish();
    }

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

    @Override
    protected void onStop() {
        // The dismissal is here so the loading dialog started on commit is always removed once the
        // activity stops, including after handlerPublish finishes it.
        super.onStop();
        dismissLoading();
    }

    @OnClick({R.id.text_startTime, R.id.text_stopTime, R.id.btn_commit, R.id.check_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_immediately:
                // The click fires after the checkbox has toggled, so isChecked already reflects
                // the new state.
                if (checkImmediately.isChecked()) {
                    rlStartEndTime.setVisibility(View.GONE);
                } else {
                    rlStartEndTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.text_startTime:
                // The callback gets both the picked timestamp, which is kept for validation and
                // sending, and its display string.
                SelectTimeUtils.showDatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, calendar, (timestamp, timeString) -> {
                            textStartTime.setText(timeString);
                            startTime = timestamp;
                        }
                );
                break;
            case R.id.text_stopTime:
                SelectTimeUtils.showDatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, calendar, (timestamp, timeString) -> {
                            textStopTime.setText(timeString);
                            stopTime = timestamp;
                        }
                );

                break;
            case R.id.btn_commit:
                // Ranges are validated only in scheduled mode. For example, start 5000 and stop
                // 5000 are rejected, because stop must be strictly later.
                if (!checkImmediately.isChecked()) {
                    if (startTime == 0) {
                        showToast("请选择开始时间");
                        return;
                    }

                    if (stopTime == 0) {
                        showToast("请选择结束时间");
                        return;
                    }
                    if (stopTime <= startTime) {
                        showToast("结束时间需晚于开始时间");
                        return;
                    }
                }
                // Milliseconds are converted to seconds by integer division, so 90500 becomes 90.
                // In immediate mode the values are sent as they stand, which is 0 if never picked.
                publishModel.startTime = startTime / 1000;
                publishModel.stopTime = stopTime / 1000;
                List<String> selectList = new ArrayList<>();

                // Only the device passed in the intent is published, as a one-element list.
                selectList.add(deviceBean.id);
                publishModel.selectList = selectList;
                publishModel.companyId = companyId;
                publishModel.title = tvTitle.getText() == null ? "" : tvTitle.getText().toString();
                // The loading dialog stays up until onStop dismisses it.
                startLoading("正在上传，请勿有其他操作！");
                publishViewModel.publishToCompany(publishModel, fileList);
                break;
            default:
                break;
        }
    }
}
