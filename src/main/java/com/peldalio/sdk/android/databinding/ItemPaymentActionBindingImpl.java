/*
 * Concrete row binding. The setters only store their values, and executeBindings writes the model
 * text and the one-based position into the two text views.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.peldalio.sdk.android.R;

public class ItemPaymentActionBindingImpl extends ItemPaymentActionBinding {
  public ItemPaymentActionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.action_text),
        root.findViewById(R.id.position_text));
  }

  @Override
  public void setModel(String model) {
    // Nothing on screen changes until executeBindings runs.
    this.mModel = model;
  }

  @Override
  public void setPosition(Integer position) {
    this.mPosition = position;
  }

  @Override
  protected void executeBindings() {
    // android:text="@{model}" and android:text="@{String.valueOf(position + 1)}"
    actionText.setText(mModel);
    // Positions are shown counting from one: position 0 shows "1" and position 2 shows "3". A null
    // position shows an empty text.
    positionText.setText(mPosition == null ? "" : String.valueOf(mPosition + 1));
  }
}
