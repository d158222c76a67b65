/*
 * Concrete binding for the web view layout. It finds payment_view and progress_bar in the root,
 * and executeBindings does nothing.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {
  public FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.payment_view),
        root.findViewById(R.id.progress_bar));
  }

  @Override
  protected void executeBindings() {
    // This layout has no binding expressions.
  }
}
