/*
 * Assigns the holder's seven view fields from the row view, looking each one up by id and checking
 * its type; ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup fails and reports the quoted field name when the id is missing from the row
     * layout or the view has another type, so the layout needs all seven ids.
     */
    public AddressViewHolder_ViewBinding(AddressViewHolder addressViewHolder, View view) {
        addressViewHolder.card = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        addressViewHolder.container = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        addressViewHolder.label = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
        addressViewHolder.iconLabel = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.icon_label, "field 'iconLabel'"), R.id.icon_label, "field 'iconLabel'", ImageView.class);
        addressViewHolder.iconSelected = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.icon_selected, "field 'iconSelected'"), R.id.icon_selected, "field 'iconSelected'", ImageView.class);
        addressViewHolder.line = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.line, "field 'line'"), R.id.line, "field 'line'", TextView.class);
        addressViewHolder.bookmark = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.bookmark, "field 'bookmark'"), R.id.bookmark, "field 'bookmark'", FloatingActionButton.class);
    }

    /**
     * Leaves every assigned field in place; nothing is cleared when the binding is released.
     */
    @Override
    public void unbind() {
    }
}
