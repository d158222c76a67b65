/*
 * Groups the views of one menu item card into final fields. There is no bind or inflate here:
 * whoever creates an instance must find all thirteen views and pass them to the constructor. The
 * constructor stores them as given without any check, so the NonNull annotations hold only as far
 * as the caller keeps them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixravel.views.SlantedTextView;

/**
 * Holds the bound views of a menu item's card in a category (item_menu_item_new).
 */
public final class ItemMenuItemNewBinding {
    /**
     * Kept private so the card is reached only through getRoot, which returns it typed as CardView
     * rather than a plain View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton addToBag;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView discountIndicator;

    @NonNull
    public final FrameLayout favoriteCard;

    @NonNull
    public final RelativeLayout favoriteContainer;

    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatImageView imageItem;

    @NonNull
    public final AppCompatTextView itemDescription;

    @NonNull
    public final AppCompatTextView itemName;

    @NonNull
    public final AppCompatTextView itemPrice;

    @NonNull
    public final AppCompatTextView oldPrice;

    @NonNull
    public final SlantedTextView stvSoldout;

    /**
     * Several parameters share a type: four AppCompatTextViews and two AppCompatImageViews.
     * Swapping two of them still compiles but binds the wrong view, so the argument order must
     * follow this list exactly.
     */
    public ItemMenuItemNewBinding(@NonNull CardView rootView, @NonNull AppCompatButton addToBag,
            @NonNull ConstraintLayout container, @NonNull ImageView discountIndicator,
            @NonNull FrameLayout favoriteCard, @NonNull RelativeLayout favoriteContainer,
            @NonNull AppCompatImageView favoriteIcon, @NonNull AppCompatImageView imageItem,
            @NonNull AppCompatTextView itemDescription, @NonNull AppCompatTextView itemName,
            @NonNull AppCompatTextView itemPrice, @NonNull AppCompatTextView oldPrice,
            @NonNull SlantedTextView stvSoldout) {
        this.rootView = rootView;
        this.addToBag = addToBag;
        this.container = container;
        this.discountIndicator = discountIndicator;
        this.favoriteCard = favoriteCard;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.imageItem = imageItem;
        this.itemDescription = itemDescription;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.oldPrice = oldPrice;
        this.stvSoldout = stvSoldout;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
