/*
 * Stores the login session as keyed values in a private SharedPreferences file and rebuilds it on
 * request, through one lazily created instance. A login is written by saveUser(UserSession) and
 * the plan by saveUser(User). Both go into the same file, so logout clears both. isLoggedIn looks
 * only at the stored e-mail.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import model.User;
import model.UserSession;

/** Keeps the logged-in session in SharedPreferences, one instance for the app. */
public class SessionManager {

    private static final String PREFS_NAME = "session";
    private static SessionManager instance;

    private final SharedPreferences preferences;

    private SessionManager(Context context) {
        // The application context is used because the instance lives in a static field.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls create only one instance; later calls ignore their
     * context.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /** Saves the session of a login. */
    public void saveUser(UserSession session) {
        // putString with null removes that key, so saving a session with a null e-mail makes
        // isLoggedIn false; apply updates memory at once and writes to disk later.
        preferences.edit()
                .putString("username", session.getEmail())
                .putString("idv", session.getToken())
                .putString("deviceId", session.getDeviceId())
                .putString("model", session.getModel())
                .putString("accountCreated", session.getAccountCreated())
                .putString("accountExpires", session.getAccountExpires())
                .putString("phone", session.getPhone())
                .apply();
    }

    /** Saves the plan of the account status; the login stays as it is. */
    public void saveUser(User user) {
        // Overloads are chosen by static type: a UserSession held in a User variable ends up here,
        // and only its plan is saved.
        preferences.edit().putInt("plan", user.getPlan()).apply();
    }

    /** The saved session; empty before a login. */
    public User getUser() {
        // Each call returns a new UserSession typed as User; missing keys give null strings and
        // plan 0.
        UserSession session = new UserSession();
        session.setUsername(preferences.getString("username", null));
        session.setIdv(preferences.getString("idv", null));
        session.setDeviceId(preferences.getString("deviceId", null));
        session.setModel(preferences.getString("model", null));
        session.setAccountCreated(preferences.getString("accountCreated", null));
        session.setAccountExpires(preferences.getString("accountExpires", null));
        session.setPhone(preferences.getString("phone", null));
        session.setPlan(preferences.getInt("plan", 0));
        return session;
    }

    public boolean isLoggedIn() {
        return preferences.getString("username", null) != null;
    }

    public void logout() {
        // clear also removes the plan that saveUser(User) stored.
        preferences.edit().clear().apply();
    }
}
