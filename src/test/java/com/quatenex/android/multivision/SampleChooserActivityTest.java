/*
 * Robolectric tests of the stream list screen, most of which start from TestSupport.logIn so the
 * session, the plan and the filled adapter come from a real pass through the login screen. They
 * cover which list each plan loads and how its entries become MediaItems, playing a sample and
 * returning, pull to refresh, the status broadcast, the account status check, the options menu,
 * logout, and how the list reader handles broken input. Work on other threads is awaited with
 * TestSupport.idleUntil, while tasks posted to the main looper are run with the shadow looper's
 * idle.
 */
package com.quatenex.android.multivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.JsonReader;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import session.SessionManager;

import util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleChooserActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Builds a row through the adapter with no recycled view, so onChildClick gets the same kind
     * of view a tap would pass.
     */
    private static View childView(SampleChooserActivity activity, int group, int child) {
        return activity.adapter.getChildView(group, child, false, null, activity.sampleList);
    }

    @Test
    public void thePlanPicksTheListAndItsAddressesAreDecrypted() throws Exception {
        // The addresses in this plan's list file are stored encrypted; the adapter's MediaItems
        // hold them decrypted, which the URI below pins.
        SampleChooserActivity sinhot = TestSupport.logIn("demo@example.com", "1234");
        assertEquals("Canales", sinhot.adapter.getGroup(0).name);
        assertEquals("Recortes", sinhot.adapter.getGroup(1).name);
        MediaItem tone = sinhot.adapter.getChild(0, 0).mediaItems.get(0);
        assertEquals("https://raw.githubusercontent.com/example-user/example-repo/main/media/tono.wav",
                tone.localConfiguration.uri.toString());
        // The second sample carries a WebVTT subtitle and the third is a playlist of two items.
        assertEquals("text/vtt", sinhot.adapter.getChild(0, 1).mediaItems.get(0).localConfiguration.subtitleConfigurations.get(0).mimeType);
        assertEquals(2, sinhot.adapter.getChild(0, 2).mediaItems.size());
        assertEquals(90, sinhot.adapter.getChild(1, 0).mediaItems.get(0).clippingConfiguration.endPositionMs);

        // Without this logout the next login screen would forward straight to the list with the
        // first account's session.
        SessionManager.getInstance(sinhot).logout();
        // This account's plan loads a different list, whose second sample is DRM-protected.
        SampleChooserActivity conhot = TestSupport.logIn("hot@example.com", "abcd");
        assertEquals("Canales HOT", conhot.adapter.getGroup(0).name);
        MediaItem.DrmConfiguration drm = conhot.adapter.getChild(0, 1).mediaItems.get(0).localConfiguration.drmConfiguration;
        assertEquals("https://api.streaming.example/licencia", drm.licenseUri.toString());
        assertTrue(drm.multiSession);

        // A clear sample tapped after a protected one carries none of its DRM.
        conhot.onChildClick(conhot.sampleList, childView(conhot, 0, 1), 0, 1, 0);
        conhot.onChildClick(conhot.sampleList, childView(conhot, 0, 0), 0, 0, 0);
        // drm_license_url and drm_scheme are activity fields set on each tap, so they are checked
        // after the tap on the clear sample.
        assertNull(conhot.drm_license_url);
        assertNull(conhot.drm_scheme);
    }

    @Test
    public void tappingASamplePlaysItAndTheListReturnsToIt() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        // Group 1, child 0 is the clipped sample, so the player below can check its clip start.
        activity.onChildClick(activity.sampleList, childView(activity, 1, 0), 1, 0, 0);
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The items read back from the intent must equal the adapter's, clipping included.
        assertEquals(activity.adapter.getChild(1, 0).mediaItems, IntentUtil.createMediaItemsFromIntent(play));

        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        assertEquals(1, player.get().player.getMediaItemCount());
        // The clip start of 10 ms survives the trip through the intent to the player.
        assertEquals(10, player.get().player.getMediaItemAt(0).clippingConfiguration.startPositionMs);
        player.stop();
        // Stopping the screen releases the player and drops the field that held it.
        assertEquals(null, player.get().player);

        ActivityController<SampleChooserActivity> again = Robolectric.buildActivity(SampleChooserActivity.class, activity.getIntent()).setup();
        TestSupport.idleUntil(() -> again.get().adapter.getGroupCount() > 0);
        // The tap saved group 1 as the open group, and a new screen built from the same intent
        // expands it again.
        assertTrue(again.get().sampleList.isGroupExpanded(1));

        // The hourly status task stops with the screen and starts again with it.
        again.stop();
        // stop removes the pending status task from statusHandler.
        assertFalse(again.get().statusHandler.hasCallbacks(again.get().statusRunnable));
        again.start();
        // idle runs whatever is due now; the hourly task is a delayed post and stays queued, which
        // is what hasCallbacks then sees.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.get().statusHandler.hasCallbacks(again.get().statusRunnable));
    }

    @Test
    public void pullToRefreshReloadsTheListAndClearsThePosition() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        // Saving group 1 and emptying the adapter means the refresh must both refill the list and
        // reset the saved position.
        activity.getPreferences(0).edit().putInt("sample_chooser_group_position", 1).apply();
        activity.adapter.setGroups(new ArrayList<>());
        activity.onRefresh();
        // Advancing the looper clock two seconds runs any delayed refresh step before the wait for
        // the network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.idleUntil(() -> activity.adapter.getGroupCount() > 0);
        assertEquals(2, activity.adapter.getGroupCount());
        // The refresh writes -1; had it removed the key instead, getInt would return the default 0
        // and fail here.
        assertEquals(-1, activity.getPreferences(0).getInt("sample_chooser_group_position", 0));
        assertFalse(activity.refreshLayout.isRefreshing());
    }

    @Test
    public void theStatusAnswerIsHandedOn() throws Exception {
        TestSupport.logIn("demo@example.com", "1234");
        // The status request runs after login on another thread; the wait stops once a matching
        // broadcast has been recorded.
        TestSupport.idleUntil(SampleChooserActivityTest::hasStatusBroadcast);
        assertTrue(hasStatusBroadcast());
    }

    private static boolean hasStatusBroadcast() {
        // Every sent broadcast is recorded; only the first with ACTION_STATUS decides, and its
        // response extra must contain activo.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (IntentUtil.ACTION_STATUS.equals(intent.getAction())) {
                return intent.getStringExtra("response").contains("activo");
            }
        }
        return false;
    }

    @Test
    public void theAccountStatusStoresThePlanOrAsksToVerifyTheAccount() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("hot@example.com", "abcd");
        // The status fetch is called directly with this account's token; accountStatus answers
        // plan 2 for a conhot account, which is stored in the saved user.
        SampleChooserActivity.triggerFetchRemoteStatus(activity, "https://api.service.example/estado?correo=hot@example.com&token=102");
        TestSupport.idleUntil(() -> SessionManager.getInstance(activity).getUser().getPlan() == 2);
        assertEquals(2, SessionManager.getInstance(activity).getUser().getPlan());
        assertTrue(SessionManager.getInstance(activity).isLoggedIn());
        // alertBuilder stays null for an account in good standing; the prompt is only built for
        // the error case below.
        assertEquals(null, activity.alertBuilder);

        // accountStatus answers error for this account, either because its expiry date has passed
        // or the token does not match, and that builds the verify prompt.
        SampleChooserActivity.triggerFetchRemoteStatus(activity, "https://api.service.example/estado?correo=vencida@example.com&token=104");
        TestSupport.idleUntil(() -> activity.alertBuilder != null);
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt's update button sends the user back to the login screen.
        sheet.findViewById(R.id.btn_actulizar).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theExtensionDecoderItemIsHiddenAndToggles() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.prefer_extension_decoders);
        // The prefer-extension-decoders item is created hidden, yet selecting it still flips its
        // checked state.
        assertFalse(item.isVisible());
        activity.onOptionsItemSelected(item);
        assertTrue(item.isChecked());
    }

    @Test
    public void logoutClearsTheSessionAndAnExpiredSessionReturnsToLogin() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        // Clicking circleCuenta opens a confirmation dialog whose positive button logs out.
        activity.circleCuenta.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the logout posted before the session is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.getInstance(activity).isLoggedIn());

        // With no session saved, a list screen built without an intent sends the user to the login
        // screen.
        SampleChooserActivity again = Robolectric.buildActivity(SampleChooserActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBrokenListShowsTheLoadError() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        // The server has no such file and answers 404, which the screen reports with the load
        // error toast.
        SampleChooserActivity.setSourceUrls(activity, new String[]{"https://raw.githubusercontent.com/example-user/example-repo/main/nada.json"});
        SampleChooserActivity.triggerLoadSamples(activity);
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.sample_list_load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListReaderRefusesMalformedEntries() throws Exception {
        SampleChooserActivity activity = TestSupport.logIn("demo@example.com", "1234");
        // SampleLoader is an inner class, so it is created on the activity; readSampleGroups is
        // then fed small JSON texts directly.
        SampleChooserActivity.SampleLoader loader = activity.new SampleLoader();
        List<SampleChooserActivity.SampleGroup> groups = new ArrayList<>();
        // An unknown key in a group is refused with IOException.
        assertThrows(IOException.class, () -> loader.readSampleGroups(json("[{\"name\":\"g\",\"otro\":\"x\"}]"), groups));
        // A playlist nested inside a playlist fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> loader.readSampleGroups(
                json("[{\"samples\":[{\"playlist\":[{\"playlist\":[]}]}]}]"), groups));
        String tone = activity.adapter.getChild(0, 0).mediaItems.get(0).localConfiguration.uri.toString();
        // A subtitle address given in plain form, next to an encrypted uri, ends in
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> loader.readSampleGroups(
                json("[{\"samples\":[{\"name\":\"s\",\"uri\":\"" + encryptedToneAddress() + "\",\"subtitle_uri\":\"" + tone + "\"}]}]"), groups));
    }

    private static String encryptedToneAddress() throws Exception {
        // The path is relative to the working directory, so the test must run from the directory
        // that holds stubs; the first sample's uri is read as stored, still encrypted.
        return new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/lista3.json"))))
                .getJSONObject(0).getJSONArray("samples").getJSONObject(0).getString("uri");
    }

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }
}
