package util;

import android.app.Activity;

/** The app-integrity check of {@link SecurityUtil}, under the name the stream list calls. */
public class AppGuard {

    public static void check(Activity activity) {
        SecurityUtil.verify(activity);
    }
}
