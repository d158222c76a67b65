/*
 * Bundles the views of one campaign card into final fields that the constructor sets once. Nothing
 * here looks views up: the caller passes every view in, and the constructor stores each one
 * without checking it. A wrong or reused view therefore shows up only when the field is later
 * used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one campaign card of the promotions list (item_promotions): the name is the
 * subtitle, the description the header.
 */
public final class ItemPromotionsBinding {
    /**
     * An instance field fixed at 0 for every object, since it is final with an initializer and the
     * constructor never sets it.
     */
    public final int bindingType = 0;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView orderTypeImage;
    @NonNull
    public final TextView orderType;
    @NonNull
    public final LinearLayout orderTypeRequirements;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout timeRequirements;

    /**
     * Eleven parameters, three of them TextViews and two ImageViews, so the argument order alone
     * decides which view lands in which field.
     */
    public ItemPromotionsBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
            @NonNull TextView descText, @NonNull ImageView image, @NonNull TextView nameText, @NonNull View divider,
            @NonNull ImageView orderTypeImage, @NonNull TextView orderType, @NonNull LinearLayout orderTypeRequirements,
            @NonNull ProgressBar progress, @NonNull LinearLayout timeRequirements) {
        this.root = root;
        this.card = card;
        this.header = descText;
        this.image = image;
        this.subtitle = nameText;
        this.divider = divider;
        this.orderTypeImage = orderTypeImage;
        this.orderType = orderType;
        this.orderTypeRequirements = orderTypeRequirements;
        this.progress = progress;
        this.timeRequirements = timeRequirements;
    }
}
