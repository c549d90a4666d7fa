package com.elrovio.util.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

/**
 * Downloads a file a web page offers into the public Downloads folder through the system download
 * manager. An APK can be handed to the installer when its download completes.
 */
public final class FileDownloader {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private FileDownloader() {
    }

    /**
     * @param onComplete told when the download completes (registered for this download), or null
     * @return the download id
     */
    public static long download(Context context, String url, String fileName, BroadcastReceiver onComplete) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = manager.enqueue(request);
        if (onComplete instanceof DownloadInStallBroadcastReceiver) {
            ((DownloadInStallBroadcastReceiver) onComplete).downloadId = id;
        }
        if (onComplete != null) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            Context app = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(onComplete, filter, Context.RECEIVER_EXPORTED);
            } else {
                app.registerReceiver(onComplete, filter);
            }
        }
        return id;
    }

    /** Opens the installer for a downloaded APK, then stops listening. */
    public static class DownloadInStallBroadcastReceiver extends BroadcastReceiver {
        private long downloadId = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId >= 0 && id != downloadId) {
                return;
            }
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = id < 0 || manager == null ? null : manager.getUriForDownloadedFile(id);
            if (uri != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, APK_MIME);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
            context.getApplicationContext().unregisterReceiver(this);
        }
    }
}
