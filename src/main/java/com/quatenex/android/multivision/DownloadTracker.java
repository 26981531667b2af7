/*
 * Keeps an in-memory map from media URI to the latest Download the download manager reports. The
 * map is filled from the download index at construction and then kept current by the manager's
 * listener callbacks, and every registered Listener is told after each change. isDownloaded and
 * toggleDownload both read that map: an entry that is present and not failed counts as downloaded.
 * For such an entry, toggling sends a remove command to DemoDownloadService; for anything else it
 * prepares the item with DownloadHelper and sends an add command.
 */
package com.quatenex.android.multivision;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tracks the app's downloads and adds or removes one through {@link DemoDownloadService}. */
public class DownloadTracker {

    /** Told when the downloads change. */
    public interface Listener {
        void onDownloadsChanged();
    }

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    /**
     * Iteration in notifyListeners works on a snapshot, so a listener may add or remove listeners
     * inside onDownloadsChanged without a ConcurrentModificationException; adding the same
     * listener twice keeps one copy.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Keyed by request URI, so a later download with the same URI replaces the earlier entry.
     */
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        // The application context is kept because PlayerUtil holds this tracker in a static field,
        // where an activity context would outlive its activity.
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                // put replaces any earlier state for the URI, so the map keeps the newest state,
                // including STATE_FAILED.
                downloads.put(download.request.uri, download);
                notifyListeners();
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
                notifyListeners();
            }
        });
        // try-with-resources closes the cursor; on an IOException the map keeps whatever rows were
        // read before it, and the failure is only logged.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isDownloaded(MediaItem mediaItem) {
        // The item must carry a local configuration with a URI; otherwise this dereference throws.
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        // Failed downloads stay in the map but count as not downloaded; any other state, such as
        // queued or in progress, counts as downloaded.
        return download != null && download.state != Download.STATE_FAILED;
    }

    public void toggleDownload(FragmentManager fragmentManager, MediaItem mediaItem, RenderersFactory renderersFactory) {
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        // Same test as isDownloaded, so a failed entry falls through to the add branch and
        // pressing again retries it.
        if (download != null && download.state != Download.STATE_FAILED) {
            // The last argument false sends the command without asking for a foreground service
            // start.
            DownloadService.sendRemoveDownload(context, DemoDownloadService.class, download.request.id, false);
            return;
        }
        // prepare runs asynchronously and ends in exactly one of the two callbacks, each of which
        // releases the helper.
        DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, dataSourceFactory)
                .prepare(new DownloadHelper.Callback() {
                    @Override
                    public void onPrepared(DownloadHelper helper) {
                        // String.valueOf turns a null title into the text "null" instead of
                        // throwing.
                        String title = String.valueOf(mediaItem.mediaMetadata.title);
                        DownloadService.sendAddDownload(context, DemoDownloadService.class,
                                helper.getDownloadRequest(Util.getUtf8Bytes(title)), false);
                        helper.release();
                    }

                    @Override
                    public void onPrepareError(DownloadHelper helper, IOException e) {
                        Log.e("DownloadTracker", "Failed to start download", e);
                        helper.release();
                    }
                });
    }

    /**
     * Runs from both download manager callbacks, after the map has been updated.
     */
    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onDownloadsChanged();
        }
    }
}
