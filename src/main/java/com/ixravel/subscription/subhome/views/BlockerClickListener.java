/*
 * Forwards a click on the blocker view to SubscriptionHomeFragment.blocker(), with the ButterKnife
 * base class debouncing rapid repeated taps.
 */
package com.ixravel.subscription.subhome.views;

import butterknife.internal.DebouncingOnClickListener;

public final class BlockerClickListener extends DebouncingOnClickListener {
  private final SubscriptionHomeFragment target;

  public BlockerClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(android.view.View v) {
    this.target.blocker();
  }
}
