package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b5.c_2;

import butterknife.Unbinder;

import com.garvatro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the activity's views by id. Missing or wrongly typed views fail at bind time and name the
 * field.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    // The id here comes from a different R class than the other five bindings. They match only if
    // both resolve to the same value.
    target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = c_2.a(c_2.b(source, com.lahza.app.R.id.subtitle, "field 'subtitle'"), com.lahza.app.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.back = c_2.a(c_2.b(source, com.lahza.app.R.id.back, "field 'back'"), com.lahza.app.R.id.back, "field 'back'", MaterialButton.class);
    target.cartContainer = c_2.a(c_2.b(source, com.lahza.app.R.id.cart, "field 'cartContainer'"), com.lahza.app.R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
    target.location = c_2.a(c_2.b(source, com.lahza.app.R.id.location, "field 'location'"), com.lahza.app.R.id.location, "field 'location'", FloatingActionButton.class);
    target.use = c_2.a(c_2.b(source, com.lahza.app.R.id.use, "field 'use'"), com.lahza.app.R.id.use, "field 'use'", MaterialButton.class);
  }
}
