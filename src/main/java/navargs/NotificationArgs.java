/*
 * Carries the id of the notification a screen shows. fromBundle fails fast when the
 * "notification_id" key is absent instead of building arguments with no id.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of one notification's screen: the notification's id.
 */
public final class NotificationArgs implements NavArgs {
    public final String notificationId;

    public NotificationArgs(String notificationId) {
        this.notificationId = notificationId;
    }

    @NonNull
    public static NotificationArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(NotificationArgs.class.getClassLoader());
        // A key that is present with a null value still passes this check and yields a null
        // notificationId.
        if (!bundle.containsKey("notification_id")) {
            throw new IllegalArgumentException("Required argument \"notification_id\" is missing and does not have an android:defaultValue");
        }
        return new NotificationArgs(bundle.getString("notification_id"));
    }
}
