/*
 * Robolectric tests for the "mine" tab and the screens it opens, run against the test server that
 * ServerTest provides. Each test signs in, starts activities with the shared helpers from
 * SearchAndPublishTest (start, click, pick, tempFile, text), and acts on views and dialogs. It
 * then reads the server's state again through fetch, which only returns once the view model's live
 * data is set, to check that the change arrived. The update check is followed through the shadow
 * DownloadManager up to the installer intent.
 */
package com.tallabex.smart_manage.ui.main.fragment.mine;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tallabex.smart_manage.App;
import com.tallabex.smart_manage.R;
import com.tallabex.smart_manage.ServerTest;
import com.tallabex.smart_manage.adapter.base.BaseViewHolder;
import com.tallabex.smart_manage.ui.add_partners.AddPartnersActivity;
import com.tallabex.smart_manage.ui.login.LoginActivity;
import com.tallabex.smart_manage.ui.main.MainActivity;
import com.tallabex.smart_manage.ui.main.MainModel;
import com.tallabex.smart_manage.ui.main.MainViewModel;
import com.tallabex.smart_manage.ui.main.fragment.friend.MyPushActivity;
import com.tallabex.smart_manage.ui.main.fragment.mydevices.DeviceBean;
import com.tallabex.smart_manage.ui.passwordreset.PasswordResetActivity;
import com.tallabex.smart_manage.ui.publish.PublishActivity;
import com.tallabex.smart_manage.ui.widget.SettingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.click;
import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.clickInDialog;
import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.pick;
import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.start;
import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.tempFile;
import static com.tallabex.smart_manage.ui.main.fragment.search.SearchAndPublishTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so the mine page rows and the publish grid are laid out without scrolling.
 */
@Config(qualifiers = "h1000dp")
public class MineTest extends ServerTest {

    /** getData through the app's MainViewModel: what the server now holds for the signed-in user. */
    static MainModel fetch() {
        // A new view model for each call; the wait below treats any non-null value as the answer
        // to this getData call.
        MainViewModel vm = new MainViewModel();
        vm.getData();
        await(() -> vm.getMutableLiveData().getValue() != null);
        return vm.getMutableLiveData().getValue();
    }

    /**
     * An explicit intent under the Robolectric application, used where a test starts a screen
     * directly instead of reaching it through the tab.
     */
    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void mineShowsHeaderAndOpensEachRow() throws IOException {
        signIn("1", "13800000001", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        // Tab 3 brings up the mine page; the wait covers the header being filled from the server
        // response after signIn.
        main.navigationBar.selectTab(3);
        await(() -> "星辰智显科技有限公司".equals(text(main, R.id.text_company)));
        // User 1 has two devices on the server, the same two that the publish grid shows in
        // publishSchedulesPickedDevices.
        assertEquals("设备数量：2", text(main, R.id.id));

        // rows and targets are parallel arrays: a click on rows[i] must start targets[i], and
        // getNextStartedActivity consumes one intent per click. Rows 2 and 8 are checked
        // separately because one opens a picker and the other a download.
        int[] rows = {R.id.relativeLayout_1, R.id.relativeLayout_3, R.id.relativeLayout_5, R.id.relativeLayout_6, R.id.relativeLayout_7};
        Class<?>[] targets = {PersonDataActivity.class, MyPushActivity.class, AddPartnersActivity.class,
                SynopsisActivity.class, PasswordResetActivity.class};
        Intent started = null;
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
        }
        // After the loop, started is the intent of the last row (the password reset screen), which
        // must carry the signed-in phone number.
        assertEquals("13800000001", started.getStringExtra("phoneNum"));

        // Row 2 starts a picker for result; pick answers it with one file, so the publish screen
        // must start with exactly one path.
        click(main.findViewById(R.id.relativeLayout_2));
        pick(main, tempFile("p.png"));
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getStringArrayListExtra("pathList").size());

        // Check for update: the APK download is enqueued; when it completes, the installer opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage reported as mounted, the click must enqueue exactly one request with the
        // shadow download manager.
        click(main.findViewById(R.id.relativeLayout_8));
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        // A query with no filter lists every queued download; the first row's id is the key for
        // fetching the shadow request.
        Cursor queued = dm.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowDm.getRequest(id);
        assertTrue(shadowOf(request).getUri().toString().endsWith(".apk"));
        // The shadow request is marked successful before the completion broadcast, so whatever the
        // app reads back for that id reports success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A tap on the download notification before it completes must not stop the wait.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        // The completion broadcast carries the same id as the queued request, which ties it to the
        // update download.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // peek leaves the intent queued so it can be taken and checked below; earlier intents were
        // already consumed, so the next one must be the installer.
        await(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK goes to the installer through a content URI under the app's own FileProvider
        // authority, with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(main.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    @Test
    public void personDataEditsNameAddressAvatarAndLogsOut() throws IOException {
        signIn("1", "13800000001", "123456");
        // Loads the user's data before the screen starts, so the name bar can show the stored
        // company name.
        fetch();
        PersonDataActivity person = start(PersonDataActivity.class, intent(PersonDataActivity.class));
        SettingBar name = person.findViewById(R.id.sb_person_data_name);
        assertEquals("星辰智显科技有限公司", name.getRightText().toString());

        click(name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input)).setText("星辰新显");
        // Confirming the input dialog updates the bar at once; the wait below then checks that the
        // new name reached the server.
        clickInDialog(R.id.tv_dialog_confirm);
        assertEquals("星辰新显", name.getRightText().toString());
        await(() -> "星辰新显".equals(fetch().userInfoModel.name));

        click(person.findViewById(R.id.sb_person_data_address));
        ListView province = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_province);
        // Position 1 in the province list, then position 1 in the city list, must produce the full
        // address string asserted below.
        province.performItemClick(null, 1, 1);
        ListView city = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_city);
        city.performItemClick(null, 1, 1);
        clickInDialog(R.id.tv_dialog_confirm);
        assertEquals("广东省深圳市南山区", ((SettingBar) person.findViewById(R.id.sb_person_data_address)).getRightText().toString());
        await(() -> "广东省深圳市南山区".equals(fetch().userInfoModel.address));

        click(person.findViewById(R.id.iv_person_data_avatar));
        pick(person, tempFile("face.png"));
        // The avatar upload is complete once key_img holds a URL under the upload prefix, and the
        // server's imgUrl must equal it.
        await(() -> App.sp.getSP("key_img").startsWith("http://api.example/files/"));
        String url = App.sp.getSP("key_img");
        assertEquals(url, fetch().userInfoModel.imgUrl);

        click(person.findViewById(R.id.sb_person_data_phone));
        // The phone row passes the signed-in phone number on to the screen it starts.
        assertEquals("13800000001", shadowOf(person).getNextStartedActivity().getStringExtra("phoneNum"));

        click(person.findViewById(R.id.btn_exit));
        // Logging out keeps the phone number, sets isFrist to "false" and empties USID and
        // key_name.
        assertEquals("13800000001", App.sp.getSP("phoneNum"));
        assertEquals("false", App.sp.getSP("isFrist"));
        assertEquals("", App.sp.getSP("USID"));
        assertEquals("", App.sp.getSP("key_name"));
        Intent login = shadowOf(person).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // assertEquals on the whole flag set: exactly NEW_TASK and CLEAR_TASK, with no other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void synopsisSendsOnlyChangedText() {
        signIn("1", "13800000001", "123456");
        // The edit box must start with the synopsis the server holds.
        String before = fetch().userInfoModel.synopsis;
        SynopsisActivity synopsis = start(SynopsisActivity.class, intent(SynopsisActivity.class));
        EditText edit = synopsis.findViewById(R.id.edit);
        assertEquals(before, edit.getText().toString());

        edit.setText("");
        click(synopsis.findViewById(R.id.send));
        // Empty text is not sent: the server value stays the same and the screen stays open.
        assertEquals(before, fetch().userInfoModel.synopsis);
        assertFalse(synopsis.isFinishing());

        edit.setText("新的公司简介");
        click(synopsis.findViewById(R.id.send));
        // Changed text finishes the screen with a toast and updates both the key_synopsis
        // preference and the server.
        await(() -> synopsis.isFinishing() && "更新成功".equals(latestToast()));
        assertEquals("新的公司简介", App.sp.getSP("key_synopsis"));
        assertEquals("新的公司简介", fetch().userInfoModel.synopsis);
    }

    @Test
    public void publishSchedulesPickedDevices() throws IOException {
        signIn("1", "13800000001", "123456");
        fetch();
        ArrayList<String> files = new ArrayList<>();
        files.add(tempFile("ad.png").getPath());
        PublishActivity publish = start(PublishActivity.class, intent(PublishActivity.class).putStringArrayListExtra("pathList", files));
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // The grid lists the user's two devices once they are loaded.
        await(() -> grid.getChildCount() == 2);
        assertEquals("大堂广告屏", text(grid.getChildAt(0), R.id.text_name));

        click(publish.findViewById(R.id.btn_commit));
        // Commit with no device selected only shows a toast.
        assertEquals("请选择展示的设备", latestToast());
        click(grid.getChildAt(0).findViewById(R.id.linear));
        click(grid.getChildAt(1).findViewById(R.id.linear));
        assertEquals("（已选2台）", text(publish, R.id.text_device_num));
        // A second tap on the same row clears its selection, so the count drops from 2 back to 1.
        click(grid.getChildAt(1).findViewById(R.id.linear));
        assertEquals("（已选1台）", text(publish, R.id.text_device_num));

        ((TextView) publish.findViewById(R.id.tv_title)).setText("周末促销");
        click(publish.findViewById(R.id.btn_commit));
        await(() -> publish.isFinishing() && "上传成功".equals(latestToast()));
        MainModel data = fetch();
        // Only the selected device, row 0, is scheduled (status 1) and takes the title; device 1
        // stays at 0.
        assertEquals(1, data.deviceList.get(0).schedulingStatus);
        assertEquals("周末促销", data.deviceList.get(0).title);
        assertEquals(0, data.deviceList.get(1).schedulingStatus);
    }

    @Test
    public void publishGridRowsShowTheirOwnDevicesChoiceWhenReused() {
        List<DeviceBean> devices = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            DeviceBean device = new DeviceBean();
            device.id = String.valueOf(i);
            device.name = "屏" + i;
            devices.add(device);
        }
        // Sixty devices written to key_devices as JSON give the grid more rows than fit on screen,
        // so it has to recycle rows.
        App.sp.putSP("key_devices", JSON.toJSONString(devices));
        ArrayList<String> files = new ArrayList<>();
        files.add("ad.png");
        PublishActivity publish = start(PublishActivity.class, intent(PublishActivity.class).putStringArrayListExtra("pathList", files));
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.linear));
        // Scrolls 40 steps of 300 px down and then back up. After each step, every visible row's
        // selected state must match its bound DeviceBean's isCheck; the device name is the failure
        // message.
        for (int step : new int[]{300, -300}) {
            for (int i = 0; i < 40; i++) {
                grid.scrollBy(0, step);
                for (int c = 0; c < grid.getChildCount(); c++) {
                    View row = grid.getChildAt(c);
                    DeviceBean shown = ((BaseViewHolder<DeviceBean>) grid.getChildViewHolder(row)).data;
                    assertEquals(shown.name, shown.isCheck, row.findViewById(R.id.linear).isSelected());
                }
            }
        }
        // Fewer child views than devices shows that views were recycled during the scroll.
        assertTrue(devices.size() > grid.getChildCount());
    }

    @Test
    public void addPartnersConfirmsAndClosesAndMyPushShowsItsList() {
        AddPartnersActivity partners = start(AddPartnersActivity.class, intent(AddPartnersActivity.class));
        // Sending the application shows a toast and finishes the screen straight away.
        click(partners.findViewById(R.id.send));
        assertEquals("已申请对方伙伴", latestToast());
        assertTrue(partners.isFinishing());

        MyPushActivity push = start(MyPushActivity.class, intent(MyPushActivity.class));
        assertFalse(push.isFinishing());
        // The push screen stays open and shows its third list.
        assertEquals(View.VISIBLE, push.findViewById(R.id.recyclerView_three).getVisibility());
    }
}
