/*
 * Shows upsell items as a navigation-graph fragment, reading its scheduling flags from navigation
 * arguments through NavArgsLazy and ArgumentsProvider. onCreate creates UpsellPresenterImpl with
 * this fragment as its view, and onCreateView builds the FragmentUpsellBinding that every later UI
 * method reads. onViewCreated starts the presenter and either asks it for fresh data or replays
 * its current items through setItems. upsellDone is written by the constructor, setItems and
 * onViewReady. addMenuItem opens the menu-item destination when the graph allows it.
 */
package com.ixravel.upsell;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import androidx.navigation.NavAction;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.analytics.AnalyticsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import listeners.IndexedClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binding.FragmentUpsellBinding;

import app.core.AppCache;
import app.core.InputValidator;

import app.upsell.UpsellAdapter;
import app.upsell.UpsellFragmentArgs;
import app.upsell.UpsellPresenterImpl;
import app.upsell.UpsellPresenter;
import app.upsell.UpsellView;


import base.BaseFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.text.StringsKt;
import androidx.emoji2.text.g_2;

public final class UpsellFragment extends BaseFragment implements UpsellPresenter {

    public FragmentUpsellBinding binding;
    public static final int DEFAULT_VALUE = 0;
    // Presenter
    public UpsellView presenter;
    @NotNull
    public final NavArgsLazy argsLazy;
    public boolean upsellDone;
    public boolean isScheduled;
    @Nullable
    public String scheduledDate, scheduledDay;

    public UpsellFragment() {
        // Built in the constructor but read lazily, so the bundle is not touched until getArgs
        // runs in onCreate.
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UpsellFragmentArgs.class), new ArgumentsProvider(this));
        // Starts true, so any place-order handling before setItems runs sees no pending selection.
        this.upsellDone = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UpsellPresenterImpl(this);
        // If the fragment has no arguments, ArgumentsProvider throws IllegalStateException at this
        // point.
        isScheduled = this.getArgs().isScheduled;
        if (isScheduled) {
            scheduledDate = this.getArgs().goodSelectedDate;
            scheduledDay = this.getArgs().goodDaySelected;
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the returned view is handed back to the fragment machinery, which
        // adds it to the container.
        View view = inflater.inflate(R.layout.fragment_upsell, container, false);
        // Each required child view is looked up in turn; the first missing id is reported
        int missingId = R.id.center;
        // center and footer are only checked for presence; neither is kept in the binding.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.center) != null) {
            missingId = R.id.footer;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.footer) != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                // For example, if center and footer exist but place_order does not, missingId
                // stays at place_order and the thrown message names that resource.
                missingId = R.id.place_order;
                MaterialButton placeOrder = (MaterialButton) ViewBindings.findChildViewById(view, R.id.place_order);
                if (placeOrder != null) {
                    missingId = R.id.total_label;
                    AppCompatTextView totalLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.total_label);
                    if (totalLabel != null) {
                        missingId = R.id.total_price;
                        AppCompatTextView totalPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.total_price);
                        if (totalPrice != null) {
                            missingId = R.id.total_vat_label;
                            AppCompatTextView totalVatLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.total_vat_label);
                            if (totalVatLabel != null) {
                                missingId = R.id.upsell_list;
                                RecyclerView upsellList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.upsell_list);
                                if (upsellList != null) {
                                    missingId = R.id.upsell_sub_title;
                                    AppCompatTextView upsellSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.upsell_sub_title);
                                    if (upsellSubTitle != null) {
                                        missingId = R.id.upsell_title;
                                        AppCompatTextView upsellTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.upsell_title);
                                        if (upsellTitle != null) {
                                            // binding is assigned only when all eight views are
                                            // found; on any gap the method throws instead of
                                            // returning.
                                            binding = new FragmentUpsellBinding(root, placeOrder, totalLabel, totalPrice, totalVatLabel, upsellList, upsellSubTitle, upsellTitle);
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the "package:type/name" form, so the message identifies the
        // missing view by name rather than by raw id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setupTranslations() {
        // binding is re-read before each block, and every UI method here needs onCreateView to
        // have set it first.
        FragmentUpsellBinding current = binding;
        g_2.i("total_label", "Total:", current.totalLabel);

        current = binding;
        g_2.i("total_inclusive_vat", "(Total is inclusive of VAT)", current.totalVatLabel);

        current = binding;
        String translation = android.support.v4.media.a_2.f("skip_this", "SKIP THIS", "getInstance().getTransla\u2026t.SKIP_THIS, \"SKIP THIS\")");
        // Upper-casing uses the device's default locale, so its case rules apply to the translated
        // text.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String upperText = translation.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
        current.placeOrder.setText(upperText);

        current = binding;
        translation = android.support.v4.media.a_2.f("would_you_like_to_add_these", "Would you like to add these?", "getInstance().getTransla\u2026 to add these?\"\n        )");
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        upperText = translation.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
        current.upsellTitle.setText(upperText);

        current = binding;
        translation = android.support.v4.media.a_2.f("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart", "Tap on a menu item if you want to add it to your cart", "getInstance().getTransla\u2026t to your cart\"\n        )");
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        upperText = translation.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
        current.upsellSubTitle.setText(upperText);
    }

    public void setupFonts() {
    }

    public void setupViews() {
        FragmentUpsellBinding current;

        // The comparison ignores case, so "INCLUSIVE" shows the VAT label and any other value
        // hides it.
        if (StringsKt.equals(AppCache.getInstance().getConcept().getVatType(), "inclusive", true)) {
            current = binding;
            View vatLabel = (View) current.totalVatLabel;
            Intrinsics.checkNotNullExpressionValue(vatLabel, "binding.totalVatLabel");
            vatLabel.setVisibility(View.VISIBLE);
        } else {
            current = binding;
            View vatLabel = (View) current.totalVatLabel;
            Intrinsics.checkNotNullExpressionValue(vatLabel, "binding.totalVatLabel");
            vatLabel.setVisibility(View.GONE);
        }

        current = binding;
        // All click handling for place-order is delegated to IndexedClickListener, built with this
        // fragment; no other listener on it is set in this class.
        current.placeOrder.setOnClickListener(new IndexedClickListener(this, 24));

        current = binding;
        RecyclerView upsellList = current.upsellList;
        requireActivity();
        // The 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        upsellList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(requireContext(), 1, false)));
    }

    public void onViewReady() {
        // Forcing true before the programmatic click marks the upsell step as finished, whatever
        // has been selected.
        upsellDone = true;

        FragmentUpsellBinding current = binding;
        current.placeOrder.performClick();
    }

    public void setItems(@NotNull ArrayList<MenuItem> upsells) {
        Intrinsics.checkNotNullParameter(upsells, "upsells");
        FragmentUpsellBinding current;
        // The assignment stores hasNoSelection in upsellDone and branches on it. With nothing
        // selected, the button reads "SKIP THIS"; with a selection, it reads "ADD AND CONTINUE".
        if ((upsellDone = this.presenter.hasNoSelection()) != false) {
            current = binding;
            TextView button = (TextView) current.placeOrder;
            String translation = AppCache.getInstance().getTranslationOrDefault("skip_this", "SKIP THIS");
            Intrinsics.checkNotNullExpressionValue(translation, "getInstance().getTransla\u2026t.SKIP_THIS, \"SKIP THIS\")");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperText = translation.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
            button.setText(upperText);
        } else {
            current = binding;

            TextView button = (TextView) current.placeOrder;
            String translation = AppCache.getInstance().getTranslationOrDefault("add_and_continue", "ADD AND CONTINUE");
            Intrinsics.checkNotNullExpressionValue(translation, "getInstance().getTransla\u2026INUE, \"ADD AND CONTINUE\")");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperText = translation.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
            button.setText(upperText);
        }

        // The loading dialog opened in onViewCreated is closed here, before the list is filled or
        // the step is skipped.
        dismissDialogs();
        // An empty list triggers place-order at once, so the screen is skipped with the upsellDone
        // value just computed.
        if (upsells.size() > 0) {
            // The adapter takes the presenter, not the upsells list, as its data source.
            UpsellAdapter adapter = new UpsellAdapter(presenter);
            binding.upsellList.setAdapter(adapter);
        } else {
            current = binding;
            current.placeOrder.performClick();
        }

    }

    public void addMenuItem(@NotNull MenuItem upsell) {
        NavController navController = NavHostFragment.findNavController(this);
        String menuCategoryId = String.valueOf(upsell.getAttributes().getCategoryId());
        String menuItemId = upsell.getId();
        Intrinsics.checkNotNullExpressionValue(menuItemId, "upsell.id");
        Intrinsics.checkNotNullParameter(menuCategoryId, "menuCategoryId");
        // Navigation happens only when the current destination has action_upsell_to_menu_item and
        // that action's target exists in the graph; otherwise the method returns doing nothing.
        // NavController.navigate would throw for an action unknown to the current destination.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            NavAction action = currentDestination.getAction(R.id.action_upsell_to_menu_item);
            if (action != null) {
                Integer actionDestinationId = action.getDestinationId();
                // A null destination id becomes 0, which fails the check below, so nothing is
                // navigated.
                int destId = actionDestinationId != null ? actionDestinationId : 0;
                // If the current destination is itself a graph, it is searched directly; otherwise
                // its parent graph is searched.
                NavGraph currentGraph = (NavGraph) (currentDestination instanceof NavGraph ? (NavGraph) currentDestination : currentDestination.getParent());
                if (destId != 0 && currentGraph != null && currentGraph.findNode(destId) != null) {
                    Bundle arguments = new Bundle();
                    arguments.putString("menu_category_id", menuCategoryId);
                    arguments.putString("menu_item_id", menuItemId);
                    // These position and flag values are the same on every navigation from this
                    // screen; only the two ids vary.
                    arguments.putInt("cart_menu_item_position", -1);
                    arguments.putBoolean("is_promo", false);
                    arguments.putBoolean("is_edit", false);
                    // No NavOptions are passed, so the action's own defaults apply.
                    navController.navigate(R.id.action_upsell_to_menu_item, arguments, null);
                    return;
                }
            }
        }
    }

    public void showProgress() {
        if (AnalyticsParams.addToCartParams != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.requireActivity());
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(requireActivity())");
            analytics.logEvent("add_to_cart_event", AnalyticsParams.addToCartParams);
        }
    }

    public void setTotalPrice(double price) {
        FragmentUpsellBinding current = binding;
        TextView totalPrice = (TextView) current.totalPrice;
        totalPrice.setText(InputValidator.formatPrice(price));
    }

    public void hideProgress() {
    }

    public void logEvent(@Nullable String events, @Nullable HashMap<String, String> value, @Nullable String request, double response) {
    }

    @Override
    public void setPresenter(Object presenter) {
        // Rejects null first; a non-null object that is not an UpsellView then fails the cast with
        // ClassCastException.
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = (UpsellView) presenter;
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reset each time the view is created, before the presenter starts.
        AppCache.getInstance().setUpsell2(false);
        this.presenter.start();
        // At selected position 0, the presenter reloads data behind a loading dialog. At any other
        // position, the list is rebuilt at once from presenter.getItems, with no reload, and
        // showEmptyState is then called.
        if (presenter.getSelectedPosition() == 0) {
            try {
                // If the host activity is not a BaseActivity, the cast throws; the catch prints
                // the error, and the data request below still runs.
                BaseActivity activity = (BaseActivity) this.getActivity();
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            presenter.notifyDataChanged();
        } else {
            ArrayList<MenuItem> currentUpsells = presenter.getItems();
            Intrinsics.checkNotNullExpressionValue(currentUpsells, "upsellPresenter.currentUpsells");
            this.setItems(currentUpsells);
            presenter.showEmptyState();
        }

    }

    public UpsellFragmentArgs getArgs() {
        // NavArgsLazy returns an untyped value here, so it is cast to the args class it was
        // created for.
        return (UpsellFragmentArgs) argsLazy.getValue();
    }
}
