package com.ixravel.subscription.subhome.views;

import b5.b_2;

/**
 * Forwards a blocker click to SubscriptionHomeFragment.blocker.
 */
public final class BlockerClickListener extends b_2 {
  private final SubscriptionHomeFragment target;

  public BlockerClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void a() {
    this.target.blocker();
  }
}
