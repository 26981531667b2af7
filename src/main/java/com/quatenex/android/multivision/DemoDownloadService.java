package com.quatenex.android.multivision;

import a5.d_2;

import android.app.Notification;
import android.content.Context;

import c6.a1_2;
import c6.i0_2;

import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.ui.g_2;

import java.util.List;

import util.DownloadUtil;
import z4.r_2;

/**
 * A {@link DownloadService} for tracking demo downloads.
 */
@Deprecated
public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        super(
                1,
                1000L,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
  public com.google.android.exoplayer2.offline.c_2 l() {
      com.google.android.exoplayer2.offline.c_2 downloadManager = DownloadUtil.getDownloadManager(/* context= */ this);
      g_2 inform = DownloadUtil.getDownloadNotificationHelper(/* context= */ this);

    downloadManager.d(new DownloadNotificationListener(/* context= */ this, inform,2));
    return downloadManager;
  }

  @Override
  public d_2 p() {
    return a1_2.a >= 21 ? new PlatformScheduler(this,1) : null;
  }

  @Override
  public Notification m(List<z4.b_2> list, int taskState) {
    return DownloadUtil.getDownloadNotificationHelper(this)
        .e(this, R.drawable.ic_download, /* contentIntent= */ null, /* message= */ null, list, taskState);
  }

  public static final class DownloadNotificationListener implements com.google.android.exoplayer2.offline.c_2.d_2 {
    public final Context  appContext;
    public final g_2 notificationHelper;

    public int nextNotificationId;

    public DownloadNotificationListener(
        Context context, g_2 inform, int nextNotificationId) {
      appContext = context.getApplicationContext();
      this.notificationHelper = inform;
      this.nextNotificationId = nextNotificationId;
    }

    @Override
    public void a(com.google.android.exoplayer2.offline.c_2 downloadManager, boolean value) {
      r_2.b(this, downloadManager, value);
    }

    @Override
    public void b(com.google.android.exoplayer2.offline.c_2 downloadManager, z4.b_2 download) {
      r_2.a(this, downloadManager, download);
    }

    @Override
    public void c(com.google.android.exoplayer2.offline.c_2 downloadManager, boolean value) {
      r_2.f(this, downloadManager, value);
    }

    @Override
    public void d(com.google.android.exoplayer2.offline.c_2 downloadManager, z4.b_2 download, Exception finalException) {
      Notification notification;
      if (download.b == 3) {
        notification =
            notificationHelper.a(
                appContext,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                a1_2.E(download.a.h));
      } else if (download.b == 4) {
        notification =
            notificationHelper.b(
                appContext,
                R.drawable.ic_download_done,
                /* contentIntent= */ null,
                a1_2.E(download.a.h));
      } else {
        // Other states get no notification here.
        return;
      }
      i0_2.b(appContext,nextNotificationId++,notification);

    }

    @Override
    public void e(com.google.android.exoplayer2.offline.c_2 downloadManager, Requirements requirements, int notMetRequirements) {
      r_2.e(this, downloadManager, requirements, notMetRequirements);
    }

    @Override
    public void f(com.google.android.exoplayer2.offline.c_2 downloadManager) {
      r_2.c(this, downloadManager);
    }

    @Override
    public void g(com.google.android.exoplayer2.offline.c_2 downloadManager) {
      r_2.d(this, downloadManager);
    }
  }
}
