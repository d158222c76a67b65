/*
 * Typed access to the header layout's single logo view: inflate goes through DataBindingUtil,
 * which returns the concrete subclass holding the view found at construction.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/widget_payment_header.xml, as Android's data binding build generates it.
 */
public abstract class WidgetPaymentHeaderBinding extends ViewDataBinding {
  public final ImageView logo;

  protected WidgetPaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }

  /**
   * PaymentHeaderWidget calls this with itself as root and attachToRoot true, so the layout
   * becomes its child at once.
   */
  public static WidgetPaymentHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.widget_payment_header, root, attachToRoot);
  }
}
