package util;

import android.app.Activity;

/** App-integrity check: finishes the activity when the installed app is not this app. */
public class SecurityUtil {

    private static final String PACKAGE_NAME = "com.quatenex.android.multivision";

    public static void verify(Activity activity) {
        String appName = AppConfig.getAppName();
        CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        if (!PACKAGE_NAME.equals(activity.getPackageName())
                || (appName != null && !appName.contentEquals(label))) {
            activity.finish();
        }
    }
}
