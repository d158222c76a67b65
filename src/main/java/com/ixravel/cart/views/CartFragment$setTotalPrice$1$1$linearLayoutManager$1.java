package com.ixravel.cart.views;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager; overriding canScrollVertically() to return false turns off vertical scrolling, so the
 * list is laid out at full height.
 */
public final class CartFragment$setTotalPrice$1$1$linearLayoutManager$1 extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public CartFragment$setTotalPrice$1$1$linearLayoutManager$1(FragmentActivity activity) {
        super(activity, 1, false);
    }
}
