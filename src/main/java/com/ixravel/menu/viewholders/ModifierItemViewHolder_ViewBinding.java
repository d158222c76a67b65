/*
 * Binds a ModifierItemViewHolder's fields in the butterknife style. Each field is found with
 * findRequiredView and then cast with castView; both throw with the quoted field name in the
 * message when the id is missing or the view has another type. All ten fields are set in the
 * constructor, so a holder is either fully bound or the constructor throws.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lahza.app.R;

/**
 * Looks up every field of a modifier row by id and fails fast when the layout lacks one or its type
 * differs.
 */
public class ModifierItemViewHolder_ViewBinding implements Unbinder {

    /**
     * The quoted strings only name the field in the thrown message, so a failure points at the
     * field whose id or type did not match.
     */
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View view) {
        target.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.check = Utils.castView(Utils.findRequiredView(view, R.id.check, "field 'check'"), R.id.check, "field 'check'", ImageView.class);
        target.checkLayout = Utils.castView(Utils.findRequiredView(view, R.id.check_layout, "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(view, R.id.modifier_name_and_price, "field 'modifierNameAndPrice'"), R.id.modifier_name_and_price, "field 'modifierNameAndPrice'", TextView.class);
        target.clickableLayout = Utils.castView(Utils.findRequiredView(view, R.id.clickable_layout, "field 'clickableLayout'"), R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
        target.quantityContainer = Utils.castView(Utils.findRequiredView(view, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        target.quantity = Utils.castView(Utils.findRequiredView(view, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
        // The minus and plus ids land in fields named minus and plus here, while
        // ModifierItemViewHolderNew reads the same ids into quantityDown and quantityUp.
        target.minus = Utils.castView(Utils.findRequiredView(view, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", ImageButton.class);
        target.plus = Utils.castView(Utils.findRequiredView(view, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
