/*
 * Tests the main screen against the StandInServer, opened after signIn has stored a company's
 * login. openMain, tapTab, stored and laidOut are public so other screen tests can reuse them.
 * tapTab finds the bottom-navigation tabs by their click listeners and returns the one visible
 * main fragment. stored asks the server for a device's current state through a fresh
 * MainViewModel, and laidOut runs frames so that list rows exist.
 */
package com.tallabex.smart_manage.ui.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ServerTest;
import com.tallabex.smart_manage.ui.main.fragment.friend.FriendFragment;
import com.tallabex.smart_manage.ui.main.fragment.mine.MineFragment;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.SmartPhoneDetailActivity;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.SmartPhoneFragment;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen with its tabs, my devices and a device's volume. */
public class MainScreenTest extends ServerTest {
    /**
     * Ordered as the bottom navigation's tabs: tapTab(main, i) is expected to show an instance of
     * TABS[i].
     */
    private static final Class<?>[] TABS = {SmartPhoneFragment.class, SearchFragment.class, FriendFragment.class, MineFragment.class};

    private MainActivity main;

    /** Opens the main screen signed in as the company. */
    public static MainActivity openMain(String userId, String phone, String password) {
        // The login is saved before the activity is built, so the main screen finds it on
        // creation.
        signIn(userId, phone, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the i-th tab of the bottom navigation and returns the main fragment then shown. */
    public static Fragment tapTab(MainActivity main, int i) {
        List<View> tabs = new ArrayList<>();
        // Views are gathered depth-first in child order, so index i is the i-th view with a click
        // listener under the navigation bar.
        clickables(main.navigationBar, tabs);
        tabs.get(i).performClick();
        // Half a second of main-looper time lets the fragment switch finish before visibility is
        // read.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Class<?> tab : TABS) {
                if (tab.isInstance(f) && f.isVisible()) {
                    // A second visible main fragment fails the test; if none is visible the method
                    // returns null.
                    assertNull("one main fragment shown", shown);
                    shown = f;
                }
            }
        }
        return shown;
    }

    private static void clickables(View v, List<View> out) {
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens a device's detail screen with the intent the app sends and waits for the server's detail. */
    private static SmartPhoneDetailActivity detail(Intent intent) {
        SmartPhoneDetailActivity detail = Robolectric.buildActivity(SmartPhoneDetailActivity.class, intent).setup().get();
        // The screen counts as ready only once the detail live data holds the server's answer.
        await(() -> detail.mainViewModel.getSmartPhoneDetileLiveData().getValue() != null);
        return detail;
    }

    /** The device as getSmartPhoneDetile answers now. */
    public static DeviceBean stored(String id) {
        // A new view model on each call keeps earlier answers out, so the value is what the server
        // holds now.
        MainViewModel model = new MainViewModel();
        model.getSmartPhoneDetile(id);
        await(() -> model.getSmartPhoneDetileLiveData().getValue() != null);
        return model.getSmartPhoneDetileLiveData().getValue();
    }

    /** Lets the frames run that lay a list out; returns its rows on screen. */
    public static int laidOut(ViewGroup list) {
        // RecyclerView lays out rows on posted frames, and 50 ms of looper time runs them. The
        // child count is the rows attached to the list, not the adapter's size.
        shadowOf(list.getContext().getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.getChildCount();
    }

    private static int progress(SmartPhoneDetailActivity detail) {
        return ((SeekBar) detail.findViewById(R.id.seekbar)).getProgress();
    }

    @Test
    public void mainScreenCachesTheDataAndSwitchesTabs() {
        main = openMain("2", "13800000002", "234567");
        // The main screen is expected to cache the company's name, devices, address and strangers
        // in preferences once its data arrives.
        await(() -> !App.sp.getSP("key_name").isEmpty());
        assertEquals("蓝海文化传媒有限公司", App.sp.getSP("key_name"));
        assertTrue(App.sp.getSP("key_devices").contains("展厅拼接屏"));
        assertEquals("上海市徐汇区漕溪北路88号", App.sp.getSP("key_address"));
        assertTrue(App.sp.getSP("key_strangers").contains("鸿运餐饮管理有限公司"));

        for (int i : new int[]{1, 2, 3, 0}) {
            assertTrue("tab " + i, TABS[i].isInstance(tapTab(main, i)));
        }
        TextView count = main.findViewById(R.id.text_device_num);
        await(() -> count.getText().toString().equals("我的设备（3）"));
        TextView company = tapTab(main, 3).getView().findViewById(R.id.text_company);
        assertEquals("蓝海文化传媒有限公司", company.getText().toString());
    }

    @Test
    public void aDeviceTappedInTheGridHasItsVolumeChangedAndStored() {
        main = openMain("2", "13800000002", "234567");
        TextView count = main.findViewById(R.id.text_device_num);
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Row index 1 is tapped, so at least two rows must be laid out, and the count label must
        // show three devices.
        await(() -> count.getText().toString().equals("我的设备（3）") && laidOut(grid) > 1);
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartPhoneDetailActivity.class.getName(), intent.getComponent().getClassName());

        SmartPhoneDetailActivity first = detail(intent);
        assertEquals("展厅拼接屏", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        assertEquals(40, progress(first));
        first.findViewById(R.id.add).performClick();
        // One tap of add raises the volume by 5, from 40 to 45, on screen at once; the server's
        // copy follows later.
        assertEquals(45, progress(first));
        await(() -> stored("2002").volume == 45);
        // Reopening with the same intent shows 45, so the detail screen takes the volume from the
        // server, not from the intent.
        SmartPhoneDetailActivity second = detail(intent);
        assertEquals(45, progress(second));
        second.findViewById(R.id.reduce).performClick();
        await(() -> stored("2002").volume != 45);
        assertEquals(40, progress(detail(intent)));
    }

    @Test
    public void volumeStaysWithin0And100() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartPhoneDetailActivity.class);
        new MainViewModel().setPhoneVolume("1001", 98);
        await(() -> stored("1001").volume == 98);
        // The extra carries the device as the server now holds it, with volume 98.
        intent.putExtra("item", stored("1001"));
        detail(intent).findViewById(R.id.add).performClick();
        await(() -> stored("1001").volume != 98);
        // 98 + 5 would be 103, but the stored volume stops at 100.
        assertEquals(100, stored("1001").volume);

        new MainViewModel().setPhoneVolume("1001", 2);
        await(() -> stored("1001").volume == 2);
        // The intent still carries volume 98, but the server now holds 2. Reducing 2 by 5 would
        // give −3, and the stored volume is expected to stop at 0.
        detail(intent).findViewById(R.id.reduce).performClick();
        await(() -> stored("1001").volume != 2);
        assertEquals(0, stored("1001").volume);
    }
}
