/*
 * Typed access to the status layout's image, title and subtitle views; inflate goes through
 * DataBindingUtil, which builds the concrete subclass that finds them by id.
 */
package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldalio.sdk.android.R;

/**
 * Binding for layout/widget_payment_status.xml, as Android's data binding build generates it.
 */
public abstract class WidgetPaymentStatusBinding extends ViewDataBinding {
  public final ImageView statusImage;

  public final TextView statusSubTitle;

  public final TextView statusTitle;

  /**
   * The views arrive in alphabetical order of their fields, so statusSubTitle comes before
   * statusTitle; passing the two TextViews the other way round would swap the texts without any
   * error.
   */
  protected WidgetPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView statusImage,
      TextView statusSubTitle,
      TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.statusSubTitle = statusSubTitle;
    this.statusTitle = statusTitle;
  }

  public static WidgetPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.widget_payment_status, root, attachToRoot);
  }
}
