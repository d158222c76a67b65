/*
 * Plain holder of the upsell screen's views; it does no lookups, so every view arrives through the
 * constructor already found, and the fields stay fixed for the binding's life.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the upsell screen (fragment_upsell), filled by UpsellFragment.onCreateView.
 */
public final class FragmentUpsellBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton placeOrder;

    @NonNull
    public final AppCompatTextView totalLabel;

    @NonNull
    public final AppCompatTextView totalPrice;

    @NonNull
    public final AppCompatTextView totalVatLabel;

    /**
     * The binding sets no adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView upsellList;

    @NonNull
    public final AppCompatTextView upsellSubTitle;

    @NonNull
    public final AppCompatTextView upsellTitle;

    /**
     * Five parameters are AppCompatTextView, so two passed in the wrong order still compile; their
     * order is totalLabel, totalPrice, totalVatLabel, then after the list upsellSubTitle and
     * upsellTitle.
     */
    public FragmentUpsellBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton placeOrder,
            @NonNull AppCompatTextView totalLabel, @NonNull AppCompatTextView totalPrice,
            @NonNull AppCompatTextView totalVatLabel, @NonNull RecyclerView upsellList,
            @NonNull AppCompatTextView upsellSubTitle, @NonNull AppCompatTextView upsellTitle) {
        this.root = root;
        this.placeOrder = placeOrder;
        this.totalLabel = totalLabel;
        this.totalPrice = totalPrice;
        this.totalVatLabel = totalVatLabel;
        this.upsellList = upsellList;
        this.upsellSubTitle = upsellSubTitle;
        this.upsellTitle = upsellTitle;
    }
}
