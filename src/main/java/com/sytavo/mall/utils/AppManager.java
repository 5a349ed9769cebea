/*
 * Keeps the list of open activities so the app can close them all, reads the installed version,
 * and downloads an update apk before opening the installer. Activities join and leave the list
 * through addActivity and removeActivity. onlyDownload drives a progress dialog from the download
 * callbacks and opens the installer once the file has arrived.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理：打开的界面栈、退出应用、版本信息、下载并安装新版本
 */
public class AppManager {

    private static AppManager instance;
    /** Open screens, oldest first. */
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Closes every open screen, which ends the app.
     */
    public void AppExit(Context context) {
        // Loops over a copy, so a removeActivity call made while an activity finishes cannot
        // change the list being walked.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied afterwards so the list keeps no references to the finished activities.
        activityStack.clear();
    }

    /**
     * versionCode of the installed app, 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Downloads the new version's apk from url with a progress dialog, then opens the installer.
     * A forced update can't be cancelled.
     */
    public void onlyDownload(final Activity activity, String url, final boolean force) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载新版本...");
        dialog.setMax(100);
        // A forced update can't be dismissed with Back, and a touch outside never cancels the
        // dialog in either case.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the apk goes
        // to the internal cache directory instead.
        String path = (dir != null ? dir : activity.getCacheDir()).getAbsolutePath();
        String fileName = Uri.parse(url).getLastPathSegment();
        // For example, ".../mall-2.apk?t=1" keeps "mall-2.apk", while ".../download" has no .apk
        // name and becomes "update.apk".
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        new UpdateAppHttpUtil().download(url, path, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                dialog.show();
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress is used as a fraction and scaled to the dialog's maximum of 100, for
                // example 0.427 gives 42.
                dialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onResponse(File file) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The apk MIME type makes the system package installer handle the file. NEW_TASK
                // lets the installer start in its own task.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                // The dialog is closed before the error appears, so a forced update can be
                // retried.
                ToastUtil.getToastUtil().showToast(activity, "下载失败：" + error);
            }
        });
    }
}
