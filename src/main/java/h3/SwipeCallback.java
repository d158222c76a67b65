/*
 * Routes a tap on a swiped row's uncovered option to the owner stored at construction. kind
 * decides how owner is cast, and every kind, listed or not, takes the notification path.
 */
package h3;

import com.ixravel.notification.views.NotificationsFragment;
import com.lahza.app.R;

import pj.SwipeHelper;

/**
 * Taps on a list row's uncovered options. Kind 16: the notification list's delete option deletes
 * that row's notification.
 */
public final class SwipeCallback implements SwipeHelper.OnSwipeOptionsClickListener {
    public final Object owner;
    public final int kind;

    public SwipeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSwipeOptionClicked(int viewId, int adapterPosition) {
        switch (kind) {
            case 16:
            default:
                NotificationsFragment fragment = (NotificationsFragment) owner;
                // Only the delete option acts, and only once the fragment has a presenter. The
                // loading dialog is shown before the presenter is asked to delete the row at
                // adapterPosition.
                if (viewId == R.id.clDelete && fragment.presenter != null) {
                    fragment.showLoadingDialog();
                    fragment.presenter.deleteNotification(adapterPosition);
                }
        }
    }
}
