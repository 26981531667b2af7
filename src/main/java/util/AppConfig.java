package util;

/** Holds the app's name as the screens set it from their resources. */
public class AppConfig {

    private static String appName;

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }
}
