/*
 * Assigns each bound field of DineInTableNumberDialogFragment from the inflated view by resource
 * id; this is the lookup that ButterKnife.bind(this, view) in onCreateView relies on.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the view
     * has another type. A layout lacking any of these seven views therefore fails at bind time.
     */
    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment target, View source) {
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.skip = Utils.castView(Utils.findRequiredView(source, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        // The title id is taken from com.garvatro.R, while every other id comes from
        // com.lahza.app.R.
        target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", EditText.class);
    }

    /**
     * Nothing is released here, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
