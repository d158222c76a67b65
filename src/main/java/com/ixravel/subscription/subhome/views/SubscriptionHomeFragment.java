/*
 * Lists subscriptions in a vertical RecyclerView after a two-second loading state, acting as the
 * view that SubscriptionPresenter calls back through SubHomeAdapterHolder. onCreate creates the
 * presenter once and retains the instance. onViewCreated shows the blocker and shimmer and
 * schedules presenter.loadSubscriptions. showSubscriptions then hides both and installs a new
 * adapter with the delivered list. The remaining callbacks open PreMadeStep1Activity or the
 * nutrition facts dialog.
 */
package com.ixravel.subscription.subhome.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.TransitionAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import presenters.SubscriptionPresenter;

import java.util.ArrayList;

import com.ixravel.subscription.subhome.adapter.SubHomeAdapterHolder;

import adapters.SubscriptionAdapter;

import base.BaseFragment;
import androidx.emoji2.text.g_2;

public class SubscriptionHomeFragment extends BaseFragment implements SubHomeAdapterHolder {

    @BindView(R.id.list_subs)
    public RecyclerView listSubs;
    @BindView(com.garvatro.R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.blocker)
    public View blocker;
    @BindView(R.id.new_sub_home_item_shimmer)
    public ShimmerFrameLayout shimmerFrameLayout;


    public SubscriptionAdapter adapter;
    public SubscriptionPresenter presenter;

    public SubscriptionHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter across configuration changes, since onCreate is
        // not run again for the new activity.
        setRetainInstance(true);
        presenter = new SubscriptionPresenter(SubscriptionHomeFragment.this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_sub_home, container, false);
        ButterKnife.bind(this, rootView);

        setRetainInstance(true);
        return rootView;
    }

    /**
     * The handler does nothing, but the listener bound to the blocker makes it consume taps. While
     * it is visible, taps never reach the views underneath.
     */
    @OnClick(R.id.blocker)
    public void blocker() {
    }

    @OnClick(R.id.filter_button)
    public void filter() {
        // A new dialog is created on each tap and shown through the child fragment manager under a
        // fixed tag.
        FilterOptionsDialogFragment dialogFragment = new FilterOptionsDialogFragment();
        dialogFragment.show(getChildFragmentManager(), "FilterOptionsDialogFragment");
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This adapter starts empty and is not attached to the list; showSubscriptions replaces
        // it.
        adapter = new SubscriptionAdapter(getActivity(), presenter, new ArrayList<>());

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        listSubs.setLayoutManager(layoutManager);

        g_2.i("filter_options",
                "FILTER OPTIONS", title);


        // show the loading state until the delayed callback delivers the list
        blocker.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        // A Handler made without a looper uses the calling thread's looper, here the main thread,
        // so loadSubscriptions runs on it 2000 ms later.
        new Handler().postDelayed(presenter::loadSubscriptions, 2000);

    }

    @Override
    public void showSubscriptions(ArrayList<Integer> list) {
        // Hiding the blocker lets taps reach the list again.
        blocker.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);

        // A new adapter is built for each delivery, not updated in place, so the list shown is
        // exactly the one passed in.
        adapter = new SubscriptionAdapter(getActivity(), presenter, list);
        listSubs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openSubscription(Integer subscriptionId) {
        startActivity(new Intent(getActivity(), PreMadeStep1Activity.class));
        // Calling overridePendingTransition right after startActivity applies the shared enter and
        // exit animations to this switch.
        getActivity().overridePendingTransition(TransitionAnimations.getEnterAnimation(),
                TransitionAnimations.getExitAnimation());
    }

    @Override
    public void showNutritionFacts() {
        // Fixed strings go under the four keys the dialog reads in its onCreate; a key left out
        // would leave that value null there.
        Bundle bundle = new Bundle();
        bundle.putString("carbs", "62g");
        bundle.putString("fats", "42g");
        bundle.putString("calories", "8310");
        bundle.putString("protein", "25g");


        NutritionFactsDialogFragment dialogFragment = new NutritionFactsDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "NutritionFactsDialogFragment");
    }
}
