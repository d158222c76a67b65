/*
 * Plain holder of the views of one digital coupon; it looks nothing up itself, so whoever creates
 * it passes in every view already found, and all fields stay final.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one digital coupon (fragment_digital_coupon): its card and image, name, optional
 * description card and the avail button.
 */
public final class DigitalCouponBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton avail;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView description;
    @NonNull
    public final MaterialCardView descriptionCard;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;

    /**
     * After root the parameters follow the field names alphabetically; card and descriptionCard
     * share a type, as do description and name, so swapping either pair still compiles.
     */
    public DigitalCouponBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton avail, @NonNull MaterialCardView card,
            @NonNull TextView description, @NonNull MaterialCardView descriptionCard, @NonNull ImageView image,
            @NonNull TextView name) {
        this.root = root;
        this.avail = avail;
        this.card = card;
        this.description = description;
        this.descriptionCard = descriptionCard;
        this.image = image;
        this.name = name;
    }
}
