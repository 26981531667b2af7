package com.quatenex.android.multivision;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the tests: the stand-in of stubs/, a device that passes the checks, fresh app singletons. */
final class TestSupport {

    static final String DEVICE_ID = "robo-device-1";

    static void setUp() throws Exception {
        stubs.StandIn.start();
        stubs.StandIn.loadAccounts();
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ReflectionHelpers.setStaticField(session.SessionManager.class, "instance", null);
        ReflectionHelpers.setStaticField(util.AppConfig.class, "appName", null);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
