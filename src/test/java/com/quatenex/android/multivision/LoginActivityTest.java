/*
 * Robolectric tests of the login screen, run against the HTTPS server that TestSupport.setUp
 * starts from stubs, with its accounts read again from the data file before each test. Most tests
 * fill the email and password fields, click the login button and then run the main looper with
 * TestSupport.idleUntil until a started activity, a toast or a dialog appears, since the answers
 * arrive on other threads. They check the saved session, field errors, failed logins, the
 * device-limit dialog and closing a device, forwarding of a logged-in user, and that screens
 * finish when Build.TAGS or the application label changes.
 */
package com.quatenex.android.multivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import java.util.Map;

import model.User;
import session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the session singleton and other static state so no login carries over between
        // tests, and reloads the accounts so devices added by earlier logins are gone.
        TestSupport.setUp();
    }

    /**
     * Each call builds a new login screen and returns right after the click, without running the
     * looper, so the caller decides what to wait for.
     */
    private LoginActivity submit(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.emailInput.setText(user);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void loginSavesTheSessionAndOpensTheStreamList() throws Exception {
        LoginActivity activity = submit("demo@example.com", "1234");
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(SampleChooserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        User user = SessionManager.getInstance(activity).getUser();
        assertEquals("demo@example.com", user.getEmail());
        assertEquals("101", user.getToken());
        // The device id is the ANDROID_ID that TestSupport.setUp writes into Settings.Secure.
        assertEquals(TestSupport.DEVICE_ID, ((model.UserSession) user).getDeviceId());
        assertEquals("2030-12-31", ((model.UserSession) user).getAccountExpires());
    }

    @Test
    public void invalidInputSetsTheFieldErrorAndSendsNothing() throws Exception {
        LoginActivity noEmail = submit("", "1234");
        assertEquals(noEmail.getString(R.string.email_error), noEmail.emailInput.getError().toString());
        LoginActivity noPassword = submit("demo@example.com", "");
        assertEquals(noPassword.getString(R.string.password_error), noPassword.passwordInput.getError().toString());
        LoginActivity shortPassword = submit("demo@example.com", "123");
        assertEquals(shortPassword.getString(R.string.password_error_less_than), shortPassword.passwordInput.getError().toString());

        // An always-true condition skips the wait loop and idles the main looper exactly once,
        // running anything posted before the checks that nothing was sent.
        TestSupport.idleUntil(() -> true);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(shortPassword).getNextStartedActivity());
        assertTrue(!SessionManager.getInstance(shortPassword).isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheToast() throws Exception {
        // The server's login answer is an empty body when the password does not match, and the
        // screen reports it with the toast checked below.
        LoginActivity activity = submit("demo@example.com", "9999");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("USUARIO o CONTRASE\u00d1A INCORRECTA"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An answer that is not JSON logs nobody in and leaves the screen running.
        Object account = ((Map<?, ?>) ReflectionHelpers.getStaticField(stubs.StandIn.class, "accounts")).get("demo@example.com");
        // The phone value goes unescaped into the tell field of the login answer, so a lone double
        // quote ends that JSON string early and the body no longer parses.
        ReflectionHelpers.setField(account, "phone", "\"");
        LoginActivity broken = submit("demo@example.com", "1234");
        // With no event to wait for, the looper is run for about three seconds so a late answer
        // would already have been handled before the checks.
        long end = System.currentTimeMillis() + 3000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(SessionManager.getInstance(broken).isLoggedIn());
        assertNull(shadowOf(broken).getNextStartedActivity());
    }

    @Test
    public void deviceLimitListsTheDevicesAndClosesOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.sessionsUrl = "https://api.streaming.example/sesiones?correo=";
        activity.deleteDeviceUrl = "https://api.streaming.example/eliminar";
        // The server refuses a new device once an account holds three, so this login opens the
        // dialog that lists them.
        activity.emailInput.setText("lleno@example.com");
        activity.passwordInput.setText("4321");
        activity.loginButton.performClick();
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // deviceList fills three fixed slots in the account's device order, each with an id and a
        // model; the dialog shows both prefixed with ID.
        assertEquals("ID: dev-b", ((TextView) dialog.findViewById(R.id.tvDevice2)).getText().toString());
        assertEquals("ID: Moto", ((TextView) dialog.findViewById(R.id.tvMode3)).getText().toString());
        // The first slot's button sends the close request for dev-a; the server removes that id
        // from whichever account holds it.
        dialog.findViewById(R.id.btDevice1).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("SE CERRO LA CUENTA DEL ID: dev-a", ShadowToast.getTextOfLatestToast());

        // The freed place lets this device in.
        activity.loginButton.performClick();
        // With two devices left, the second click adds this one and starts the stream list.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(SessionManager.getInstance(activity).isLoggedIn());
    }

    @Test
    public void closingADeviceReportsAnEmptyAnswerAndANetworkError() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.device1Id = "no-such-device";
        activity.showDeviceDialog();
        // No account holds this id, so closeDevice answers an empty body, which the screen reports
        // as the could-not-close toast.
        activity.closeAccount("https://api.streaming.example/eliminar", "no-such-device");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("NO SE PUDO CERRAR SU CUENTA.", ShadowToast.getTextOfLatestToast());

        // Clearing the toast makes the wait below stop only on the new one.
        ShadowToast.reset();
        // Here the request itself fails, which leads to a toast containing Error rather than the
        // empty-answer message.
        activity.closeAccount("https://unreachable.example/eliminar", "dev-a");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Error"));
    }

    @Test
    public void aLoggedInUserIsForwardedToTheStreamList() throws Exception {
        TestSupport.logIn("demo@example.com", "1234");
        // The session saved by logIn makes a new login screen start the stream list during setup,
        // with no click.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(SampleChooserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedChecksFinishEveryScreen() throws Exception {
        // A device flagged after the login screen opened sends no login.
        LoginActivity open = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // TAGS changes only after the screen has opened, so the check that runs on the click is
        // what finishes it.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        open.emailInput.setText("demo@example.com");
        open.passwordInput.setText("1234");
        open.loginButton.performClick();
        long end = System.currentTimeMillis() + 3000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(open.isFinishing());
        assertFalse(SessionManager.getInstance(open).isLoggedIn());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");

        SampleChooserActivity list = TestSupport.logIn("demo@example.com", "1234");
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(SampleChooserActivity.class, list.getIntent()).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PlayerActivity.class).create().get().isFinishing());

        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        // A different application label, with TAGS restored, also finishes a new login screen.
        RuntimeEnvironment.getApplication().getApplicationInfo().nonLocalizedLabel = "Otra app";
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }
}
