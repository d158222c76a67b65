/*
 * Base binding for the result screen. It holds the four custom widgets: the header, the status,
 * the payment details and the actions list. All are looked up once and kept as final fields, and
 * the constructor takes them in alphabetical order, not in on-screen order. The result screen that
 * CardFragment shows is laid out with it.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.widgets.PaymentActionsWidget;
import com.peldalio.sdk.android.widgets.PaymentDetailsWidget;
import com.peldalio.sdk.android.widgets.PaymentHeaderWidget;
import com.peldalio.sdk.android.widgets.PaymentStatusWidget;

/**
 * Binding for layout/fragment_intent_result.xml, as Android's data binding build generates it.
 */
public abstract class FragmentIntentResultBinding extends ViewDataBinding {
  public final PaymentActionsWidget actionsWidget;

  public final PaymentDetailsWidget detailsWidget;

  public final PaymentHeaderWidget headerWidget;

  public final PaymentStatusWidget statusWidget;

  protected FragmentIntentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentActionsWidget actionsWidget,
      PaymentDetailsWidget detailsWidget,
      PaymentHeaderWidget headerWidget,
      PaymentStatusWidget statusWidget) {
    // A local field count of 0 means there are no observable variables to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsWidget = actionsWidget;
    this.detailsWidget = detailsWidget;
    this.headerWidget = headerWidget;
    this.statusWidget = statusWidget;
  }
}
