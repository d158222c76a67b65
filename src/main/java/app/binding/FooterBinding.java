/*
 * Holds the views of a footer that comes in two layout variants, one rooted in a CoordinatorLayout
 * and one in a LinearLayoutCompat. Each constructor stores its arguments in the shared fields,
 * which are typed broadly (ViewGroup, View) so they can take either variant's views.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FooterBinding {
    // Both layout variants fill the same fields.
    @NonNull
    public final ViewGroup root;
    @NonNull public final View divider;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final View badge;
    @NonNull public final TextView countText;

    /**
     * Coordinator variant: the divider must itself be a CoordinatorLayout and the badge an
     * ImageView, and the badge is the third argument, ahead of the two texts.
     */
    public FooterBinding(@NonNull CoordinatorLayout root,
                         @NonNull CoordinatorLayout divider,
                         @NonNull ImageView badge,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull TextView countText) {
        this.root = root;
        this.divider = divider;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    /**
     * Linear variant: the badge is any View and is the fifth argument, after the title and
     * subtitle, so a call cannot reuse the other constructor's argument order.
     */
    public FooterBinding(@NonNull LinearLayoutCompat root,
                         @NonNull View divider,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull View badge,
                         @NonNull TextView countText) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
        this.countText = countText;
    }
}
