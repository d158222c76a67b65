/*
 * Assigns SelectionActivity's bound fields from the view and attaches debounced click listeners to
 * the quick-order and subscriptions views. findRequiredView throws if an id is missing, and
 * castView throws if the view is not the expected type, so the layout must contain all six ids.
 */
package com.ixravel.selection;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class SelectionActivity_ViewBinding implements Unbinder {
    public SelectionActivity_ViewBinding(final SelectionActivity activity, View view) {
        activity.quickText = Utils.castView(Utils.findRequiredView(view, R.id.quick_text, "field 'quickText'"), R.id.quick_text, "field 'quickText'", AppCompatTextView.class);
        activity.subscriptionText = Utils.castView(Utils.findRequiredView(view, R.id.subscriptions_text, "field 'subscriptionText'"), R.id.subscriptions_text, "field 'subscriptionText'", AppCompatTextView.class);
        activity.mode = Utils.castView(Utils.findRequiredView(view, R.id.mode, "field 'mode'"), R.id.mode, "field 'mode'", AppCompatTextView.class);
        activity.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        // Clicks on these two container views route to quickOrder and subs through their listener
        // classes.
        Utils.findRequiredView(view, R.id.quick_order, "method 'quickOrder'").setOnClickListener(new QuickOrderListener(activity));
        Utils.findRequiredView(view, R.id.subscriptions, "method 'subs'").setOnClickListener(new SubsListener(activity));
    }

    @Override
    public void unbind() {
    }
}
