/*
 * Looks up the payment dialog's five views by id in the inflated layout and assigns each, cast to
 * its declared type, to the fragment's matching public field. ButterKnife's findRequiredView fails
 * on a missing id, and castView fails on a wrong view type; both name the field in their message.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
  public PaymentDialogFragment_ViewBinding(PaymentDialogFragment fragment, View view) {
    fragment.close = Utils.castView(Utils.findRequiredView(view, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    // The title id comes from the com.garvatro R class, not the app's own R, so the layout's title
    // view must use that id.
    fragment.title = Utils.castView(Utils.findRequiredView(view, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", TextView.class);
    fragment.amount = Utils.castView(Utils.findRequiredView(view, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
    fragment.exact = Utils.castView(Utils.findRequiredView(view, R.id.exact, "field 'exact'"), R.id.exact, "field 'exact'", MaterialButton.class);
    fragment.submit = Utils.castView(Utils.findRequiredView(view, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
  }

  /**
   * Nothing is released here, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
