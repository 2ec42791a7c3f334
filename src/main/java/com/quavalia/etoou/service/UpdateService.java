/*
 * Downloads an update package to a local file while showing its progress in an ongoing
 * notification, then makes tapping the notification install it. onCreate builds the notification;
 * onStart reads the expected size and URL, derives the final and temporary paths, and starts a
 * one-second ProgressTicker loop plus a DownloadTask thread. The download writes the temporary
 * file, renames it to the final path and posts result codes to UpdateHandler, whose messages call
 * updateProgress, onDownloadComplete or onDownloadFailed. progress is the shared field that stops
 * the ticker once it reaches 100, and both end states stop the service.
 */
package com.quavalia.etoou.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.interf.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载更新安装包的服务
 */
public class UpdateService extends Service {
    /**
     * Expected size in bytes, parsed from the start intent; the divisor for progress.
     */
    private Float totalSize;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * The final path with ".apk" replaced by ".temp"; bytes are written here until the download
     * finishes.
     */
    private String tempPath;
    String localPath;
    String downloadUrl;
    /**
     * Percent from 0 to 100, written by the download thread and read by the ticker.
     */
    double progress = 0;

    Handler handler = new UpdateHandler(this);
    Runnable progressTask = new ProgressTicker(this);

    /**
     * 根据临时文件大小更新下载进度通知
     */
    void updateProgress() {
        // The long length is divided by a Float, so the division is in floating point; example:
        // 2,500,000 of 10,000,000 bytes gives 25.0.
        progress = ((new File(tempPath).length() / totalSize) * 100);
        notification.contentView.setTextViewText(R.id.view_load_notify_title, getString(R.string.activity_setting_update_loading) + (int) progress + "%");
        // The fractional part is dropped for both the text and the bar.
        notification.contentView.setProgressBar(R.id.view_load_notify_progress, 100, (int) progress, false);
        notificationManager.notify(0, notification);
    }

    /**
     * 点击通知时安装下载的安装包
     */
    private void openApk(String path) {
        File file = new File(path);
        // If the file is missing, the notification keeps the empty intent set in initNotification.
        if (!file.exists())
            return;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the view intent open the package installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        PendingIntent contentIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
        notification.contentIntent = contentIntent;
    }

    /**
     * 设置下载通知，此通知显示下载原始情况
     */
    private void initNotification() {
        // Empty placeholder intent until openApk replaces it after a finished download.
        PendingIntent contentIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), 0);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.drawable.logo_icon;
        notification.tickerText = getString(R.string.activity_setting_update_loading);
        notification.when = System.currentTimeMillis();
        notification.contentView = new RemoteViews(getPackageName(), R.layout.view_load_notify);
        // progress is appended as a double here, so the first title reads "0.0%".
        notification.contentView.setTextViewText(R.id.view_load_notify_title, getString(R.string.activity_setting_update_loading) + progress + "%");
        // Indeterminate bar until the first updateProgress sets a real value.
        notification.contentView.setProgressBar(R.id.view_load_notify_progress, 100, (int) progress, true);
        notification.contentIntent = contentIntent;
        // Keeps the notification from being dismissed while the download runs.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(0, notification);
    }

    /**
     * 开始下载，定时刷新进度，启动独立的下载线程
     */
    private void startDownload() {
        // The first progress refresh comes one second after the download thread starts.
        handler.postDelayed(progressTask, 1000L);
        new Thread(new DownloadTask(this)).start();
    }

    /**
     * 下载完成后处理
     */
    void onDownloadComplete() {
        // Forcing 100 stops the ticker, and removeCallbacks drops any tick already queued.
        progress = 100;
        handler.removeCallbacks(progressTask);
        // Lets the finished notification be dismissed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setViewVisibility(R.id.view_load_notify_msg, View.VISIBLE);
        notification.contentView.setViewVisibility(R.id.view_load_notify_progress, View.GONE);
        // Runs before notify so the posted notification carries the install intent.
        openApk(localPath);
        notification.contentView.setTextViewText(R.id.view_load_notify_title, getString(R.string.activity_setting_update_finish));
        notification.contentView.setTextViewText(R.id.view_load_notify_msg, getString(R.string.activity_setting_update_finish_msg));
        notificationManager.notify(0, notification);
        Intent intent = new Intent();
        intent.setAction("com.quavalia.etoou.service.UpdateService");
        intent.setPackage(getPackageName());
        // Stops this service through an action intent limited to this package.
        stopService(intent);
    }

    /**
     * 下载失败后退出
     */
    final void onDownloadFailed() {
        // Cancels the queued progress tick so the failure text is not overwritten by a refresh.
        handler.removeCallbacks(progressTask);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentView.setViewVisibility(R.id.view_load_notify_msg, View.VISIBLE);
        notification.contentView.setViewVisibility(R.id.view_load_notify_progress, View.GONE);
        notification.contentView.setTextViewText(R.id.view_load_notify_title, getString(R.string.activity_setting_update_error));
        notification.contentView.setTextViewText(R.id.view_load_notify_msg, getString(R.string.activity_setting_update_error_msg));
        notificationManager.notify(0, notification);
        Intent intent = new Intent();
        intent.setAction("com.quavalia.etoou.service.UpdateService");
        intent.setPackage(getPackageName());
        stopService(intent);
    }

    /**
     * 下载安装包
     */
    public void downloadFile(final String url, final String path) {
        File downloadTempFile = new File(tempPath);
        // Creates the download directory on first use.
        if (!new File(Application.downloadDir).exists())
            new File(Application.downloadDir).mkdirs();
        // The final path only appears after a full download is renamed, so its existence counts as
        // complete and no request is made.
        if (new File(path).exists()) {
            MessageSender.send(handler, 1);
            progress = 100;
        } else {
            // Clears everything in the download directory, including leftover temporary files,
            // before a fresh download.
            File[] oldFiles = new File(Application.downloadDir).listFiles();
            for (File f : oldFiles) {
                f.delete();
            }
            InputStream input = null;
            OutputStream output = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                int responseCode = connection.getResponseCode();
                // Any status other than 200 is reported with code 2.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    input = connection.getInputStream();
                    downloadTempFile.createNewFile();
                    output = new FileOutputStream(downloadTempFile);
                    // Copies the body in 1024-byte chunks straight into the temporary file.
                    byte[] buffer = new byte[1024];
                    int size;
                    while ((size = input.read(buffer)) != -1) {
                        output.write(buffer, 0, size);
                    }
                    output.flush();
                    // Set before the rename so the ticker stops and DownloadTask does not report
                    // failure.
                    progress = 100;
                    // Renaming last means the final path only exists for a complete file.
                    downloadTempFile.renameTo(new File(path));
                    MessageSender.send(handler, 1);
                } else {
                    MessageSender.send(handler, 2);
                }
            } catch (MalformedURLException ex) {
                MessageSender.send(handler, 2);
            } catch (IOException ex) {
                MessageSender.send(handler, 2);
            } finally {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The size arrives as a string extra and is parsed to a Float.
        totalSize = Float.parseFloat(intent.getExtras().getString(getString(R.string.intent_key_size)));
        downloadUrl = intent.getExtras().getString(getString(R.string.intent_key_path));
        // The file name is the URL's last path segment; a URL ending in /files/app.apk gives
        // downloadDir plus "app.apk", and tempPath ends in "app.temp".
        localPath = Application.downloadDir + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        tempPath = localPath.replace(".apk", ".temp");
        startDownload();
    }
}
