/*
 * Fills each public view field of a MenuItemViewHolder from a row view, one id lookup per field;
 * ButterKnife.bind finds this class by its _ViewBinding name. Each lookup goes through
 * findRequiredView, which fails with the field name in its message when the id is absent. castView
 * then checks that the view has the field's type.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.ixravel.components.AmountTextView;

public class MenuItemViewHolder_ViewBinding implements Unbinder {

    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder menuItemViewHolder, View view) {

        // The assignments are independent, so their order does not matter. A missing or wrongly
        // typed view stops binding at that field.
        menuItemViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // The image and add ids come from the com.garvatro R class, not the app's, so those two
        // layout ids must match it.
        menuItemViewHolder.image = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.image, "field 'image'"), com.garvatro.R.id.image, "field 'image'", ImageView.class);
        menuItemViewHolder.shimmer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        menuItemViewHolder.price = Utils.castView(Utils.findRequiredView(view, R.id.price, "field 'price'"), R.id.price, "field 'price'", AmountTextView.class);
        menuItemViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        menuItemViewHolder.calories = Utils.castView(Utils.findRequiredView(view, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        menuItemViewHolder.add = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.add, "field 'add'"), com.garvatro.R.id.add, "field 'add'", TextView.class);
        menuItemViewHolder.favorite = Utils.castView(Utils.findRequiredView(view, R.id.favorite, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    /**
     * Unbinding does nothing, so the holder's fields keep pointing at the views.
     */
    @Override
    public void unbind()
    {
    }
}
