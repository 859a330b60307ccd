/*
 * Builds the personal center tab: a header with the avatar, company name and device count, a
 * version line, and rows that open other screens, pick media to publish or check for updates. The
 * header is drawn from values cached in App.sp. It is redrawn when the view is created, on each
 * resume and on every MainModel posted on EventBus, and the event's device list also updates the
 * count. The subscription lasts from onCreateView to onDestroyView, so it keeps working while
 * MainActivity only hides this tab.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.manage.UpdateAppManager;
import com.tallabex.smart_manage.mvvm_base.view.BaseFragment;
import com.tallabex.smart_manage.other.GlideEngine;
import com.tallabex.smart_manage.ui.add_partners.AddPartnersActivity;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.MyPushActivity;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.passwordreset.PasswordResetActivity;
import com.tallabex.smart_manage.ui.publish.PublishActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 个人中心 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.text_company)
    TextView textCompany;
    /**
     * Shows the device count, set both from the cache and from each event.
     */
    @BindView(R.id.id)
    TextView tvDevicesNum;
    /**
     * Serves as the title bar in initImmersionBar.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.relativeLayout_1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.relativeLayout_2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.relativeLayout_3)
    RelativeLayout relativeLayout3;
    @BindView(R.id.relativeLayout_4)
    RelativeLayout relativeLayout4;
    @BindView(R.id.relativeLayout_5)
    RelativeLayout relativeLayout5;
    @BindView(R.id.relativeLayout_6)
    RelativeLayout relativeLayout6;
    @BindView(R.id.relativeLayout_7)
    RelativeLayout relativeLayout7;
    @BindView(R.id.relativeLayout_8)
    RelativeLayout relativeLayout8;

    @Override
    protected ViewModel initViewModel() {
        // The header comes from the cache and EventBus: no ViewModel.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the views are bound; the matching unregister is in onDestroyView, tied
        // to the view's lifetime and not to the fragment's.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Draws the header from the cache at once, before any event arrives.
        initHeader();
        // 当前版本（第4行，无点击）
        ((TextView) view.findViewById(R.id.text_version)).setText(UpdateAppManager.getInstance().getVersionName(getActivity()));
        // 从缓存中直接拿设备数
        List<DeviceBean> deviceList = JSON.parseArray(App.sp.getSP("key_devices"), DeviceBean.class);
        // If the parse result is null, the count keeps its layout text until an event arrives.
        if (deviceList != null) {
            tvDevicesNum.setText("设备数量：" + deviceList.size());
        }
        return view;
    }

    /**
     * Avatar and company name as getData (or PersonDataActivity) last stored them.
     */
    private void initHeader() {
        // A missing or failing image URL shows R.mipmap.user_img; the picture is cropped to a
        // circle.
        Glide.with(this)
                .load(App.sp.getSP("key_img"))
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgUser);
        textCompany.setText(App.sp.getSP("key_name"));
    }

    /**
     * Runs on the main thread whichever thread posted the event, as the view updates require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainModel mainModel) {
        // getData has stored the user info in App.sp before posting.
        initHeader();
        // A null deviceList leaves the count as it was.
        if (mainModel.deviceList != null) {
            tvDevicesNum.setText("设备数量：" + mainModel.deviceList.size());
        }
    }

    @Override
    public void onResume() {
        // onResume runs when the activity resumes, not when MainActivity shows this hidden tab
        // again, so switching tabs alone does not redraw the header.
        super.onResume();
        // Name or avatar may have been changed on the personal data screen.
        initHeader();
    }

    @Override
    public void onDestroyView() {
        // The check stops a second call, or a call without an earlier register, from reaching
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        // Pads relativeLayout for the status bar so that the header sits below it.
        ImmersionBar.with(this)
                .titleBar(relativeLayout)
                .init();
    }

    @OnClick({R.id.relativeLayout_1, R.id.relativeLayout_2, R.id.relativeLayout_3, R.id.relativeLayout_5,
            R.id.relativeLayout_6, R.id.relativeLayout_7, R.id.relativeLayout_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人资料
            case R.id.relativeLayout_1:
                startActivity(new Intent(getActivity(), PersonDataActivity.class));
                break;
            //发布：选择图片或视频
            case R.id.relativeLayout_2:
                selectMedia();
                break;
            //我的推送
            case R.id.relativeLayout_3:
                startActivity(new Intent(getActivity(), MyPushActivity.class));
                break;
            //添加伙伴
            case R.id.relativeLayout_5:
                startActivity(new Intent(getActivity(), AddPartnersActivity.class));
                break;
            //公司简介
            case R.id.relativeLayout_6:
                startActivity(new Intent(getActivity(), SynopsisActivity.class));
                break;
            //修改密码
            case R.id.relativeLayout_7:
                Intent intent = new Intent(getActivity(), PasswordResetActivity.class);
                // PasswordResetActivity receives the cached phone number under the same key,
                // phoneNum.
                intent.putExtra("phoneNum", App.sp.getSP("phoneNum"));
                startActivity(intent);
                break;
            //检查更新
            case R.id.relativeLayout_8:
                // init binds the manager to this activity before update runs.
                UpdateAppManager.getInstance().init(getActivity()).update();
                break;
            default:
                break;
        }
    }

    /**
     * Picks pictures or videos and hands their paths to PublishActivity as "pathList".
     */
    private void selectMedia() {
        // Offers all media types with multiple selection, capped at 6 items and at 3 videos.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(6)// 最大图片选择数量
                .maxVideoSelectNum(3)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        ArrayList<String> pathList = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Entries without a path are skipped, so pathList may end up shorter
                            // than result.
                            if (media.getPath() == null) continue;
                            // The copied path is preferred only on API level 29, and only when it
                            // is present. On API 30, or on 29 with no copy, getPath is used.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && media.getAndroidQToPath() != null) {
                                pathList.add(media.getAndroidQToPath());
                            } else {
                                pathList.add(media.getPath());
                            }
                        }
                        // PublishActivity needs at least one file.
                        if (pathList.isEmpty() || getActivity() == null) {
                            // getActivity is null once the fragment is detached, and then no
                            // Intent can be built.
                            return;
                        }
                        Intent intent = new Intent(getActivity(), PublishActivity.class);
                        intent.putStringArrayListExtra("pathList", pathList);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
