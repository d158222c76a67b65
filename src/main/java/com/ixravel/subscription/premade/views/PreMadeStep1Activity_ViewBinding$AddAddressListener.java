/*
 * Forwards a click to the activity's addAddressFrom; the DebouncingOnClickListener base drops
 * rapid repeat taps before doClick runs.
 */
package com.ixravel.subscription.premade.views;

import butterknife.internal.DebouncingOnClickListener;

public final class PreMadeStep1Activity_ViewBinding$AddAddressListener extends DebouncingOnClickListener {
  public PreMadeStep1Activity_ViewBinding$AddAddressListener(PreMadeStep1Activity target) {
    this.target = target;
  }

  public final PreMadeStep1Activity target;

  @Override
  public final void doClick(android.view.View v) {
    target.addAddressFrom();
  }
}
