/*
 * Concrete binding for the status layout; it fetches each view once by id and has nothing to
 * recompute when bindings run.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class WidgetPaymentStatusBindingImpl extends WidgetPaymentStatusBinding {
  public WidgetPaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The id order mirrors the parent's parameters, with the sub title before the title.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.status_image),
        root.findViewById(R.id.status_sub_title),
        root.findViewById(R.id.status_title));
  }

  @Override
  protected void executeBindings() {
    // This layout has no binding expressions.
  }
}
