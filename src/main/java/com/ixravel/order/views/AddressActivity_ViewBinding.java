/*
 * Wires the six bound views of the address screen: the constructor finds each required view by id
 * inside the given root, checks it against the field's type and assigns it to the target activity.
 * A missing id or a view of another type makes the ButterKnife utilities throw, so such layout
 * changes fail at construction.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garvatro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * The source must be the root view that contains all six ids.
   */
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.subtitle, "field 'subtitle'"), com.lahza.app.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.back, "field 'back'"), com.lahza.app.R.id.back, "field 'back'", MaterialButton.class);
    target.cartContainer = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.cart, "field 'cartContainer'"), com.lahza.app.R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
    target.location = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.location, "field 'location'"), com.lahza.app.R.id.location, "field 'location'", FloatingActionButton.class);
    target.use = Utils.castView(Utils.findRequiredView(source, com.lahza.app.R.id.use, "field 'use'"), com.lahza.app.R.id.use, "field 'use'", MaterialButton.class);
  }

  /**
   * Empty, so the target's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
