/*
 * Holds the popular-now views. The root stays private behind getRoot(), while the list and the
 * inner layout are public fields.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the bound views of the popular-now screen (fragment_popular_now): its grid of items.
 */
public final class PopularNowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * layout is a ConstraintLayout separate from the root; the caller passes in both.
     */
    @NonNull
    public final ConstraintLayout layout;

    public PopularNowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsList, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.layout = layout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
