/*
 * Concrete binding for the payment details layout, built by DataBindingUtil from an inflated root
 * view.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class WidgetPaymentDetailsBindingImpl extends WidgetPaymentDetailsBinding {
  public WidgetPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Each view is found by id once, here; an id absent from the layout leaves that field null,
    // and the argument order must match the parent's parameters.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.amount_text),
        root.findViewById(R.id.checkout_icons),
        root.findViewById(R.id.copy_button),
        root.findViewById(R.id.paid_date_text),
        root.findViewById(R.id.paid_with_text),
        root.findViewById(R.id.transaction_id_text));
  }

  @Override
  protected void executeBindings() {
    // This layout has no binding expressions.
  }
}
