/*
 * Looks up each view of OrderTrackActivity's layout by id under source and assigns it to the
 * matching activity field, cast to that field's type. Utils.findRequiredView throws
 * IllegalStateException when an id is absent, and Utils.castView does the same when the view has
 * another type, each message built from the field description.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderTrackActivity_ViewBinding implements Unbinder {
    /**
     * Binds in declaration order, so the first missing or mistyped view aborts the constructor and
     * leaves the later fields null.
     */
    public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
        target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        // The title id comes from the com.garvatro R class, not the app R class, so the layout
        // must use that same id.
        target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
        target.idLabel = Utils.castView(Utils.findRequiredView(source, R.id.id_label, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", TextView.class);
        target.trackingStatus = Utils.castView(Utils.findRequiredView(source, R.id.tracking_status, "field 'trackingStatus'"), R.id.tracking_status, "field 'trackingStatus'", TextView.class);
        target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
        target.orderStatusesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'"), R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class);
    }

    /**
     * Releases nothing, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
