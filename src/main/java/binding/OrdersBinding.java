/*
 * ViewBinding for the orders layout. bind looks up each child by id under the given root and
 * throws at once if one is missing, so this class and the layout must list the same ids. The root
 * must be a ConstraintLayout because bind casts it. Once built, every field is final and non-null,
 * so callers read views without lookups or null checks.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lahza.app.R;

/**
 * Binding for the order history screen (fragment_orders): the sort card, the refreshable list and
 * the empty state with its way back to the menu.
 */
public final class OrdersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView sortCard;

    @NonNull
    public final ConstraintLayout sortContainer;

    @NonNull
    public final TextView sortLabel;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptySubtitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final MaterialButton goToMenuButton;

    /**
     * The constructor only assigns; bind is the path that checks each view exists.
     */
    public OrdersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView sortCard,
            @NonNull ConstraintLayout sortContainer, @NonNull TextView sortLabel,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTitle,
            @NonNull TextView emptySubtitle, @NonNull TextView emptyMessage,
            @NonNull MaterialButton goToMenuButton) {
        this.rootView = rootView;
        this.sortCard = sortCard;
        this.sortContainer = sortContainer;
        this.sortLabel = sortLabel;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.emptyMessage = emptyMessage;
        this.goToMenuButton = goToMenuButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrdersBinding bind(@NonNull View rootView) {
        // The arguments must follow the constructor's parameter order. The generic find takes each
        // type from its parameter, so a view of the wrong class under an id throws
        // ClassCastException here.
        return new OrdersBinding((ConstraintLayout) rootView, find(rootView, R.id.sort_card),
                find(rootView, R.id.sort_container), find(rootView, R.id.sort_label),
                find(rootView, R.id.swipe_refresh_layout), find(rootView, R.id.recycler_view),
                find(rootView, R.id.empty_layout), find(rootView, R.id.empty_title),
                find(rootView, R.id.empty_subtitle), find(rootView, R.id.empty_message),
                find(rootView, R.id.go_to_menu_button));
    }

    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches the whole subtree under rootView, not only its direct children.
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName returns the id's full name in package:type/entry form, so the
            // message names the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
