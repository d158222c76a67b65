/*
 * Binds the drawer's side menu. bind makes eleven direct lookups by id, for the logo, two
 * MaterialButtons and eight TextViews, and then binds the included language selector through its
 * own binding. The lookups run in a fixed order and stop at the first missing id, throwing a
 * NullPointerException named after it. Only when all of them succeed does bind cast the root to
 * LinearLayout and build the instance.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

/**
 * Binding for the drawer's side menu: the logo, the sign-in and guest buttons, the account,
 * notifications, video, calories, feedback, countries and brands rows, the version line and the
 * language selector.
 */
public final class SideMenuBinding {
    /**
     * Cast from the view passed to bind. It must be a LinearLayout, or bind throws
     * ClassCastException after every lookup has already passed.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final MaterialButton signInButton;

    @NonNull
    public final MaterialButton guestButton;

    @NonNull
    public final TextView notificationsButton;

    @NonNull
    public final TextView youtubeButton;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView caloriesButton;

    @NonNull
    public final TextView feedbackButton;

    @NonNull
    public final TextView countriesButton;

    @NonNull
    public final TextView accountButton;

    @NonNull
    public final TextView brandsButton;

    /**
     * A binding, not a view: it wraps the view found at id language and is built by
     * LanguageSelectorBinding.bind.
     */
    @NonNull
    public final LanguageSelectorBinding languageSelector;

    public SideMenuBinding(@NonNull LinearLayout root, @NonNull ImageView logo,
            @NonNull MaterialButton signInButton, @NonNull MaterialButton guestButton,
            @NonNull TextView notificationsButton, @NonNull TextView youtubeButton,
            @NonNull TextView versionText, @NonNull TextView caloriesButton,
            @NonNull TextView feedbackButton, @NonNull TextView countriesButton,
            @NonNull TextView accountButton, @NonNull TextView brandsButton,
            @NonNull LanguageSelectorBinding languageSelector) {
        this.root = root;
        this.logo = logo;
        this.signInButton = signInButton;
        this.guestButton = guestButton;
        this.notificationsButton = notificationsButton;
        this.youtubeButton = youtubeButton;
        this.versionText = versionText;
        this.caloriesButton = caloriesButton;
        this.feedbackButton = feedbackButton;
        this.countriesButton = countriesButton;
        this.accountButton = accountButton;
        this.brandsButton = brandsButton;
        this.languageSelector = languageSelector;
    }

    /**
     * Throws NullPointerException naming the first required child that cannot be found.
     */
    @NonNull
    public static SideMenuBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order, not the field order. When several views are missing, the
        // message names the earliest here, for example side_menu_logo before side_menu_brands.
        missingId: {
            id = R.id.side_menu_logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.side_menu_sign_in;
            MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.side_menu_guest;
            MaterialButton guestButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (guestButton == null) {
                break missingId;
            }

            id = R.id.side_menu_notifications;
            TextView notificationsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.side_menu_youtube;
            TextView youtubeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (youtubeButton == null) {
                break missingId;
            }

            id = R.id.side_menu_version;
            TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.side_menu_calories;
            TextView caloriesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesButton == null) {
                break missingId;
            }

            id = R.id.side_menu_feedback;
            TextView feedbackButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.side_menu_countries;
            TextView countriesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countriesButton == null) {
                break missingId;
            }

            id = R.id.side_menu_account;
            TextView accountButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountButton == null) {
                break missingId;
            }

            id = R.id.side_menu_brands;
            TextView brandsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brandsButton == null) {
                break missingId;
            }

            id = R.id.language;
            // Found as a plain View because it is handed to LanguageSelectorBinding.bind rather
            // than stored; this method checks only that a view exists at id language.
            View language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }
            // Runs only after all eleven direct lookups have passed. Anything this nested bind
            // throws passes straight out of this method, without the Missing required view message
            // built below.
            LanguageSelectorBinding languageSelector = LanguageSelectorBinding.bind(language);

            return new SideMenuBinding((LinearLayout) rootView, logo, signInButton, guestButton,
                    notificationsButton, youtubeButton, versionText, caloriesButton, feedbackButton, countriesButton,
                    accountButton, brandsButton, languageSelector);
        }
        // id still holds the last id tried, which is the missing one, since every break follows
        // its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
