/*
 * Groups the views of one promotion row in the cart so a row holder can reach them through named
 * fields. bind looks up each child of the row by id in a fixed order and casts it to the widget
 * type the row uses. It returns a binding only when all nine are found; otherwise it throws for
 * the first missing id. The row's root is kept as a plain View, so any layout root works.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;

/**
 * Binding of the cart's promotion item row (cart_promo_item): the promotion's image, name,
 * details, price, quantity, its edit and remove buttons and its notes.
 */
public final class PromoItemBinding {
    @NonNull
    public final View root;

    /**
     * Kept as a plain View, as is promotionNotesLayout, so bind accepts whatever widget the layout
     * uses here without a cast.
     */
    @NonNull
    public final View promotionAction;

    @NonNull
    public final TextView promotionDetails;

    @NonNull
    public final FloatingActionButton promotionEdit;

    @NonNull
    public final ImageView promotionImage;

    @NonNull
    public final TextView promotionName;

    @NonNull
    public final EditText promotionNotes;

    @NonNull
    public final View promotionNotesLayout;

    @NonNull
    public final TextView promotionPrice;

    @NonNull
    public final TextView promotionQuantity;

    public PromoItemBinding(@NonNull View root, @NonNull View promotionAction,
            @NonNull TextView promotionDetails, @NonNull FloatingActionButton promotionEdit,
            @NonNull ImageView promotionImage, @NonNull TextView promotionName,
            @NonNull EditText promotionNotes, @NonNull View promotionNotesLayout,
            @NonNull TextView promotionPrice, @NonNull TextView promotionQuantity) {
        this.root = root;
        this.promotionAction = promotionAction;
        this.promotionDetails = promotionDetails;
        this.promotionEdit = promotionEdit;
        this.promotionImage = promotionImage;
        this.promotionName = promotionName;
        this.promotionNotes = promotionNotes;
        this.promotionNotesLayout = promotionNotesLayout;
        this.promotionPrice = promotionPrice;
        this.promotionQuantity = promotionQuantity;
    }

    /**
     * Throws NullPointerException naming the first child that cannot be found.
     */
    @NonNull
    public static PromoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup. A break leaves id on the first missing view
        // in this order (action, details, edit, image, name, notes, notes layout, price,
        // quantity), and that is the one the message names.
        missingId: {
            id = R.id.promotion_action;
            View promotionAction = ViewBindings.findChildViewById(rootView, id);
            if (promotionAction == null) {
                break missingId;
            }
            id = R.id.promotion_details;
            TextView promotionDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionDetails == null) {
                break missingId;
            }
            id = R.id.promotion_edit;
            // If a view with this id exists but is not a FloatingActionButton, the cast throws
            // ClassCastException instead of the missing-view NullPointerException; the same holds
            // for every cast in this method.
            FloatingActionButton promotionEdit = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (promotionEdit == null) {
                break missingId;
            }
            id = R.id.promotion_image;
            ImageView promotionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (promotionImage == null) {
                break missingId;
            }
            id = R.id.promotion_name;
            TextView promotionName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionName == null) {
                break missingId;
            }
            id = R.id.promotion_notes;
            EditText promotionNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (promotionNotes == null) {
                break missingId;
            }
            id = R.id.promotion_notes_layout;
            View promotionNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (promotionNotesLayout == null) {
                break missingId;
            }
            id = R.id.promotion_price;
            TextView promotionPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionPrice == null) {
                break missingId;
            }
            id = R.id.promotion_quantity;
            TextView promotionQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionQuantity == null) {
                break missingId;
            }
            return new PromoItemBinding(rootView, promotionAction, promotionDetails, promotionEdit,
                    promotionImage, promotionName, promotionNotes, promotionNotesLayout,
                    promotionPrice, promotionQuantity);
        }
        // Reached only through a break, so id is always set; the name is read from the row's
        // resources to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
