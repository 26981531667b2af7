package util;

/** The app's name holder of {@link AppConfig}, under the name the stream list calls. */
public class AppInfo {

    public static void setApplicationName(String name) {
        AppConfig.setAppName(name);
    }
}
