/*
 * Hosts a two-tab pager of friend screens. onCreateView inflates the layout and binds the tab
 * layout and pager. onActivityCreated then builds both child fragments and their titles, gives
 * them to FragmentAdapter and links the tabs to the pager. initImmersionBar keeps the tabs clear
 * of the status bar.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.tallabex.smart_manage.R;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends ImmersionFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.page)
    ViewPager page;
    public List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private List<String> mTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists are rebuilt on every onActivityCreated, so a recreated view gets new child
        // fragment instances.
        fragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        fragmentList.add(new FriendMyFragment());
        fragmentList.add(new FriendNewFragment());
        mTitles.add("新请求");
        mTitles.add("我的关注");
        fragmentAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragmentList, mTitles);
        page.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page and labels each tab with that page's
        // title.
        tabLayout.setupWithViewPager(page);
    }

    @Override
    public void initImmersionBar() {
        // Offsets tabLayout by the status bar height so the tabs are not drawn underneath it.
        ImmersionBar.with(this)
                .titleBar(tabLayout)
                .init();
    }
}
