package com.quatenex.android.multivision;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.exoplayer2.offline.DownloadService;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the tests: the stand-in of stubs/, a device that passes the checks, fresh app singletons. */
final class TestSupport {

    static final String DEVICE_ID = "robo-device-1";

    static void setUp() throws Exception {
        stubs.StandIn.start();
        stubs.StandIn.loadAccounts();
        // Android creates the manifest's providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ReflectionHelpers.setStaticField(session.SessionManager.class, "instance", null);
        ReflectionHelpers.setStaticField(util.AppConfig.class, "appName", null);
        ReflectionHelpers.setStaticField(util.DownloadUtil.class, "downloadManager", null);
        ReflectionHelpers.setStaticField(util.PlayerUtil.class, "downloadTracker", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(DownloadService.class, "downloadManagerHelpers")).clear();
    }

    /** Logs in through the login screen, as a user would, and opens the stream list it starts. */
    static SampleChooserActivity logIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        SampleChooserActivity list = Robolectric.buildActivity(SampleChooserActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        idleUntil(() -> list.adapter.getGroupCount() > 0);
        return list;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
