/*
 * Runs media downloads as a foreground service. The constructor sets foreground notification id 1
 * and the notification channel. getDownloadManager takes the shared manager from DownloadUtil and
 * adds a listener that posts a notification when a download completes or fails. getScheduler
 * supplies the platform job scheduler from Lollipop on, and getForegroundNotification builds the
 * progress notification for the current downloads. The listener numbers its notifications from 2
 * upward so they do not replace the foreground one.
 */
package com.quatenex.android.multivision;

import com.google.android.exoplayer2.scheduler.Scheduler;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import java.util.List;

import util.DownloadUtil;

/**
 * A {@link DownloadService} for tracking demo downloads.
 */
@Deprecated
public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // The arguments are the foreground notification id 1, the default update interval, the
        // channel id, the channel name resource, and 0 for no channel description resource.
        super(
                1,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                DownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
  public DownloadManager getDownloadManager() {
      DownloadManager downloadManager = DownloadUtil.getDownloadManager(/* context= */ this);
      DownloadNotificationHelper notificationHelper = DownloadUtil.getDownloadNotificationHelper(/* context= */ this);

    // Listener ids start at 2, one above the foreground notification id 1.
    downloadManager.addListener(new DownloadNotificationListener(/* context= */ this, notificationHelper,2));
    return downloadManager;
  }

  @Override
  public Scheduler getScheduler() {
    // Job id 1. Below Lollipop it returns null, so no scheduler is used there.
    return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PlatformScheduler(this,1) : null;
  }

  @Override
  public Notification getForegroundNotification(List<Download> list, int taskState) {
    // The progress notification has no content intent and no message. Its content comes from the
    // list of downloads and taskState.
    return DownloadUtil.getDownloadNotificationHelper(this)
        .buildProgressNotification(this, R.drawable.ic_download, /* contentIntent= */ null, /* message= */ null, list, taskState);
  }

  public static final class DownloadNotificationListener implements DownloadManager.Listener {
    /**
     * Holds the application context rather than the service, so the listener does not keep the
     * service reachable.
     */
    public final Context  appContext;
    public final DownloadNotificationHelper notificationHelper;

    /**
     * Id for the next completion or failure notification; it goes up by one after each post.
     */
    public int nextNotificationId;

    public DownloadNotificationListener(
        Context context, DownloadNotificationHelper notificationHelper, int nextNotificationId) {
      appContext = context.getApplicationContext();
      this.notificationHelper = notificationHelper;
      this.nextNotificationId = nextNotificationId;
    }

    @Override
    public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean value) {
      // This override and the other pass-through overrides below only call the interface defaults
      // and add no behavior.
      DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, value);
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
      DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
    }

    @Override
    public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean value) {
      DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, value);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
      Notification notification;
      // The request's custom data, decoded as UTF-8 text, becomes the notification's message.
      if (download.state == Download.STATE_COMPLETED) {
        notification =
            notificationHelper.buildDownloadCompletedNotification(
                appContext,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                Util.fromUtf8Bytes(download.request.data));
      } else if (download.state == Download.STATE_FAILED) {
        // A failed download uses the same done icon as a completed one.
        notification =
            notificationHelper.buildDownloadFailedNotification(
                appContext,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                Util.fromUtf8Bytes(download.request.data));
      } else {
        // Other states get no notification here.
        return;
      }
      // Post-increment: the first notification gets id 2 and the next gets 3, so each download
      // keeps its own notification.
      NotificationUtil.setNotification(appContext,nextNotificationId++,notification);

    }

    @Override
    public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
      DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
      DownloadManager.Listener.super.onIdle(downloadManager);
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {
      DownloadManager.Listener.super.onInitialized(downloadManager);
    }
  }
}
