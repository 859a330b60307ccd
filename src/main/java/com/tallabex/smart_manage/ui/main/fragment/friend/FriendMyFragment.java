/*
 * Shows three summary rows, each with a count text and a dot marker, and opens a screen when a row
 * is tapped. Counts arrive as MainModel events over EventBus while the view exists. The two
 * screens started for a result send back a new size, which overwrites the matching row's text.
 * Registration happens in onCreateView and is undone in onDestroyView, so the subscription lasts
 * exactly as long as the bound views.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ui.main.MainModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendMyFragment extends Fragment {
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.content_1)
    TextView content1;
    @BindView(R.id.point_1)
    ImageView point1;
    @BindView(R.id.right_1)
    ImageView right1;
    @BindView(R.id.relativeLayout_1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.content_2)
    TextView content2;
    @BindView(R.id.point_2)
    ImageView point2;
    @BindView(R.id.right_2)
    ImageView right2;
    @BindView(R.id.relativeLayout_2)
    RelativeLayout relativeLayout2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.title_3)
    TextView title3;
    @BindView(R.id.content_3)
    TextView content3;
    @BindView(R.id.point_3)
    ImageView point3;
    @BindView(R.id.right_3)
    ImageView right3;
    @BindView(R.id.relativeLayout_3)
    RelativeLayout relativeLayout3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_friend_my, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initData();
    }

    private void initData() {

    }

    /**
     * Runs on the main thread because it writes to views. Each count sets its row independently: a
     * non-zero value shows the number and the dot, and zero shows 0 and hides the dot. For
     * example, myPushNum 3 and waitPushNum 0 make row one read 3 with its dot and row two read 0
     * without a dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainModel mainModel) {
        if (mainModel.myPushNum != 0) {
            content1.setText(mainModel.myPushNum + "个新内容");
            point1.setVisibility(View.VISIBLE);
        } else {
            content1.setText("0个新内容");
            point1.setVisibility(View.GONE);
        }
        if (mainModel.waitPushNum != 0) {
            content2.setText(mainModel.waitPushNum + "个新内容");
            point2.setVisibility(View.VISIBLE);
        } else {
            content2.setText("0个新内容");
            point2.setVisibility(View.GONE);
        }
        if (mainModel.num != 0) {
            content3.setText(mainModel.num + "个新邀请");
            point3.setVisibility(View.VISIBLE);
        } else {
            content3.setText("0个新邀请");
            point3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Hides the tapped row's dot before leaving. Row one opens its screen without expecting a
     * result. Rows two and three use request codes 101 and 100, which onActivityResult matches.
     */
    @OnClick({R.id.relativeLayout_1, R.id.relativeLayout_2, R.id.relativeLayout_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_1:
                point1.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MyPushListActivity.class));
                break;
            case R.id.relativeLayout_2:
                point2.setVisibility(View.GONE);
                startActivityForResult(new Intent(getActivity(), WaitPushListActivity.class), 101);
                break;
            case R.id.relativeLayout_3:
                point3.setVisibility(View.GONE);
                startActivityForResult(new Intent(getActivity(), FollowListActivity.class), 100);
                break;
        }
    }

    /**
     * Only result code 101 updates text. With request code 101 it rewrites row two; with request
     * code 100 it rewrites row three, so FollowListActivity closing with size 2 makes row three
     * read 2. A cancelled return has result code 0 and is ignored, so data is read only when the
     * screen set a result. Dots are not changed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 101) {
            int size = data.getIntExtra("size", 0);
            content2.setText(size + "个新内容");
        }
        if (requestCode == 100 && resultCode == 101) {
            int size = data.getIntExtra("size", 0);
            content3.setText(size + "个新邀请");
        }
    }
}
