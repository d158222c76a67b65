package com.ixravel.subscription.subhome.views;

import b5.b_2;

/**
 * Forwards a filter button click to SubscriptionHomeFragment.filter, which opens the filter
 * dialog.
 */
public final class FilterClickListener extends b_2 {
  private final SubscriptionHomeFragment target;

  public FilterClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void a() {
    this.target.filter();
  }
}
