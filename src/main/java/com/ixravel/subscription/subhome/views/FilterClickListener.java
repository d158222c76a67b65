/*
 * Forwards a click on the filter button to SubscriptionHomeFragment.filter(), which opens the
 * filter dialog, while the base class debounces repeated taps.
 */
package com.ixravel.subscription.subhome.views;

import butterknife.internal.DebouncingOnClickListener;

public final class FilterClickListener extends DebouncingOnClickListener {
  private final SubscriptionHomeFragment target;

  public FilterClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(android.view.View v) {
    this.target.filter();
  }
}
