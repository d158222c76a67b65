/*
 * Binds the subscription home views to the fragment and wires the blocker and filter clicks to its
 * methods through debouncing listeners. ButterKnife.bind runs this constructor from onCreateView.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;

public class SubscriptionHomeFragment_ViewBinding implements Unbinder {
  public SubscriptionHomeFragment_ViewBinding(SubscriptionHomeFragment target, View source) {
    target.listSubs = Utils.castView(Utils.findRequiredView(source, R.id.list_subs, "field 'listSubs'"), R.id.list_subs, "field 'listSubs'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, com.garvatro.R.id.title, "field 'title'"), com.garvatro.R.id.title, "field 'title'", AppCompatTextView.class);
    View view;
    // The blocker is stored as a field and also given a listener that calls blocker(). The
    // description names both, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'blocker'");
    target.blocker = view;
    view.setOnClickListener(new BlockerClickListener(target));
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.new_sub_home_item_shimmer, "field 'shimmerFrameLayout'"), R.id.new_sub_home_item_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The filter button is looked up only to attach its listener and is kept in no field.
    view = Utils.findRequiredView(source, R.id.filter_button, "method 'filter'");
    view.setOnClickListener(new FilterClickListener(target));
  }

  /**
   * Does nothing, so listeners stay attached and fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
