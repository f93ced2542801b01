/*
 * Update APK download handler that passes the target directory and file name to its superclass.
 * One override turns progress figures into a bar position and matching dialog text. The other sets
 * the first-open flag and hands the received file to the installer.
 */
package com.melvilin.game.main;

import android.widget.ProgressBar;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.util.UserPrefs;

import java.io.File;

class ApkDownloadCallback extends com.a.a.c.d {

    final MainActivityPresenter presenter;
    final ProgressBar progressBar;

    ApkDownloadCallback(MainActivityPresenter presenter,
                        String year100Directory, String apkName, ProgressBar progressBar) {
        super(year100Directory, apkName);
        this.presenter = presenter;
        this.progressBar = progressBar;
    }

    @Override
    public void a(File file, Call call, Response response) {
        // 安装更新的
        UserPrefs.setFirstOpen(true);
        // The first-open flag is set before installApk runs. installApk receives the file's
        // absolute path and the presenter.
        DeviceUtil.installApk(file.getAbsolutePath(), presenter);
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {
        // Progress is scaled by 100 and truncated, so 0.457 becomes 45. The same value goes to
        // both the bar and the dialog text.
        progressBar.setProgress((int) (progress * 100));
        presenter.promptDialog.setProgressText("" + (int) (100 * progress));
    }
}
