/*
 * Gives typed access to the views of the payment details layout. inflate asks DataBindingUtil for
 * the binding, which builds the concrete subclass; that subclass looks each view up by id and
 * passes it to the protected constructor, which stores it in a final field. PaymentDetailsWidget
 * then writes to these fields directly instead of searching the view tree.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/widget_payment_details.xml, as Android's data binding build generates it.
 */
public abstract class WidgetPaymentDetailsBinding extends ViewDataBinding {
  public final TextView amountText;

  /**
   * The only list in the layout; its owner must give it a layout manager and an adapter before it
   * shows anything.
   */
  public final RecyclerView checkoutIcons;

  public final TextView copyButton;

  public final TextView paidDateText;

  public final TextView paidWithText;

  public final TextView transactionIdText;

  protected WidgetPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText,
      RecyclerView checkoutIcons,
      TextView copyButton,
      TextView paidDateText,
      TextView paidWithText,
      TextView transactionIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.checkoutIcons = checkoutIcons;
    this.copyButton = copyButton;
    this.paidDateText = paidDateText;
    this.paidWithText = paidWithText;
    this.transactionIdText = transactionIdText;
  }

  public static WidgetPaymentDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.widget_payment_details, root, attachToRoot);
  }
}
