/*
 * Binds a toolbar layout. bind looks up a fixed sequence of child ids, casts each to its field's
 * type, stops at the first missing one, and uses the root itself as the Toolbar. The constructor
 * stores each view once under its main name and, for eight of them, again under an alias, so both
 * names refer to the same view. ScreenBinding and HeaderBinding call bind on their toolbar child.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

public final class ToolbarBinding {
    /**
     * toolbar is not looked up by id; bind fills it with the root view itself.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Several field names differ from their ids: actionButton comes from action, backButton from
     * back, closeButton from close, customActionButton from custom_action and menuButton from
     * menu.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton backButton;

    /**
     * cartLayout, cartIcon and cartQuantity come from the ids cart, cart_icon and cart_quantity.
     * The icon and quantity are separate lookups from the root, not read from inside cartLayout.
     */
    @NonNull
    public final ConstraintLayout cartLayout;

    @NonNull
    public final AppCompatImageView cartIcon;

    @NonNull
    public final TextView cartQuantity;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton customActionButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    /**
     * notifLayout, notifCounter and notificationIcon come from notif, notif_counter and
     * notification_icon.
     */
    @NonNull
    public final ConstraintLayout notifLayout;

    @NonNull
    public final TextView notifCounter;

    @NonNull
    public final AppCompatImageView notificationIcon;

    /**
     * scheduleLayout and scheduleIcon come from the ids schedule and schedule_icon.
     */
    @NonNull
    public final ConstraintLayout scheduleLayout;

    @NonNull
    public final AppCompatImageView scheduleIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topLogo;

    /**
     * viewOnlyLabel, viewOnlyLayout and topLogo use camel-case ids, while whatsappLayout comes
     * from whatsapp.
     */
    @NonNull
    public final TextView viewOnlyLabel;

    @NonNull
    public final LinearLayout viewOnlyLayout;

    @NonNull
    public final ConstraintLayout whatsappLayout;

    // The screens reach some of these views under other names: the back button, the cart and the
    // notification bell by their ids, the schedule control as the advance-order one, the bell's
    // counter as the notification badge, the WhatsApp ribbon as its button and the menu button as
    // the navigation button. Each pair holds the same view.
    @NonNull
    public final MaterialButton back;

    @NonNull
    public final ConstraintLayout cart;

    @NonNull
    public final ConstraintLayout notif;

    @NonNull
    public final ConstraintLayout advanceOrderLayout;

    @NonNull
    public final AppCompatImageView advanceOrderButton;

    @NonNull
    public final TextView notificationBadge;

    @NonNull
    public final ConstraintLayout whatsAppButton;

    @NonNull
    public final AppCompatImageButton navigationButton;

    /**
     * Takes only the primary views. The eight alias fields are copied at the end from backButton,
     * cartLayout, notifLayout, scheduleLayout, scheduleIcon, notifCounter, whatsappLayout and
     * menuButton. Because all fields are final, an alias and its primary field can never come to
     * hold different views.
     */
    public ToolbarBinding(@NonNull Toolbar toolbar, @NonNull MaterialButton actionButton,
            @NonNull MaterialButton backButton, @NonNull ConstraintLayout cartLayout,
            @NonNull AppCompatImageView cartIcon, @NonNull TextView cartQuantity,
            @NonNull MaterialButton closeButton, @NonNull MaterialButton customActionButton,
            @NonNull AppCompatImageButton menuButton, @NonNull ConstraintLayout notifLayout,
            @NonNull TextView notifCounter, @NonNull AppCompatImageView notificationIcon,
            @NonNull ConstraintLayout scheduleLayout, @NonNull AppCompatImageView scheduleIcon,
            @NonNull TextView titleText, @NonNull ImageView topLogo,
            @NonNull TextView viewOnlyLabel, @NonNull LinearLayout viewOnlyLayout,
            @NonNull ConstraintLayout whatsappLayout) {
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.cartLayout = cartLayout;
        this.cartIcon = cartIcon;
        this.cartQuantity = cartQuantity;
        this.closeButton = closeButton;
        this.customActionButton = customActionButton;
        this.menuButton = menuButton;
        this.notifLayout = notifLayout;
        this.notifCounter = notifCounter;
        this.notificationIcon = notificationIcon;
        this.scheduleLayout = scheduleLayout;
        this.scheduleIcon = scheduleIcon;
        this.titleText = titleText;
        this.topLogo = topLogo;
        this.viewOnlyLabel = viewOnlyLabel;
        this.viewOnlyLayout = viewOnlyLayout;
        this.whatsappLayout = whatsappLayout;
        this.back = backButton;
        this.cart = cartLayout;
        this.notif = notifLayout;
        this.advanceOrderLayout = scheduleLayout;
        this.advanceOrderButton = scheduleIcon;
        this.notificationBadge = notifCounter;
        this.whatsAppButton = whatsappLayout;
        this.navigationButton = menuButton;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Each lookup sets id first, so after a break id names the missing view. Example: with
        // every child present except viewOnlyLabel, id is R.id.viewOnlyLabel and the message names
        // it, and nothing is returned even though the other views were found.
        missingId: {
            id = R.id.action;
            // findChildViewById searches below the root, so the root itself never matches an id
            // here. A view found under an id but of another class throws ClassCastException at the
            // cast.
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.back;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cart;
            ConstraintLayout cartLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cartLayout == null) {
                break missingId;
            }

            id = R.id.cart_icon;
            AppCompatImageView cartIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cartIcon == null) {
                break missingId;
            }

            id = R.id.cart_quantity;
            TextView cartQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cartQuantity == null) {
                break missingId;
            }

            id = R.id.close;
            MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.custom_action;
            MaterialButton customActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (customActionButton == null) {
                break missingId;
            }

            id = R.id.menu;
            // menu must be an AppCompatImageButton, not a MaterialButton like the other buttons.
            AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.notif;
            ConstraintLayout notifLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (notifLayout == null) {
                break missingId;
            }

            id = R.id.notif_counter;
            TextView notifCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notifCounter == null) {
                break missingId;
            }

            id = R.id.notification_icon;
            AppCompatImageView notificationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = R.id.schedule;
            ConstraintLayout scheduleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scheduleLayout == null) {
                break missingId;
            }

            id = R.id.schedule_icon;
            AppCompatImageView scheduleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleIcon == null) {
                break missingId;
            }

            // This id comes from the com.garvatro R class, not the app's, so the layout must use
            // that library's title id.
            id = com.garvatro.R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to Toolbar only here, after the title lookup. A root of another
            // class that lacks an earlier id therefore fails with the NullPointerException, not
            // the ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            // topLogo is bound as a plain ImageView, so subclasses such as AppCompatImageView also
            // fit. cartIcon and scheduleIcon, by contrast, must be AppCompatImageView.
            id = R.id.topLogo;
            ImageView topLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topLogo == null) {
                break missingId;
            }

            id = R.id.viewOnlyLabel;
            TextView viewOnlyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewOnlyLabel == null) {
                break missingId;
            }

            id = R.id.viewOnlyLayout;
            LinearLayout viewOnlyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewOnlyLayout == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            ConstraintLayout whatsappLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (whatsappLayout == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the lookup order:
            // toolbar comes first here, though it is cast partway through the lookups.
            return new ToolbarBinding(toolbar, actionButton, backButton, cartLayout,
                    cartIcon, cartQuantity, closeButton, customActionButton, menuButton,
                    notifLayout, notifCounter, notificationIcon, scheduleLayout, scheduleIcon,
                    titleText, topLogo, viewOnlyLabel, viewOnlyLayout, whatsappLayout);
        }
        // Reached only by a break. getResourceName turns the id of the failed lookup into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
