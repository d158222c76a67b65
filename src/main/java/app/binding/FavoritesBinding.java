/*
 * View binding of the favourites screen: bind looks up each required child view by id in a fixed
 * order, stops at the first missing one, and otherwise builds the holder from the found views.
 * inflate always inflates unattached and adds the root itself when asked, so bind sees the
 * layout's own root. That root must be a ConstraintLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * Holds the bound views of the favourites screen (fragment_favorites): the search field, the list,
 * its loading placeholder and the empty and no-match messages.
 */
public final class FavoritesBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to search_favorites, the search text field.
     */
    @NonNull
    public final EditText label;

    /**
     * Bound to favorites_list, the swipe-menu list.
     */
    @NonNull
    public final SwipeMenuRecyclerView thumbnail;

    /**
     * Bound to favorites_shimmer, the loading placeholder.
     */
    @NonNull
    public final ShimmerFrameLayout subtitle;

    /**
     * Bound to loading_overlay, a plain View.
     */
    @NonNull
    public final View divider;

    /**
     * Bound to empty_layout, the empty-state container.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Bound to empty_text, the empty-state message.
     */
    @NonNull
    public final AppCompatTextView progress;

    /**
     * Bound to no_match_text, shown for a search with no match.
     */
    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final View blocker;

    private FavoritesBinding(@NonNull ConstraintLayout root,
            @NonNull EditText label,
            @NonNull SwipeMenuRecyclerView thumbnail,
            @NonNull ShimmerFrameLayout subtitle,
            @NonNull View divider,
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView progress,
            @NonNull AppCompatTextView footer,
            @NonNull View blocker) {
        this.root = root;
        this.label = label;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.divider = divider;
        this.container = container;
        this.progress = progress;
        this.footer = footer;
        this.blocker = blocker;
    }

    @NonNull
    public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned root as the layout's own root instead of
        // the parent; when attaching, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static FavoritesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when break leaves the labelled block, id still
        // names the view that was not found.
        missingId: {
            id = R.id.search_favorites;
            EditText label = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.favorites_list;
            SwipeMenuRecyclerView thumbnail = (SwipeMenuRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.favorites_shimmer;
            ShimmerFrameLayout subtitle = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.loading_overlay;
            // The cast to View accepts any view type found under this id.
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.empty_text;
            AppCompatTextView progress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.no_match_text;
            AppCompatTextView footer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.blocker;
            View blocker = (View) ViewBindings.findChildViewById(rootView, id);
            if (blocker == null) {
                break missingId;
            }
            // All eight child views were found; the cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new FavoritesBinding((ConstraintLayout) rootView, label, thumbnail, subtitle, divider, container, progress, footer, blocker);
        }
        // Reached only by a break; getResourceName turns the int id into its package:type/name
        // form, so a missing empty_text gives a message ending in id/empty_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
