/*
 * Holds the promotion layout's views as final, non-null fields set once in the constructor. Unlike
 * OrdersBinding it has no bind method and no getRoot, so whoever creates it must find each view
 * and pass it in.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for one promotion (fragment_promotion): its image, name, description, rules and the
 * avail button.
 */
public final class PromotionBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton availButton;
    @NonNull
    public final TextView digitalDesc;
    @NonNull
    public final TextView digitalName;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ShimmerFrameLayout imageShimmer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView requirementsLabel;

    /**
     * Arguments are assigned in order with no checks, so the non-null contract rests on the
     * caller. Swapping digitalDesc and digitalName still compiles, because both are TextViews, and
     * silently swaps the name and the description.
     */
    public PromotionBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton availButton,
            @NonNull TextView digitalDesc, @NonNull TextView digitalName, @NonNull ImageView image,
            @NonNull ShimmerFrameLayout imageShimmer, @NonNull RecyclerView recyclerView,
            @NonNull TextView requirementsLabel) {
        this.root = root;
        this.availButton = availButton;
        this.digitalDesc = digitalDesc;
        this.digitalName = digitalName;
        this.image = image;
        this.imageShimmer = imageShimmer;
        this.recyclerView = recyclerView;
        this.requirementsLabel = requirementsLabel;
    }
}
