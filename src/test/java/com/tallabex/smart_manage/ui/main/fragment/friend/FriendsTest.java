/*
 * Tests the friends tab of the main screen against the StandInServer, reusing MainScreenTest's
 * openMain, tapTab, stored and laidOut. push sends play requests between companies through
 * PublishViewModel before a test signs in. The tests then open the lists behind the tab's rows
 * from the intents main started, and accept or refuse entries. Finally they check the counts main
 * shows after a list hands back result code 101.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ServerTest;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.main.fragment.search.CompanyDetailActivity;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchFragment;
import com.tallabex.smart_manage.ui.main.fragment.search.SearchModel;
import com.tallabex.smart_manage.ui.publish.PublishModel;
import com.tallabex.smart_manage.ui.publish.PublishViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static com.tallabex.smart_manage.ui.main.MainScreenTest.laidOut;
import static com.tallabex.smart_manage.ui.main.MainScreenTest.openMain;
import static com.tallabex.smart_manage.ui.main.MainScreenTest.stored;
import static com.tallabex.smart_manage.ui.main.MainScreenTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends tab, its rows and lists, and the companies followed. */
public class FriendsTest extends ServerTest {
    /**
     * Set by friends, so the tests can read main's views and the intents it started.
     */
    private MainActivity main;

    /** Signs in, opens the main screen and taps its friends tab. */
    private FriendFragment friends(String userId, String phone, String password) {
        main = openMain(userId, phone, password);
        // Index 2 of the bottom navigation is the friends tab.
        return (FriendFragment) tapTab(main, 2);
    }

    /** As company `from`, asks company `to` to play a file on its devices (publishToCompany). */
    private static void push(String from, String to, String... devices) throws IOException {
        // The request is sent as whichever company USID holds. The value stays after the call, so
        // push must run before friends signs in and overwrites it.
        App.sp.putSP("USID", from);
        // A three-byte file in the app's cache directory is the file sent.
        File file = File.createTempFile("push", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        PublishModel model = new PublishModel();
        model.companyId = to;
        model.title = "春节促销";
        model.selectList = Arrays.asList(devices);
        PublishViewModel publish = new PublishViewModel();
        publish.publishToCompany(model, Collections.singletonList(file.getPath()));
        // Waits for publishToCompany's answer, so the request exists on the server before the
        // caller continues.
        await(() -> publish.getPublichToCompantLiveData().getValue() != null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // The decor view lets the same lookup reach any view in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Opens the screen the app asked for with the intent. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails when the app opened a screen other than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void friendTabsShowRequestsAndTheCompaniesFollowed() {
        FriendFragment friends = friends("3", "13800000003", "345678");
        TabLayout tabs = friends.getView().findViewById(R.id.tab_layout);
        assertEquals("新请求", tabs.getTabAt(0).getText().toString());
        assertEquals("我的关注", tabs.getTabAt(1).getText().toString());
        // Tapping the second tab's view is expected to move the pager to page 1.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, ((ViewPager) friends.getView().findViewById(R.id.page)).getCurrentItem());

        // fragmentList index 1 is the page behind the second tab, and its own list is searched
        // rather than main's.
        View followed = friends.fragmentList.get(1).getView();
        RecyclerView rows = followed.findViewById(R.id.recyclerView);
        await(() -> laidOut(rows) == 1);
        assertEquals("鸿运餐饮管理有限公司", text(rows.getChildAt(0), R.id.name));
        rows.getChildAt(0).performClick();
        CompanyDetailActivity detail = open(CompanyDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("鸿运餐饮管理有限公司", text(detail, R.id.text_name));
        assertEquals("已关注", text(detail, R.id.text_join));

        // The add row is expected to send main to the search tab, which is shown under the tag
        // main_tab_1 at navigation position 1.
        followed.findViewById(R.id.rl_add).performClick();
        assertEquals(1, main.navigationBar.getCurrentSelectedPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_1") instanceof SearchFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_1").isVisible());
    }

    @Test
    public void pushesAreCountedListedAndAnswered() throws IOException {
        // Company 4 asks company 2 to play on two devices, and company 2 sends one request of its
        // own to company 1.
        push("4", "2", "2001", "2002");
        push("2", "1", "1001");
        friends("2", "13800000002", "234567");
        TextView waiting = main.findViewById(R.id.content_2);
        // Two waiting items are expected from the request that names two devices, and one own item
        // from the request company 2 sent.
        await(() -> waiting.getText().toString().equals("2个新内容"));
        assertEquals("1个新内容", text(main, R.id.content_1));

        main.findViewById(R.id.relativeLayout_1).performClick();
        MyPushListActivity mine = open(MyPushListActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        await(() -> laidOut(own) == 1);
        assertEquals("星辰智显科技有限公司", text(own.getChildAt(0), R.id.name));
        assertEquals("申请中", text(own.getChildAt(0), R.id.tv_state));

        main.findViewById(R.id.relativeLayout_2).performClick();
        // This list is started for a result and read from the for-result queue, so its intent can
        // be reused when the result is delivered.
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        WaitPushListActivity wait = open(WaitPushListActivity.class, request.intent);
        RecyclerView rows = wait.findViewById(R.id.recyclerView);
        await(() -> laidOut(rows) == 2);
        assertEquals("播放设备：前台迎宾屏", text(rows.getChildAt(0), R.id.devices));
        rows.getChildAt(0).findViewById(R.id.tv_argee).performClick();
        // Each answer redraws the rows, so the wait covers both the row count and the new state
        // text.
        await(() -> laidOut(rows) == 2 && text(rows.getChildAt(0), R.id.tv_state).equals("已同意"));
        rows.getChildAt(1).findViewById(R.id.tv_refuse).performClick();
        await(() -> laidOut(rows) == 2 && text(rows.getChildAt(1), R.id.tv_state).equals("已拒绝"));
        // Accepting the row for device 2001 gives it scheduling status 1 and the request's title;
        // the refused device 2002 stays at 0.
        assertEquals(1, stored("2001").schedulingStatus);
        assertEquals("春节促销", stored("2001").title);
        assertEquals(0, stored("2002").schedulingStatus);

        wait.onBackPressed();
        // Back hands result code 101 to main, which sets the waiting count to 0 as soon as the
        // result arrives, with no await.
        assertEquals(101, shadowOf(wait).getResultCode());
        shadowOf(main).receiveResult(request.intent, 101, shadowOf(wait).getResultIntent());
        assertEquals("0个新内容", waiting.getText().toString());
    }

    @Test
    public void anAcceptedApplicationLeavesTheFollowList() {
        friends("2", "13800000002", "234567");
        TextView invites = main.findViewById(R.id.content_3);
        await(() -> invites.getText().toString().equals("1个新邀请"));
        main.findViewById(R.id.relativeLayout_3).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        FollowListActivity follow = open(FollowListActivity.class, request.intent);
        RecyclerView rows = follow.findViewById(R.id.recyclerView);
        await(() -> laidOut(rows) == 1);
        assertEquals("鸿运餐饮管理有限公司", text(rows.getChildAt(0), R.id.name));

        rows.getChildAt(0).findViewById(R.id.tv_argee).performClick();
        // Accepting opens a confirmation dialog, and its confirm button sends the answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        await(() -> laidOut(rows) == 0);
        UpdataUserInfoViewModel model = new UpdataUserInfoViewModel();
        // A fresh view model reads the follow list from the server, and its first entry is
        // expected to be company 4.
        model.getFollowList(2);
        await(() -> model.getFollowListMutableLiveData().getValue() != null);
        SearchModel company = model.getFollowListMutableLiveData().getValue().list.get(0);
        assertEquals(4, company.id);

        ((ViewGroup) follow.findViewById(R.id.titlrBarView)).getChildAt(0).performClick();
        // The first title-bar child closes the list with result code 101, which main turns into an
        // invite count of 0.
        assertEquals(101, shadowOf(follow).getResultCode());
        shadowOf(main).receiveResult(request.intent, 101, shadowOf(follow).getResultIntent());
        assertEquals("0个新邀请", invites.getText().toString());
    }
}
