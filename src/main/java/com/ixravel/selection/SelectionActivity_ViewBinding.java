package com.ixravel.selection;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import b5.c_2;

import butterknife.Unbinder;

import com.lahza.app.R;

/**
 * Binds the activity's views and click handlers; each view lookup names its field or method so a
 * missing view reports which one.
 */
public class SelectionActivity_ViewBinding implements Unbinder {
    public SelectionActivity_ViewBinding(final SelectionActivity activity, View view) {
        activity.quickText = c_2.a(c_2.b(view, R.id.quick_text, "field 'quickText'"), R.id.quick_text, "field 'quickText'", AppCompatTextView.class);
        activity.subscriptionText = c_2.a(c_2.b(view, R.id.subscriptions_text, "field 'subscriptionText'"), R.id.subscriptions_text, "field 'subscriptionText'", AppCompatTextView.class);
        activity.mode = c_2.a(c_2.b(view, R.id.mode, "field 'mode'"), R.id.mode, "field 'mode'", AppCompatTextView.class);
        activity.image = c_2.a(c_2.b(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        c_2.b(view, R.id.quick_order, "method 'quickOrder'").setOnClickListener(new QuickOrderListener(activity));
        c_2.b(view, R.id.subscriptions, "method 'subs'").setOnClickListener(new SubsListener(activity));
    }

}
