/*
 * Shows the devices of one entry passed in as a SearchModel extra, and lets the user pick media to
 * send to a tapped device. onCreate requests the devices by the entry's id, and the observer set
 * up in initViewModel fills the adapter when a code-200 reply arrives. Tapping a device remembers
 * it and opens a PictureSelector gallery. The sizes of the chosen files are summed, and if the
 * total is within the limit, the paths are passed with the device and id to
 * PublishToCompanyActivity. onActivityResult runs the same check for a list returned under request
 * code 111.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.adapter.CompanyDevicesListAdapter;
import com.tallabex.smart_manage.adapter.CompanyDevicesViewHolder;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.other.GlideEngine;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchViewModel;
import com.tallabex.smart_manage.utils.FileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司内所有设备列表
 */
public class ControlPlayActivity extends BaseActivity {
    /**
     * Assigned only in initViewModel; onCreate calls it directly, so initViewModel must have run
     * before that point.
     */
    public SearchViewModel searchViewModel;
    private SearchModel searchModel;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private static final String TAG = "ControlPlayActivity";
    private CompanyDevicesListAdapter companyDevicesListAdapter;
    public List<DeviceBean> deviceList;
    /**
     * Holds the most recently tapped device, which the picker callback and onActivityResult send
     * on later.
     */
    private DeviceBean deviceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_play);
        // Binding must come before title and recyclerView are used below, because these fields are
        // set only by the binding.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(title).init();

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

        // The "item" extra is required: without it searchModel stays null and the next line
        // throws.
        searchModel = (SearchModel) getIntent().getSerializableExtra("item");
        title.setTitle(searchModel.name);

        // The reply is delivered to handerData by the observer registered in initViewModel.
        searchViewModel.getDevices(String.valueOf(searchModel.id));
        companyDevicesListAdapter = new CompanyDevicesListAdapter(new CompanyDevicesViewHolder.CallBack() {
            @Override
            public void onClick(DeviceBean item) {
                deviceBean = item;
                PictureSelector.create(ControlPlayActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .isWithVideoImage(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isWeChatStyle(true)
                        .maxSelectNum(6)// 最大图片选择数量
                        .maxVideoSelectNum(3)
                        .imageSpanCount(4)
                        .isReturnEmpty(true)//未选择数据时点击按钮是否可以返回
                        .isOriginalImageControl(true)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(false)
                        .isCamera(false)//是否显示拍照按钮
                        .enableCrop(false)
                        .compress(false)
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .queryMaxFileSize(50)// 只查多少M以内的图片、视频、音频 单位M
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                ArrayList<String> pathList = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                                    Log.i(TAG, "压缩:" + media.getCompressPath());
                                    Log.i(TAG, "原图:" + media.getPath());
                                    Log.i(TAG, "是否裁剪:" + media.isCut());
                                    Log.i(TAG, "裁剪:" + media.getCutPath());
                                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                                    Log.i(TAG, "Size: " + media.getSize());
                                    // Items without a plain path are skipped before the Android Q
                                    // check, so an item with only a Q-specific path is dropped
                                    // too. On Q (API 29), the Q-specific path is preferred when
                                    // present.
                                    if (media.getPath() == null) continue;
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                        if (media.getAndroidQToPath() != null) {
                                            pathList.add(media.getAndroidQToPath());
                                        } else {
                                            pathList.add(media.getPath());
                                        }
                                    } else {
                                        pathList.add(media.getPath());
                                    }
                                }

                                // The sizes of all files are added up; a file whose size lookup
                                // throws counts as 0 bytes rather than stopping the loop.
                                long totalSize = 0;
                                for (String path : pathList) {
                                    long size = 0;
                                    try {
                                        File file = new File(path);
                                        size = FileSizeUtil.getFileSize(file);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    totalSize += size;
                                }
                                // Integer division truncates to whole megabytes, so the limit
                                // allows just under 101 MB. For example, 100.9 MB becomes 100 and
                                // passes, while 101.2 MB becomes 101 and is refused.
                                long sizeMB = totalSize / 1024 / 1024;
                                long DEFAULT_MAX_FILE = 100;
                                if (DEFAULT_MAX_FILE < sizeMB) {
                                    showToast("选择的文件不能大于" + DEFAULT_MAX_FILE + "MB");
                                } else {
                                    // PublishToCompanyActivity receives the paths, the last tapped
                                    // device and the entry id as text.
                                    Intent intent = new Intent(ControlPlayActivity.this, PublishToCompanyActivity.class);
                                    intent.putStringArrayListExtra("pathList", pathList);
                                    intent.putExtra("item", deviceBean);
                                    intent.putExtra("companyId", String.valueOf(searchModel.id));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(companyDevicesListAdapter);
    }

    @Override
    protected ViewModel initViewModel() {
        searchViewModel = LViewModelProviders.of(this, SearchViewModel.class);
        searchViewModel.devicesMutableLiveData().observe(this, data -> {
            handerData(data);
        });
        return searchViewModel;
    }

    /**
     * Only code 200 replaces the list; any other reply is ignored without feedback, and the
     * adapter keeps its old data.
     */
    private void handerData(MainModel data) {
        if (data.code == 200){
            Log.e("111", "请求成功");
            deviceList = data.deviceList;
            companyDevicesListAdapter.setListData(deviceList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 111 is handled here, and data must then carry
        // a "selectItems" string list.
        if (resultCode == RESULT_OK && requestCode == 111) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");

            long totalSize = 0;
            for (String path : selectItems) {
                long size = 0;
                try {
                    File file = new File(path);
                    size = FileSizeUtil.getFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalSize += size;
            }
            // Same whole-megabyte truncation and 100 MB limit as the picker path. deviceBean is
            // whatever device was tapped last.
            long sizeMB = totalSize / 1024 / 1024;
            long DEFAULT_MAX_FILE = 100;
            if (DEFAULT_MAX_FILE < sizeMB) {
                showToast("选择的文件不能大于" + DEFAULT_MAX_FILE + "MB");
            } else {
                Intent intent = new Intent(ControlPlayActivity.this, PublishToCompanyActivity.class);
                intent.putStringArrayListExtra("pathList", selectItems);
                intent.putExtra("item", deviceBean);
                intent.putExtra("companyId", String.valueOf(searchModel.id));
                startActivity(intent);
            }
        }
    }
}
