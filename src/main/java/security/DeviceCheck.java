package security;

import android.content.Context;

/** The compromised-device check of {@link DeviceChecker}, under the name the stream list calls. */
public class DeviceCheck {

    public static boolean isBlocked(Context context) {
        return DeviceChecker.isCompromised(context);
    }
}
