/*
 * Base binding for one row of the payment actions list. It exposes the action text view and the
 * position text view, plus the two variables model and position, which the subclass stores and
 * later writes into those views. Rows are inflated through the static inflate.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/item_payment_action.xml, as Android's data binding build generates it. Its
 * variables are the action text (model) and its place in the list (position).
 */
public abstract class ItemPaymentActionBinding extends ViewDataBinding {
  public final TextView actionText;

  public final TextView positionText;

  /**
   * Holds the last value given to setModel. It is shown only when executeBindings runs.
   */
  protected String mModel;

  /**
   * Holds the zero-based list position. It is boxed, so it can be null before a row is bound.
   */
  protected Integer mPosition;

  protected ItemPaymentActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText,
      TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.positionText = positionText;
  }

  public abstract void setModel(String model);

  public abstract void setPosition(Integer position);

  public static ItemPaymentActionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_payment_action, root, attachToRoot);
  }
}
