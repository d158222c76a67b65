/*
 * One click handler for several MainActivity controls, chosen by the type passed at construction.
 * Types 0 and 2 close the drawer and launch AuthActivity through authLauncher, for sign in or
 * guest mode. Types 1 and 3 clear the notification badge and open notifications. Any other value
 * opens the concept's YouTube link.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.main.MainActivity;

import app.core.AppCache;

public final class MainClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // For example, new MainClickListener(activity, 7) falls to default and opens the YouTube
        // link.
        switch (type) {
            case 0: {
                // Sign in
                activity.binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(activity, AuthActivity.class);
                // Exactly one of sign_in and guest is true, while curbside and checkout are always
                // false from this listener.
                intent.putExtra("sign_in", true);
                intent.putExtra("guest", false);
                intent.putExtra("curbside", false);
                intent.putExtra("checkout", false);
                activity.authLauncher.launch(intent);
                return;
            }
            case 1: {
                // Type 1 does nothing unless the concept enables the notification center, whereas
                // type 3 skips this check.
                if (AppCache.getInstance().getConcept().isNotificationCenterEnabled()) {
                    // Zeroing the count together with clearing and hiding the badge keeps the
                    // stored count and the visible badge in step.
                    activity.notificationCount = 0;
                    activity.binding.toolbar.notificationBadge.setText(null);
                    activity.binding.toolbar.notificationBadge.setVisibility(View.GONE);
                    activity.openNotifications();
                }
                return;
            }
            case 2: {
                // Continue as guest
                activity.binding.drawerLayout.closeDrawers();
                Intent intent = new Intent(activity, AuthActivity.class);
                intent.putExtra("sign_in", false);
                intent.putExtra("guest", true);
                intent.putExtra("curbside", false);
                intent.putExtra("checkout", false);
                activity.authLauncher.launch(intent);
                return;
            }
            case 3: {
                activity.notificationCount = 0;
                activity.binding.toolbar.notificationBadge.setText(null);
                activity.binding.toolbar.notificationBadge.setVisibility(View.GONE);
                // Unlike type 1, type 3 also closes the drawer before opening notifications.
                activity.binding.drawerLayout.closeDrawers();
                activity.openNotifications();
                return;
            }
            default: {
                activity.openLink(AppCache.getInstance().getConcept().getYoutubeLink());
                return;
            }
        }
    }
}
