/*
 * Hosts the four tab fragments in one container and switches between them by hiding and showing,
 * so each fragment keeps its views and state once it has been created. Fragments are found again
 * through their tags, so the lookup still works when the activity is recreated with restored
 * fragments. MainViewModel.getData is also requested whenever a tab's fragment is created for the
 * first time, so a new fragment receives the data too.
 */
package com.tallabex.smart_manage.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.mvvm_base.view.BaseActivity;
import com.tallabex.smart_manage.mvvm_base.viewmodel.LViewModelProviders;
import com.tallabex.smart_manage.ui.main.fragment.friend.FriendFragment;
import com.tallabex.smart_manage.ui.main.fragment.mine.MineFragment;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.SmartPhoneFragment;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchFragment;

/**
 * 主界面：底部导航 0 我的设备，1 搜索，2 好友，3 我的。
 * 每次回到前台都请求一次 getData，其结果经 EventBus 发给各个 Fragment。
 */
public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Tag prefix plus the tab index, e.g. main_tab_2 for the friend tab; showFragment both writes
     * and reads these tags.
     */
    private static final String TAG_TAB = "main_tab_";

    /**
     * Public: FriendNewFragment's add row selects the search tab through it.
     */
    public BottomNavigationBar navigationBar;
    /**
     * Assigned in initViewModel; onStart and the layout listener rely on it being set by then.
     */
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigationBar = findViewById(R.id.navigationBar);
        // The order of the items fixes the positions that onTabSelected receives and that
        // newFragment maps to fragments.
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_gallery, "我的设备"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_search, "搜索"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_myplaces, "好友"))
                .addItem(new BottomNavigationItem(android.R.drawable.ic_menu_preferences, "我的"))
                .setFirstSelectedPosition(0)
                .setTabSelectedListener(this)
                .initialise();
        // Tab 0 is created here, before onStart's getData, so it gets the first data without
        // needing the layout listener.
        showFragment(0);
    }

    @Override
    protected ViewModel initViewModel() {
        mainViewModel = LViewModelProviders.of(this, MainViewModel.class);
        return mainViewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getData's callbacks dismiss the dialog.
        startLoading("加载中...");
        mainViewModel.getData();
    }

    @Override
    public void onTabSelected(int position) {
        if (showFragment(position)) {
            // A fragment created now missed the data posted at start: ask again once its views
            // are laid out (FriendFragment's pages are created by its ViewPager's first layout).
            View container = findViewById(R.id.frameLayout);
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed before fetching, so the request is made once per created tab and not
                    // on every later layout pass.
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mainViewModel.getData();
                }
            });
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * Shows the tab's fragment and hides the others; the fragment is created on its first showing.
     *
     * @return true when the fragment was created now
     */
    private boolean showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean created = false;
        // The bound 4 must match the four navigation items and the cases of newFragment.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_TAB + i);
            // Example: selecting tab 2 for the first time while only tab 0 exists hides tab 0,
            // adds a new FriendFragment under main_tab_2 and returns true. Selecting tab 2 again
            // later only shows it and returns false.
            if (i == position) {
                if (fragment == null) {
                    transaction.add(R.id.frameLayout, newFragment(i), TAG_TAB + i);
                    created = true;
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction before returning, so a created fragment is already
        // attached when the caller adds its layout listener, and the next call's findFragmentByTag
        // finds it.
        transaction.commitNow();
        return created;
    }

    private Fragment newFragment(int position) {
        // Position 0, and any value outside 1 to 3, gives SmartPhoneFragment.
        switch (position) {
            case 1:
                return new SearchFragment();
            case 2:
                return new FriendFragment();
            case 3:
                return new MineFragment();
            default:
                return new SmartPhoneFragment();
        }
    }
}
