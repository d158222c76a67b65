/*
 * Holds direct references to the views of the notification list: an empty-state block with two
 * texts, a load-more progress bar and the list itself. The constructor only stores what it is
 * given and looks nothing up, so the caller must pass every view from the same inflated hierarchy.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the notification list (fragment_notifications); its root CoordinatorLayout is also
 * the snackbar's anchor.
 */
public final class NotificationsBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final ProgressBar loadMoreProgressbar;
    @NonNull
    public final RecyclerView rvNotif;
    @NonNull
    public final TextView tvNoNotif;
    @NonNull
    public final TextView tvNoNotifDesc;

    /**
     * Both CoordinatorLayout parameters have the same type, so swapping rootView and
     * coordinatorLayout still compiles. Callers must pass the arguments in the declared order.
     */
    public NotificationsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar loadMoreProgressbar, @NonNull RecyclerView rvNotif,
            @NonNull TextView tvNoNotif, @NonNull TextView tvNoNotifDesc) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.layoutEmpty = layoutEmpty;
        this.loadMoreProgressbar = loadMoreProgressbar;
        this.rvNotif = rvNotif;
        this.tvNoNotif = tvNoNotif;
        this.tvNoNotifDesc = tvNoNotifDesc;
    }
}
