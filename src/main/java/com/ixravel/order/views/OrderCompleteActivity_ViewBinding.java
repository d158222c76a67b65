/*
 * Fills OrderCompleteActivity's title, message and order fields by resource id from the view tree
 * passed in as source.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvatro.R;

/**
 * The title and message ids come from com.garvatro.R, and the order button id comes from
 * com.lahza.app.R.
 */
public class OrderCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is absent from source or names a view of another type, so a
     * layout missing any of the three views fails during binding.
     */
    public OrderCompleteActivity_ViewBinding(OrderCompleteActivity target, View source) {
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        target.order = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.order, "field 'order'"), com.lahza.app.R.id.order, "field 'order'", Button.class);
    }

    /**
     * Holds no state, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
