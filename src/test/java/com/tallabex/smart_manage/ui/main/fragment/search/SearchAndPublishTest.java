/*
 * Robolectric tests for the search tab, the company detail screen's follow states, publishing to a
 * followed company and scheduled publishing. The file also holds static helpers that MineTest
 * imports: start sets up an activity, click clicks and drains the main looper, pick answers a
 * pending GET_CONTENT request with file URIs, and search types a query and waits until the rows
 * have been bound again. Tests call signIn in the middle to switch users, so each later step sees
 * the server state the earlier user left.
 */
package com.tallabex.smart_manage.ui.main.fragment.search;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ServerTest;
import com.tallabex.smart_manage.net.http.update_userinfo.UpdataUserInfoViewModel;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.main.MainViewModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.ControlPlayActivity;
import com.tallabex.smart_manage.ui.main.fragment.friend.PublishToCompanyActivity;
import com.tallabex.smart_manage.ui.main.fragment.friend.WaitPushListActivity;
import com.tallabex.smart_manage.ui.publish.PublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1000dp")
public class SearchAndPublishTest extends ServerTest {

    /**
     * setup() runs the lifecycle through to resume and visible, so the returned activity is laid
     * out and ready for clicks.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        // The view must be a TextView; the cast fails otherwise.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        // Searches the activity's whole window through its decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks as a user does: the next click comes after the main looper ran (ButterKnife debounces). */
    public static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view with no
        // listener fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog on top (InputDialog / TipDialog confirm, etc.). */
    public static void clickInDialog(int id) {
        // Works on the most recently shown dialog; any dialog opened after the one meant would be
        // used instead.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    public static File tempFile(String name) throws IOException {
        // A four-byte file in the cache directory, written again on each call with the same name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return f;
    }

    /** Answers the picker (ACTION_GET_CONTENT started for result) with the given files. */
    public static void pick(Activity activity, File... files) {
        // Takes the next intent started for result; it must be a content picker.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Intent data = new Intent();
        // The first file opens the ClipData and every other file is added as an item, so at least
        // one file is required. receiveResult delivers RESULT_OK for the request code of the
        // intent taken above.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /**
     * A search result with the given id, follow state (friendType) and device count; its name is
     * built from the id.
     */
    static SearchModel company(int id, int friendType, int deviceNum) {
        SearchModel m = new SearchModel();
        m.id = id;
        m.name = "公司" + id;
        m.friendType = friendType;
        m.deviceNum = deviceNum;
        return m;
    }

    static CompanyDetailActivity detail(SearchModel m) {
        // The model goes to the detail screen as the "item" extra, the same key the search list
        // uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("item", m);
        return start(CompanyDetailActivity.class, intent);
    }

    /** Types the query into the search tab and returns its list once it shows the expected rows. */
    static RecyclerView search(MainActivity main, String query, int rows) {
        // Takes the view of the search fragment that the tab added; if there are several, the last
        // one wins.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) tab = f.getView();
        }
        ((SearchView) tab.findViewById(R.id.searchView)).setQuery(query, false);
        // All rows must be laid out (child count equal to rows), which relies on the tall screen.
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Rows bound for this query show it in red (the old rows show the old query).
        await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows
                && query.equals(red(list.getChildAt(0))));
        return list;
    }

    /** The part of the row's name shown in red, checking that exactly one span is red. */
    static String red(View row) {
        // Plain text has no span, so null is returned and the wait in search keeps going until the
        // row is bound again.
        CharSequence text = ((TextView) row.findViewById(R.id.text_name)).getText();
        if (!(text instanceof Spanned)) return null;
        Spanned name = (Spanned) text;
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // Exactly one red span is allowed; for example, a query found twice in a name would fail
        // here.
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        // Returns the highlighted substring, which search compares with the query.
        return name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void searchHighlightsKeywordAndApplicationIsPending() {
        // Signs in as user 3; three companies contain the query, and each row highlights it.
        signIn("3", "13800000003", "345678");
        MainActivity main = start(MainActivity.class, new Intent());
        main.navigationBar.selectTab(1);
        RecyclerView list = search(main, "有限公司", 3);
        for (int i = 0; i < 3; i++) assertEquals("有限公司", red(list.getChildAt(i)));

        list = search(main, "蓝海", 1);
        click(list.getChildAt(0));
        // The row click only records the intent, so the detail screen is started from it by hand.
        CompanyDetailActivity detail = start(CompanyDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("蓝海文化传媒有限公司", text(detail, R.id.text_name));
        click(detail.findViewById(R.id.text_join));
        clickInDialog(R.id.tv_dialog_confirm);
        // Confirming the application turns the label into the pending state once the server
        // answers.
        await(() -> "申请中".equals(text(detail, R.id.text_join)));

        list = search(main, "蓝海文化", 1);
        click(list.getChildAt(0));
        // A new detail screen opened from a fresh search shows the pending state, so that state
        // came back from the server.
        CompanyDetailActivity again = start(CompanyDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("申请中", text(again, R.id.text_join));
    }

    @Test
    public void detailShowsFriendTypeAndActsOnIt() {
        // Label for each friendType, indexed by type - 1; types 1 and 3 show the same label.
        String[] texts = {"关注他", "申请中", "关注他", "已关注", "已拉黑"};
        for (int type = 1; type <= 5; type++) {
            CompanyDetailActivity d = detail(company(9, type, 2));
            assertEquals(texts[type - 1], text(d, R.id.text_join));
            // The play control is shown only for type 4, and the next assertion shows it also
            // needs at least one device.
            assertEquals(type == 4 ? View.VISIBLE : View.GONE, d.findViewById(R.id.control_play).getVisibility());
        }
        assertEquals(View.GONE, detail(company(9, 4, 0)).findViewById(R.id.control_play).getVisibility());

        // Company 2: 4 has applied to it (3 -> accept), then unfollow (4).
        signIn("2", "13800000002", "234567");
        // Type 3 means the other company has applied; confirming moves the label to the followed
        // state.
        CompanyDetailActivity accept = detail(company(4, 3, 2));
        click(accept.findViewById(R.id.text_join));
        clickInDialog(R.id.tv_dialog_confirm);
        await(() -> "已关注".equals(text(accept, R.id.text_join)));
        CompanyDetailActivity unfollow = detail(company(4, 4, 2));
        click(unfollow.findViewById(R.id.text_join));
        clickInDialog(R.id.tv_dialog_confirm);
        await(() -> "关注他".equals(text(unfollow, R.id.text_join)));
        // The relationship follows the label: the next tap applies to follow again.
        click(unfollow.findViewById(R.id.text_join));
        // The dialog title shows that this tap starts a new follow application.
        assertEquals("关注申请", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title));
        clickInDialog(R.id.tv_dialog_confirm);
        await(() -> "申请中".equals(text(unfollow, R.id.text_join)));

        // 2 refuses 1's application, so 1 is on 2's blacklist (5), then leaves it (6).
        signIn("1", "13800000001", "123456");
        CompanyDetailActivity apply = detail(company(2, 1, 3));
        click(apply.findViewById(R.id.text_join));
        clickInDialog(R.id.tv_dialog_confirm);
        await(() -> "申请中".equals(text(apply, R.id.text_join)));
        signIn("2", "13800000002", "234567");
        UpdataUserInfoViewModel vm = new UpdataUserInfoViewModel();
        // As company 2, sends a request for company 1 with value 3; the server must answer with
        // code 200.
        vm.sendRequest("1", 3);
        await(() -> vm.getCompanyDetailMutableLiveData().getValue() != null);
        assertEquals(200, vm.getCompanyDetailMutableLiveData().getValue().code);
        // Type 5 is the blacklisted state; confirming moves the label back to the follow state.
        CompanyDetailActivity unblock = detail(company(1, 5, 2));
        click(unblock.findViewById(R.id.text_join));
        clickInDialog(R.id.tv_dialog_confirm);
        await(() -> "关注他".equals(text(unblock, R.id.text_join)));
    }

    @Test
    public void publishToFollowedCompanyReachesReceiver() throws IOException {
        signIn("3", "13800000003", "345678");
        // User 3 follows company 4 (type 4) and that company has devices, so the play control is
        // visible.
        CompanyDetailActivity d = detail(company(4, 4, 2));
        click(d.findViewById(R.id.control_play));
        ControlPlayActivity play = start(ControlPlayActivity.class, shadowOf(d).getNextStartedActivity());
        RecyclerView devices = play.findViewById(R.id.recyclerView);
        await(() -> devices.getChildCount() == 2);
        assertEquals("菜单屏", text(devices.getChildAt(0), R.id.text_name));

        click(devices.getChildAt(0).findViewById(R.id.control_play));
        // Two files are picked, and the next screen must receive both paths.
        pick(play, tempFile("a.png"), tempFile("b.mp4"));
        Intent next = shadowOf(play).getNextStartedActivity();
        ArrayList<String> paths = next.getStringArrayListExtra("pathList");
        assertEquals(2, paths.size());

        PublishToCompanyActivity publish = start(PublishToCompanyActivity.class, next);
        ((TextView) publish.findViewById(R.id.tv_title)).setText("新品上市");
        click(publish.findViewById(R.id.btn_commit));
        // The upload finishes the screen with a success toast.
        await(() -> "上传成功".equals(latestToast()) && publish.isFinishing());

        // Signing in as company 4 shows the program user 3 sent, with its sender, title and
        // device.
        signIn("4", "13800000004", "456789");
        WaitPushListActivity waiting = start(WaitPushListActivity.class, new Intent());
        RecyclerView rows = waiting.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1);
        assertEquals("绿源连锁超市", text(rows.getChildAt(0), R.id.name));
        assertEquals("节目名称：新品上市", text(rows.getChildAt(0), R.id.title));
        assertEquals("播放设备：菜单屏", text(rows.getChildAt(0), R.id.devices));
    }

    /** Picks a date and time in the two dialogs SelectTimeUtils shows. */
    static void pickTime() {
        // The time dialog appears only after the date dialog is confirmed, so the latest dialog is
        // read again after the first click.
        Dialog date = ShadowDialog.getLatestDialog();
        assertTrue(date instanceof DatePickerDialog);
        click(((DatePickerDialog) date).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time instanceof TimePickerDialog);
        click(((TimePickerDialog) time).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void laterPublishingNeedsStartAndStopTimes() throws IOException {
        signIn("1", "13800000001", "123456");
        // Loads user 1's data so that the first device can be passed as the "item" extra, together
        // with companyId.
        MainViewModel main = new MainViewModel();
        main.getData();
        await(() -> main.getMutableLiveData().getValue() != null);
        ArrayList<String> files = new ArrayList<>();
        files.add(tempFile("c.png").getPath());
        Intent toCompany = new Intent(RuntimeEnvironment.getApplication(), PublishToCompanyActivity.class)
                .putStringArrayListExtra("pathList", files).putExtra("companyId", "2")
                .putExtra("item", main.getMutableLiveData().getValue().deviceList.get(0));
        Intent own = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class).putStringArrayListExtra("pathList", files);
        // The same steps run on the screen that publishes to a company and on the screen that
        // publishes to the user's own devices.
        for (Activity screen : new Activity[]{start(PublishToCompanyActivity.class, toCompany), start(PublishActivity.class, own)}) {
            // Unchecking immediate publishing shows the start and end time fields.
            click(screen.findViewById(R.id.check_immediately));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_start_end_time).getVisibility());
            click(screen.findViewById(R.id.btn_commit));
            // Commit is refused until a start time is picked.
            assertEquals("请选择开始时间", latestToast());
            click(screen.findViewById(R.id.text_startTime));
            pickTime();
            // The chosen start time is shown as year-month-day hour:minute.
            assertTrue(text(screen, R.id.text_startTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
            click(screen.findViewById(R.id.btn_commit));
            // With only a start time set, commit now asks for the end time.
            assertEquals("请选择结束时间", latestToast());
        }
    }
}
