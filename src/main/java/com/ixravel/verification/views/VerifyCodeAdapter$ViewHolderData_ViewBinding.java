/*
 * Binds the otp EditText of a VerifyCodeAdapter row; the lookup throws if the item layout lacks
 * R.id.otp, and unbind leaves the field set.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lahza.app.R;

public class VerifyCodeAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public VerifyCodeAdapter$ViewHolderData_ViewBinding(VerifyCodeAdapter.ViewHolderData target, View source) {
    target.otp = Utils.castView(Utils.findRequiredView(source, R.id.otp, "field 'otp'"), R.id.otp, "field 'otp'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
