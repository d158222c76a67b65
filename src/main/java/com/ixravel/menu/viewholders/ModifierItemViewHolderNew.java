/*
 * Holds the views of one modifier row in a combo's modifier group, each looked up once by id when
 * the holder is made. The presenter and context are kept for the code that binds the row. The
 * row's box and row click listeners cast listener to ModifierItemAdapter before calling it, so
 * whatever is stored there must be one, or those taps throw ClassCastException.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import com.lahza.app.R;

/**
 * Row of one modifier in a combo's modifier group (item_modifier_item): its box, image, name with
 * price, and the quantity stepper; the adapter that made it listens to it.
 */
public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final ImageView image;
    public final ImageView check;
    public final FrameLayout checkLayout;
    public final TextView modifierNameAndPrice;
    public final LinearLayout clickableLayout;
    public final ConstraintLayout quantityContainer;
    public final TextView quantity;
    public final ImageButton quantityDown;
    public final ImageButton quantityUp;
    public final Context context;
    public final MenuPresenter presenter;

    /**
     * The com.ixravel.menu.adapters.ModifierItemAdapter told of this row's changes.
     */
    public Object listener;

    /**
     * The listener is left null here. The creating adapter sets it, and until then the box and row
     * listeners ignore taps.
     */
    public ModifierItemViewHolderNew(Context context, MenuPresenter presenter, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.presenter = presenter;
        container = itemView.findViewById(R.id.container);
        image = itemView.findViewById(R.id.image);
        check = itemView.findViewById(R.id.check);
        checkLayout = itemView.findViewById(R.id.check_layout);
        modifierNameAndPrice = itemView.findViewById(R.id.modifier_name_and_price);
        clickableLayout = itemView.findViewById(R.id.clickable_layout);
        quantityContainer = itemView.findViewById(R.id.quantity_container);
        quantity = itemView.findViewById(R.id.quantity);
        // quantityDown and quantityUp read the minus and plus ids, the same ids the butterknife
        // binding stores in fields named minus and plus.
        quantityDown = itemView.findViewById(R.id.minus);
        quantityUp = itemView.findViewById(R.id.plus);
    }
}
