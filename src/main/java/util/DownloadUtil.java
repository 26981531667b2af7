/*
 * Lazily builds, once per process, the download manager the app shares and a notification helper
 * on a fixed channel id. The manager is backed by a SimpleCache folder under the app's files
 * directory and a database provider. Both getters are synchronized, so concurrent first calls
 * build one object each.
 */
package util;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

/** The app's one download manager, with its cache and notification helper. */
public class DownloadUtil {

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";

    private static DownloadManager downloadManager;
    private static DownloadNotificationHelper downloadNotificationHelper;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            Context appContext = context.getApplicationContext();
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(appContext);
            // A SimpleCache folder may be opened by only one instance at a time, which is why this
            // is built once; NoOpCacheEvictor never deletes downloaded content.
            SimpleCache downloadCache = new SimpleCache(
                    new File(appContext.getFilesDir(), "downloads"), new NoOpCacheEvictor(), databaseProvider);
            downloadManager = new DownloadManager(appContext, databaseProvider, downloadCache,
                    new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(6));
        }
        return downloadManager;
    }

    public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        if (downloadNotificationHelper == null) {
            // The application context is used because the helper lives in a static field.
            downloadNotificationHelper = new DownloadNotificationHelper(
                    context.getApplicationContext(), DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }
}
