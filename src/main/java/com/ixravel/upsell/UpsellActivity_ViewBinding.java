/*
 * Fills UpsellActivity's annotated view fields from a root view and clears them again, in the
 * shape ButterKnife's Unbinder expects. The constructor finds each id with findRequiredView, which
 * fails when the view is absent, then casts it to the field's type. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

public class UpsellActivity_ViewBinding implements Unbinder {
  private UpsellActivity target;

  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    this.target = target;

    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    // Unlike every other field, title takes its id from com.garvatro.R; both the lookup and the
    // cast use that same id.
    target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.upsell_list, "field 'recyclerView'"), R.id.upsell_list, "field 'recyclerView'", RecyclerView.class);
    target.upsellTitle = Utils.castView(Utils.findRequiredView(source, R.id.upsell_title, "field 'upsellTitle'"), R.id.upsell_title, "field 'upsellTitle'", AppCompatTextView.class);
    target.upsellSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.upsell_sub_title, "field 'upsellSubTitle'"), R.id.upsell_sub_title, "field 'upsellSubTitle'", AppCompatTextView.class);
    target.placeOrder = Utils.castView(Utils.findRequiredView(source, R.id.place_order, "field 'placeOrder'"), R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'total'"), R.id.total_price, "field 'total'", TextView.class);
    target.vat = Utils.castView(Utils.findRequiredView(source, R.id.total_vat_label, "field 'vat'"), R.id.total_vat_label, "field 'vat'", TextView.class);
  }

  @Override
  public void unbind() {
    UpsellActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as spent even if a later
    // assignment fails.
    this.target = null;

    target.back = null;
    target.cart = null;
    target.title = null;
    target.recyclerView = null;
    target.upsellTitle = null;
    target.upsellSubTitle = null;
    target.placeOrder = null;
    target.totalLabel = null;
    target.total = null;
    target.vat = null;
  }
}
