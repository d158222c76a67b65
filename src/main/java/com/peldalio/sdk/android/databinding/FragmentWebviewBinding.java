/*
 * Base binding for the layout CardFragment inflates. paymentView loads the card page and reports
 * its messages, and progressBar's visibility follows the view model's loading state.
 */
package com.peldalio.sdk.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.PaymentView;

/**
 * Binding for layout/fragment_webview.xml, as Android's data binding build generates it.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  /**
   * This is the view whose load call takes the URL and a message callback.
   */
  public final PaymentView paymentView;

  /**
   * CardFragment sets isVisible on this from loadingState.
   */
  public final ProgressBar progressBar;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentView paymentView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentView = paymentView;
    this.progressBar = progressBar;
  }
}
