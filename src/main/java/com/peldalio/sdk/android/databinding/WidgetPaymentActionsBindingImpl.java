/*
 * Concrete actions widget binding. It finds actions_list in the root, and executeBindings does
 * nothing.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class WidgetPaymentActionsBindingImpl extends WidgetPaymentActionsBinding {
  public WidgetPaymentActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.actions_list));
  }

  @Override
  protected void executeBindings() {
    // This layout has no binding expressions.
  }
}
