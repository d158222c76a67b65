/*
 * Base binding for the payment actions widget. It holds the RecyclerView that lists the action
 * rows, and its static inflate uses DataBindingUtil with the widget_payment_actions layout.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/widget_payment_actions.xml, as Android's data binding build generates it.
 */
public abstract class WidgetPaymentActionsBinding extends ViewDataBinding {
  /**
   * Each row of this list is laid out by the payment action row binding.
   */
  public final RecyclerView actionsList;

  protected WidgetPaymentActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsList = actionsList;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root at once.
   */
  public static WidgetPaymentActionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.widget_payment_actions, root, attachToRoot);
  }
}
