/*
 * Shows one search result passed in as a serialized SearchModel and lets the user change their
 * relation to it. onCreate fills the views from the model and picks the join button's label from
 * friendType. A click on that button opens a dialog chosen by the same friendType and, on confirm,
 * sends an action code through UpdataUserInfoViewModel. The reply arrives through the LiveData
 * observed in initViewModel, and companyResult moves friendType to its next value and relabels the
 * button, so the next click follows the new relation. The model is also forwarded to
 * ControlPlayActivity when the device button is shown.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.model.BaseDialog;
import com.tallabex.smart_manage.mvvm_base.model.BaseError;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.ControlPlayActivity;
import com.tallabex.smart_manage.ui.widget.InputDialog;
import com.tallabex.smart_manage.ui.widget.TipDialog;

public class CompanyDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.img_detail)
    ImageView imgDetail;

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_com_type)
    TextView textComType;
    @BindView(R.id.text_enter_type)
    TextView textEnterType;
    @BindView(R.id.text_introd)
    TextView textIntrod;
    @BindView(R.id.text_device_num)
    TextView textDeviceNum;
    @BindView(R.id.text_join)
    TextView textJoin;
    @BindView(R.id.text_follow)
    TextView textFollow;
    @BindView(R.id.text_fans)
    TextView textFans;
    @BindView(R.id.control_play)
    TextView controlPlay;

    /**
     * Relation state for the shown company. companyResult rewrites friendType in place, so later
     * clicks and the extra passed to ControlPlayActivity see the updated value.
     */
    private SearchModel searchModel;

    /**
     * Set in initViewModel. Every dialog confirm sends through it, and its LiveData delivers the
     * reply to companyResult.
     */
    private UpdataUserInfoViewModel updataUserInfoViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        // Makes the title bar sit clear of the status bar when the layout draws under it.
        ImmersionBar.with(this).titleBar(title).init();
        title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                CompanyDetailActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Callers must put a SearchModel under "item", as SearchFragment does. Without it
        // searchModel is null and reading imgUrl for Glide throws.
        searchModel = (SearchModel) getIntent().getSerializableExtra("item");
        // The flag defaults to true, so only an explicit false hides the join button. INVISIBLE
        // keeps the button's layout space.
        if (!getIntent().getBooleanExtra("isShowButton",true)){
            textJoin.setVisibility(View.INVISIBLE);
        }
        Glide.with(this).load(searchModel.imgUrl)
                .error(R.mipmap.user_img)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgDetail);
        textName.setText(searchModel.name);
        // Nulls are replaced before the labels below are built, so the type and industry lines
        // never show null.
        if (searchModel.type == null) searchModel.type = "其他";
        if (searchModel.indurstry == null) searchModel.indurstry = "其他";

        // The device button starts hidden and is shown only for friendType 4 with a non-zero
        // deviceNum.
        controlPlay.setVisibility(View.GONE);

        // Label by relation: 1 and 3 share one label, while 2 and 5 each get their own. 4 also
        // gates the device button. Any value outside 1 to 5 keeps the layout's default text.
        if (searchModel.friendType == 1) {
            textJoin.setText("关注他");
        } else if (searchModel.friendType == 2) {
            textJoin.setText("申请中");
        } else if (searchModel.friendType == 3) {
            textJoin.setText("关注他");
        } else if (searchModel.friendType == 4) {
            textJoin.setText("已关注");
            if (searchModel.deviceNum != 0) {
                controlPlay.setVisibility(View.VISIBLE);
            }
        }else if(searchModel.friendType==5){
            textJoin.setText("已拉黑");
        }

        textComType.setText("类型：" + searchModel.type);
        textEnterType.setText("企业：" + searchModel.indurstry);
        textDeviceNum.setText("设备数：" + searchModel.deviceNum + "台");
        if (searchModel.comIntrodu != null) {
            // The introduction is treated as HTML. An empty string renders as empty text; only
            // null gets the fallback line.
            Spanned spanned = Html.fromHtml(searchModel.comIntrodu);
            textIntrod.setText(spanned);
        } else {
            textIntrod.setText("公司简介：暂无");
        }
        // The newline puts each count above its caption; for example, followNum 12 shows 12 with
        // the caption on a second line.
        textFollow.setText(searchModel.followNum + "\n关注数");
        textFans.setText(searchModel.fansNum + "\n粉丝数");
    }

    @Override
    protected ViewModel initViewModel() {
        // The click handlers depend on this field. The observer is bound to this activity's
        // lifecycle, so replies stop being delivered once it is destroyed.
        updataUserInfoViewModel = LViewModelProviders.of(this, UpdataUserInfoViewModel.class);
        //用户关注消息返回
        updataUserInfoViewModel.getCompanyDetailMutableLiveData().observe(this, model -> {
            companyResult(model);
        });

        return updataUserInfoViewModel;
    }

    /**
     * Applies a reply to the pending relation change. On code 200, 1 becomes 2, 3 becomes 4, and
     * both 4 and 5 go back to 1, each with a matching label; 2 and 0 stay as they are. Any other
     * code only shows a toast with model.msg. Example: with friendType 3 the user confirms, action
     * 2 is sent, and a reply with code 200 sets friendType 4 and the label that state gets in
     * onCreate.
     */
    private void companyResult(BaseError model) {
        if (model.code == 200) {
            //关系随标签一起更新，下次点击按新关系处理
            if (searchModel.friendType == 1) {
                textJoin.setText("申请中");
                searchModel.friendType = 2;
            } else if (searchModel.friendType == 3) {
                textJoin.setText("已关注");
                searchModel.friendType = 4;
            }else if(searchModel.friendType==4){
                textJoin.setText("关注他");
                searchModel.friendType = 1;
            } else if (searchModel.friendType==5){
                textJoin.setText("关注他");
                searchModel.friendType = 1;
            }
        } else {
            showToast("请求错误+++"+model.msg);
        }
    }

    /**
     * Chooses the dialog and action code from friendType: 1 sends action 1 after an input dialog,
     * 3 sends 2, 4 sends 4, and 5 sends 6, each keyed by String.valueOf(searchModel.id). For 2, 0
     * or any other value the click does nothing, and cancelling any dialog sends nothing.
     */
    @OnClick({R.id.text_join})
    public void onViewClicked() {
        if (searchModel.friendType == 1) {
            new InputDialog.Builder(this).setTitle("关注申请")
                    .setListener(new InputDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String content) {
                            //申请关注
                            updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id),1);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();

        } else if (searchModel.friendType == 3) {
            new TipDialog.Builder(this).setTitle("关注申请")
                    .setMessage("对方已申请关注你，是否同意？")
                    .setListener(new TipDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //确定关注
                            updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id),2);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();

        }else if (searchModel.friendType == 4){
            new TipDialog.Builder(this).setTitle("取消关注")
                    .setMessage("取消关注后你将不在出现在对方关注列表中")
                    .setListener(new TipDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //取消关注
                            updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id),4);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }else if (searchModel.friendType==5){
            new TipDialog.Builder(this).setTitle("移除黑名单")
                    .setMessage("移除黑名单后你将可以收到对方的关注申请")
                    .setListener(new TipDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            //移除黑名单
                            updataUserInfoViewModel.sendRequest(String.valueOf(searchModel.id),6);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Forwards the same model under the same "item" key, including any friendType changed by
     * companyResult.
     */
    @OnClick({R.id.control_play})
    public void onViewClick() {
        Intent intent = new Intent(this, ControlPlayActivity.class);
        intent.putExtra("item", searchModel);
        startActivity(intent);
    }
}
