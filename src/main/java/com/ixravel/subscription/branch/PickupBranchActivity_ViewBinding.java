/*
 * Connects PickupBranchActivity's views and click handlers to its layout. The constructor looks up
 * each required view by id in the given root, casts it to the field's type and stores it on the
 * target. It also attaches debounced listeners to the confirm button, the location button and the
 * left layout. Utils.findRequiredView throws when an id is missing, so the layout must contain
 * every one of these views.
 */
package com.ixravel.subscription.branch;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PickupBranchActivity_ViewBinding implements Unbinder {
    public PickupBranchActivity_ViewBinding(PickupBranchActivity target, View view) {
        target.slidingPanel = Utils.castView(Utils.findRequiredView(view, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);

        // The confirm view serves as both a field and a click source; its listener calls confirm
        // on the target.
        View confirm = Utils.findRequiredView(view, R.id.confirm, "field 'confirm' and method 'confirm'");
        target.confirm = Utils.castView(confirm, R.id.confirm, "field 'confirm'", MaterialButton.class);
        confirm.setOnClickListener(new ConfirmClickListener(target));

        target.leftLabel = Utils.castView(Utils.findRequiredView(view, R.id.left_label, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
        // The title id comes from a different module's R class than the other views.
        target.title = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", AppCompatTextView.class);
        target.orderTypeLabel = Utils.castView(Utils.findRequiredView(view, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
        target.orderTypeLocation = Utils.castView(Utils.findRequiredView(view, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);

        View location = Utils.findRequiredView(view, R.id.location, "field 'location' and method 'location'");
        target.location = Utils.castView(location, R.id.location, "field 'location'", FloatingActionButton.class);
        location.setOnClickListener(new LocationClickListener(target));

        target.storesList = Utils.castView(Utils.findRequiredView(view, R.id.stores_list, "field 'storesList'"), R.id.stores_list, "field 'storesList'", RecyclerView.class);

        // left_layout is looked up only to attach the back click listener, so no field stores it.
        View left = Utils.findRequiredView(view, R.id.left_layout, "method 'back'");
        left.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
