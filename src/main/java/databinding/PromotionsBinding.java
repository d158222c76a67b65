/*
 * Holds the promotions screen's seven views as public, final, non-null fields, assigned once in
 * the constructor in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the promotions list (fragment_promotions): the loading blocker and shimmer, the
 * empty state and the campaign list.
 */
public final class PromotionsBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The blocker is typed as a plain View, so only View members are available on it without a
     * cast.
     */
    @NonNull
    public final View blocker;
    /**
     * The empty state comes in three parts: its container and two texts, a title and a
     * description.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final AppCompatTextView emptyTextDesc;
    /**
     * The shimmer and the list are separate views, so loading content and loaded content can be
     * toggled independently.
     */
    @NonNull
    public final ShimmerFrameLayout promotionShimmer;
    @NonNull
    public final RecyclerView recyclerView;

    public PromotionsBinding(@NonNull ConstraintLayout root, @NonNull View blocker, @NonNull LinearLayout emptyLayout,
            @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView emptyTextDesc,
            @NonNull ShimmerFrameLayout promotionShimmer, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.blocker = blocker;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyTextDesc = emptyTextDesc;
        this.promotionShimmer = promotionShimmer;
        this.recyclerView = recyclerView;
    }
}
