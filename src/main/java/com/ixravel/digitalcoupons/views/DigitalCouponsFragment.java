/*
 * Shows the campaigns the presenter delivers, and routes card and avail taps from the adapter back
 * into this fragment. The presenter is made in onCreate with this fragment as its view.
 * onViewCreated starts it, shows a loading dialog and asks for a reload, and the presenter answers
 * through showCoupons or showError. setupViews builds the adapter around the current presenter,
 * and showCoupons writes into that adapter, so setupViews must run before the first result
 * arrives. A redeem either reloads this list or, when the presenter calls navigateToCart, moves to
 * the cart.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.g_2;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.MarkerSelectionUpdater;
import app.coupons.ui.ActionDigitalCouponsToCart;
import app.coupons.ui.CouponsBackPressDialogListener;
import app.coupons.ui.CampaignConfirmDialogListener;
import app.coupons.ui.DismissDialogListener;

import base.BaseFragment;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.lahza.app.R;

import coupons.DigitalCouponListener;
import coupons.DigitalCouponPresenter;
import coupons.DigitalCouponPresenterImpl;
import coupons.DigitalCouponView;

import java.util.ArrayList;

/**
 * The digital coupon list: a card opens the coupon, avail redeems it into the cart. Only one
 * discount applies at a time, so with a coupon code in the cart the customer confirms first.
 */
public final class DigitalCouponsFragment extends BaseFragment implements DigitalCouponView, DigitalCouponListener.OnCouponClickListener {
    /**
     * Created in onCreate. setPresenter can replace it later, but the adapter keeps whichever
     * instance existed when setupViews ran.
     */
    public DigitalCouponPresenter digitalCouponsPresenter;
    public DigitalCouponsAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.digitalCouponsPresenter = new DigitalCouponPresenterImpl(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital_coupons, container, false);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.emptyText = view.findViewById(R.id.empty_text);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs before reload. The loading dialog shown next is dismissed in showCoupons.
        digitalCouponsPresenter.start();
        showLoadingDialog();
        digitalCouponsPresenter.reload();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.digitalCouponsPresenter = (DigitalCouponPresenter) presenter;
    }

    @Override
    public void setupViews() {
        adapter = new DigitalCouponsAdapter(digitalCouponsPresenter, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupTranslations() {
        g_2.i("no_coupons_available", "No coupons available", emptyText);
    }

    @Override
    public void showCoupons(ArrayList<Campaign> digitalCoupons) {
        dismissDialogs();
        // The whole list is replaced rather than appended to, so a reload after redeeming shows
        // the fresh set. An empty result shows the empty text instead of rows.
        adapter.coupons.clear();
        adapter.coupons.addAll(digitalCoupons);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(digitalCoupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error, boolean shouldGoBack) {
        // Alerts need a BaseActivity. When the fragment is detached or hosted elsewhere, the error
        // is not shown.
        BaseActivity activity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (activity != null) {
            // shouldGoBack and the activity go to the OK button's listener,
            // CouponsBackPressDialogListener.
            activity.showAlertDialog("", error, AppCache.getInstance().getTranslation("ok"), new CouponsBackPressDialogListener(shouldGoBack, activity));
        }
    }

    @Override
    public void navigateToCart() {
        // Moves to the cart through MarkerSelectionUpdater with this fragment's controller,
        // passing the action built with false and true.
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(this), new ActionDigitalCouponsToCart(false, true));
    }

    /** Opens the coupon's own screen, when this screen can still navigate there. */
    @Override
    public void onCouponClick(Campaign campaign, View card) {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination current = controller.getCurrentDestination();
        // The action is looked up on the current destination, and its target is checked in the
        // current graph (the destination itself if it is a graph, otherwise its parent). Without
        // this check, NavController.navigate throws when the action is not reachable from where
        // the controller now is, for example after a second tap once navigation has begun.
        NavAction action = current == null ? null : current.getAction(R.id.action_digital_coupons_to_digital_coupon);
        NavGraph graph = current instanceof NavGraph ? (NavGraph) current : current == null ? null : current.getParent();
        if (action != null && graph != null && graph.findNode(action.getDestinationId()) != null) {
            Bundle bundle = new Bundle();
            // The campaign travels as Gson JSON under the digital_coupon key, so the receiving
            // screen must read that key and parse the same type.
            bundle.putString("digital_coupon", new Gson().toJson(campaign));
            controller.navigate(R.id.action_digital_coupons_to_digital_coupon, bundle, null);
        }
    }

    @Override
    public void onRedeemClick(Campaign campaign) {
        BaseActivity activity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (activity == null) {
            return;
        }
        AppCache cache = AppCache.getInstance();
        // A coupon code in the cart means a discount is already applied. The yes button hands the
        // activity, this fragment and the campaign to CampaignConfirmDialogListener, and the no
        // button only dismisses.
        if (cache.getCouponCode() != null) {
            activity.showPromptAlertDialog("", cache.getTranslationOrDefault("one_discount_only_message",
                    "You can only apply one discount at a time. Currently applied discount will be removed"),
                    cache.getTranslation("yes_caps"), new CampaignConfirmDialogListener(activity, this, campaign),
                    cache.getTranslation("no_caps"), DismissDialogListener.FRAGMENT_DISMISS);
            return;
        }
        // Reached only when no coupon code is set. The activity's loading dialog is shown, then
        // redeemCampaign gets the campaign as JSON, and reload is called straight after it
        // returns.
        activity.showLoadingDialog();
        digitalCouponsPresenter.redeemCampaign(new Gson().toJson(campaign));
        digitalCouponsPresenter.reload();
    }
}
