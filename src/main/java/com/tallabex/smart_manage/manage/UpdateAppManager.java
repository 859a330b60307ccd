/*
 * Downloads a new APK through the system DownloadManager and opens the installer when the download
 * succeeds, falling back to the browser when building or enqueueing the request throws. One shared
 * instance is set up by init, which registers a completion receiver and asks for storage and
 * phone-state permissions. It is then configured through chained setters, and update starts the
 * download. The isRunning flag is set after enqueueing and cleared by the receiver on completion,
 * so update cannot start a second download in between.
 */
package com.tallabex.smart_manage.manage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 使用DownloadManager下载新版本APK，当DownloadManager无法使用时使用系统浏览器更新app版本
 */
public class UpdateAppManager {
    /**
     * Created lazily on the first getInstance call and kept in a static field, so settings such as
     * apkUrl persist between uses.
     */
    private static UpdateAppManager mInstance;
    private DownloadManager downloadManager;
    private CompleteReceiver completeReceiver;
    /**
     * Id returned by enqueue; the receiver queries only this download.
     */
    private long downloadUpdateApkId;

    private int localVersionCode;
    private Context mContext;
    private int newVersionCode;
    private String apkLocalPath = "";
    private String newVersionName;
    private String apkUrl = "https://qd.myapp.com/myapp/qqteam/AndroidQQ/mobileqq_android.apk";
    private String updateDescription = "";

    private boolean isRunning = false;
    private static final String TAG = "更新";

    public static UpdateAppManager getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateAppManager();
        }
        return mInstance;
    }

    private UpdateAppManager() {
    }

    /**
     * Must run before update, since downloadAPK needs downloadManager and the receiver registered
     * here; typical use is
     * getInstance().init(activity).setApkUrl(url).setNewVersionName(name).update().
     */
    public UpdateAppManager init(Context mContext) {
        this.mContext = mContext;
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        //再次init时先注销上一个广播接收者；注册在Application上，页面销毁后仍能收到下载完成
        if (completeReceiver != null) {
            // Unregistering through the application context matches where the receiver was
            // registered; without this step each init would leave one more receiver behind.
            mContext.getApplicationContext().unregisterReceiver(completeReceiver);
        }
        completeReceiver = new CompleteReceiver();
        /** register download success broadcast **/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        this.mContext.getApplicationContext().registerReceiver(completeReceiver, intentFilter);
        Log.e(TAG,"init");
        // Runs while mContext is still the caller's context, because the permission request casts
        // it to Activity; the switch to the application context below must stay after this call.
        getPermission();
        localVersionCode = getVersionCode(mContext);
        //申请权限后只保留Application，单例不持有页面
        this.mContext = mContext.getApplicationContext();
        return this;
    }

    private UpdateAppManager getPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.e(TAG,"SDK小于23");
        } else {
            Log.e(TAG,"SDK大于23");
            /**
             * 如果获得了SD卡的写入权限和电话状态，说明是手机授予的权限，那么直接操作。
             * 如果没有获得权限，在清单文件中添加了读取SD卡和电话状态，需要在安卓6.0以上手动获取。
             */
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    ) {
                Log.e(TAG,"有权限");
            } else {
                Log.e(TAG,"申请权限");
                // The cast requires the context given to init to be an Activity whenever either
                // permission is not yet granted; request code 1 is returned to that Activity's
                // permission-result callback.
                ActivityCompat.requestPermissions((Activity) mContext, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }
        return this;
    }

    public UpdateAppManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppManager setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
        return this;
    }

    public UpdateAppManager setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
        return this;
    }

    public UpdateAppManager setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
        return this;
    }

    public void update() {
        // Ignores repeated calls until the receiver sees the download complete.
        if (isRunning) {
            return;
        }
        downloadAPK();
    }

    @SuppressLint("NewApi")
    private void downloadAPK() {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        try {
            Uri resource = Uri.parse(apkUrl);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            request.setVisibleInDownloadsUi(true);
            // A null newVersionName is concatenated as the text null, here and in the path below.
            request.setTitle("局掌用户端"+newVersionName+".apk");
            if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                Log.e(TAG,"没有SD卡");
                // Returns with no download and no browser fallback; isRunning stays false, so
                // update can try again.
                return;
            }
            //用户设备存储路径
            apkLocalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "掌上核心区"
                    + File.separator + "掌上核心区"+ newVersionName +".apk";
            // apkLocalPath is the external storage root, a fixed folder, then that folder's name
            // followed by the version name and .apk; for "2.1" the file name ends in 2.1.apk.
            Log.e(TAG,"存放路径为："+ apkLocalPath);
            File file = new File(apkLocalPath);
            Log.e(TAG,"创建文件");
            // A leftover file from an earlier download of the same version name is deleted before
            // the new download targets that path.
            if(file.exists()){
                Log.e(TAG,"文件已存在");
                file.delete();
                Log.e(TAG,"文件已删除");
            }
            /**
             * 设置文件存放路径
             */
            Uri destinationUri = Uri.parse("file://" + apkLocalPath);
            request.setDescription("正在下载中");
            request.setDestinationUri(destinationUri);
            // isRunning is set only after enqueue succeeds, so an exception leaves it false.
            downloadUpdateApkId = downloadManager.enqueue(request);
            isRunning = true;
            this.request = request;
        } catch (Exception e) {
            // Any exception thrown while building or enqueueing the request leads to the browser
            // fallback.
            e.printStackTrace();
            /**
             * 使用系统浏览器更新下载
             */
            downloadWithBrowser();
        }
    }

    private void downloadWithBrowser() {
        Uri uri = Uri.parse(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because after init mContext is the application context, and starting an activity
        // from a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private class CompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG,"接收到广播");
            //点击通知栏不代表下载结束，只在下载完成时结束并注销
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                UpdateAppManager.this.isRunning = false;
                if (downloadUpdateApkId >= 0) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadUpdateApkId);
                    Cursor cursor = downloadManager.query(query);
                    // An empty cursor skips both branches, but the cursor is still closed and the
                    // receiver still unregistered.
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_FAILED) {//下载失败则移除下载任务
                            downloadManager.remove(downloadUpdateApkId);
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {//下载安装新版本apk
                            if (apkLocalPath != null) {
                                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                File discFile = new File(apkLocalPath);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果是7.0以上的手机，需要grant权限,且uri为content://
                                    installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The authority is the package name plus .fileprovider and
                                    // must match a FileProvider declared for the app; the file
                                    // must also lie under one of that provider's configured paths.
                                    Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", discFile);
                                    installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                } else {//否则，uri需要为file://
                                    installIntent.setDataAndType(Uri.fromFile(discFile),
                                            "application/vnd.android.package-archive");
                                }
                                //必须新建一个task
                                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //进行引导页打开文件
                                Log.e(TAG,"打开文件");
                                context.startActivity(installIntent);
                            }
                        }
                    }
                    cursor.close();
                }
                // Nulling completeReceiver after unregistering it keeps a later init from
                // unregistering it a second time, which would throw; a new init is needed before
                // the next download completion is noticed.
                context.unregisterReceiver(completeReceiver);
                completeReceiver = null;
            }
        }
    }

    /**
     * Holds the most recently enqueued request.
     */
    DownloadManager.Request request;

    /**
     * 获取当前app版本号
     */
    public int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public String getVersionName(Context context) {
        // Stays the empty string when the package lookup fails.
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
