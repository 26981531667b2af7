/*
 * Drives real downloads end to end under Robolectric from a logged-in sample chooser. The test
 * presses a sample's download button and delivers the commands sent to DemoDownloadService by
 * hand. It then waits on the download index for the target state before checking the tracker, the
 * button icon, the last notification or the latest toast. startId counts the delivered commands,
 * so each one gets a new id.
 */
package com.quatenex.android.multivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import util.DownloadUtil;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private SampleChooserActivity activity;
    private ServiceController<DemoDownloadService> service;
    /**
     * Increases with every delivered command, so each startCommand call gets a different id.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // A device whose network is validated: the download manager's default requirement.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The returned activity gives access to its adapter, sample list and download tracker.
        activity = TestSupport.logIn("demo@example.com", "1234");
        // With zero retries, a download that errors goes straight to STATE_FAILED, which the
        // failed-address test waits for.
        DownloadUtil.getDownloadManager(activity).setMinRetryCount(0);
        // The service is created once and then fed commands through startCommand.
        service = Robolectric.buildService(DemoDownloadService.class).create();
        // Delivers any commands already queued before the tests run.
        deliverServiceCommands();
    }

    /** Hands the service the commands sent to it, as Android would. */
    private void deliverServiceCommands() {
        Intent command;
        // getNextStartedService takes each intent off the queue, so the loop ends once all are
        // delivered; the peek in pressDownload leaves the queue unchanged.
        while ((command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(command).startCommand(0, ++startId);
        }
    }

    private void pressDownload(int group, int child) throws InterruptedException {
        // Builds the row afresh from the adapter, with no view to reuse, so it reflects the
        // tracker's current state.
        View item = activity.adapter.getChildView(group, child, false, null, activity.sampleList);
        item.findViewById(R.id.download_button).performClick();
        // Waits until either a command is queued for the service or a toast appears; the playlist
        // case gives only the toast.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null
                || ShadowToast.getLatestToast() != null);
        deliverServiceCommands();
    }

    private boolean finished(MediaItem item, int state) {
        try {
            // Reads the manager's index directly by the URI string, relying on that being the
            // request id.
            Download download = DownloadUtil.getDownloadManager(activity).getDownloadIndex()
                    .getDownload(item.localConfiguration.uri.toString());
            // Null until the index has a row for the request.
            return download != null && download.state == state;
        } catch (java.io.IOException e) {
            // Wrapped unchecked so the method can be used inside the idleUntil lambda.
            throw new RuntimeException(e);
        }
    }

    /** Presses the sample's download button and waits for its download to reach the state. */
    private MediaItem download(int group, int child, int state) throws InterruptedException {
        // The first media item of the sample, whose URI is the download key.
        MediaItem item = activity.adapter.getChild(group, child).mediaItems.get(0);
        pressDownload(group, child);
        TestSupport.idleUntil(() -> finished(item, state));
        assertTrue(finished(item, state));
        return item;
    }

    private void assertLastNotification(int titleId, String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // The most recently posted notification; the list must not be empty.
        Notification last = notifications.get(notifications.size() - 1);
        assertEquals(activity.getString(titleId), shadowOf(last).getContentTitle());
        assertEquals(text, shadowOf(last).getBigText());
    }

    @Test
    public void aSampleIsDownloadedShownAsDownloadedThenRemoved() throws Exception {
        // Sample 0 of group 0 is expected to download completely.
        MediaItem tone = download(0, 0, Download.STATE_COMPLETED);
        assertTrue(activity.downloadTracker.isDownloaded(tone));
        View item = activity.adapter.getChildView(0, 0, false, null, activity.sampleList);
        ImageButton button = item.findViewById(R.id.download_button);
        // A completed download should make the row show the done icon.
        assertEquals(R.drawable.ic_download_done, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The notification text is expected to be the sample's title.
        assertLastNotification(R.string.exo_download_completed, "Tono");

        // The second press finds a completed entry, so the tracker sends a remove command.
        pressDownload(0, 0);
        // The tracker drops the entry when the manager reports the removal.
        TestSupport.idleUntil(() -> !activity.downloadTracker.isDownloaded(tone));
        assertFalse(activity.downloadTracker.isDownloaded(tone));
    }

    @Test
    public void anAddressTheServerDoesNotServeGetsTheFailedNotification() throws Exception {
        // With no retries, this address should end in STATE_FAILED, which the tracker counts as
        // not downloaded.
        MediaItem missing = download(1, 1, Download.STATE_FAILED);
        assertFalse(activity.downloadTracker.isDownloaded(missing));
        assertLastNotification(R.string.exo_download_failed, "No servido");
    }

    @Test
    public void aPlaylistCannotBeDownloaded() throws Exception {
        // Pressing a playlist sample should only show a toast.
        pressDownload(0, 2);
        assertEquals(activity.getString(R.string.download_playlist_unsupported), ShadowToast.getTextOfLatestToast());
        // No command should have been queued for the service.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
