/*
 * Concrete result screen binding. Each widget is found by id in the root and passed in the order
 * actions, details, header, status, which matches the base constructor. executeBindings does
 * nothing.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class FragmentIntentResultBindingImpl extends FragmentIntentResultBinding {
  public FragmentIntentResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.actions_widget),
        root.findViewById(R.id.details_widget),
        root.findViewById(R.id.header_widget),
        root.findViewById(R.id.status_widget));
  }

  @Override
  protected void executeBindings() {
    // This layout has no binding expressions.
  }
}
