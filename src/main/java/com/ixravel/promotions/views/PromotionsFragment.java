/*
 * Fragment that shows the list of promotion campaigns. onCreate creates a CheckoutPresenter, and
 * onCreateView inflates the layout and builds the view binding by hand. onViewCreated attaches a
 * lazily created CampaignAdapter and starts the presenter. While the stored list is empty it also
 * shows a blocker and a shimmer, and then it asks the presenter to refresh. showCampaigns is the
 * callback that hides those loading views, replaces the stored list, toggles the empty-state
 * layout and pushes a copy of the list into the adapter. Taps on rows go through
 * CampaignClickHandler, which holds a reference back to this fragment.
 */
package com.ixravel.promotions.views;

import androidx.viewbinding.ViewBindings;

import app.campaigns.CampaignsPresenter;
import app.campaigns.CampaignsView;
import app.campaigns.CheckoutPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.PromotionsBinding;

import app.promotions.CampaignAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.Campaign;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import base.BaseFragment;
import app.base.BasePresenter;

import app.analytics.tracking.AnalyticsTracker;

import app.analytics.AnalyticsHolder;

import app.config.FeatureFlags;

import app.core.MarkerSelectionUpdater;

import app.dispatch.CallbackTask;

import actions.CartSelection;

import kotlin.jvm.functions.Function0;
import androidx.emoji2.text.g_2;

public final class PromotionsFragment extends BaseFragment implements CampaignsPresenter {
    public static final int INITIAL_STATE = 0;

    /**
     * Assigned only in onCreateView. Every method here that reads it throws an
     * uninitialized-property exception while it is null, so all of them must run after the view
     * has been created.
     */
    public PromotionsBinding binding;

    /**
     * Created on the first getValue call, in onViewCreated or showCampaigns, with an empty array
     * and a click handler bound to this fragment. The same instance is then reused each time the
     * view is recreated.
     */
    @NotNull
    public final Lazy adapter;

    /**
     * The last list passed to showCampaigns. It lives on the fragment rather than the view, so
     * onViewCreated can use it to decide whether to show the loading views.
     */
    @NotNull
    public final ArrayList<Campaign> campaigns;

    /**
     * Set in onCreate or through setPresenter. Calls on it are skipped while it is null.
     */
    @Nullable
    public CampaignsView presenter;

    public PromotionsFragment() {
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new CampaignAdapter(new Campaign[0], new CampaignClickHandler(PromotionsFragment.this));
            }
        }
        // Kotlin's lazy without a mode argument is synchronized, so the factory runs at most once.
        this.adapter = (Lazy) LazyKt.lazy(new AdapterFactory());
        this.campaigns = new ArrayList<>();
    }

    /**
     * Logs "view_cart" only when analytics is enabled and the tracker exists and has not opted
     * out, then always updates the cart selection with the given flag.
     */
    public static final void access$openCartScreen(PromotionsFragment fragment, boolean selectionFlag) {
        if (FeatureFlags.isAnalyticsEnabled()) {
            AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
            if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                analyticsTracker.track("view_cart", null);
            }
        }
        MarkerSelectionUpdater.INSTANCE.updateSelection(NavHostFragment.findNavController(fragment), new CartSelection(false, selectionFlag));
    }

    /**
     * Posts the message work to the UI thread, so it can be called from a background thread. If
     * the fragment has no activity, the message is dropped.
     */
    public static final void access$showMessage(PromotionsFragment fragment, String message) {
        Activity it = fragment.getActivity();
        if (it != null) {
            it.runOnUiThread(new CallbackTask(fragment, message, 11));
        }
    }

    @Override
    public final void setPresenter(CampaignsView obj) {
        this.presenter = (CampaignsView) obj;
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupFonts() {
    }

    @Override
    public void showCampaigns(@NotNull ArrayList<Campaign> items) {
        Intrinsics.checkNotNullParameter(items, "campaigns");
        PromotionsBinding omLegalFiles = this.binding;
        // 8 is View.GONE and 0 is View.VISIBLE. For example, three campaigns leave the empty
        // layout gone, and zero campaigns make it visible.
        int i = 8;
        if (omLegalFiles != null) {
            View view = omLegalFiles.blocker;
            Intrinsics.checkNotNullExpressionValue(view, "binding.blocker");
            view.setVisibility(View.GONE);
            PromotionsBinding omLegalFiles2 = this.binding;
            if (omLegalFiles2 != null) {
                View view2 = omLegalFiles2.promotionShimmer;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.promotionShimmer");
                view2.setVisibility(View.GONE);
                this.campaigns.clear();
                this.campaigns.addAll(items);
                PromotionsBinding omLegalFiles3 = this.binding;
                if (omLegalFiles3 != null) {
                    View view3 = omLegalFiles3.emptyLayout;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.emptyLayout");
                    if (this.campaigns.isEmpty()) {
                        i = 0;
                    }
                    view3.setVisibility(i);
                    CampaignAdapter adapter2 = (CampaignAdapter) this.adapter.getValue();
                    // The adapter gets a separate array, not the ArrayList itself, so later
                    // changes to campaigns do not reach it until the next call.
                    Campaign[] elements = this.campaigns.toArray(new Campaign[0]);
                    adapter2.getClass();
                    Intrinsics.checkNotNullParameter(elements, "campaigns");
                    adapter2.campaigns = elements;
                    // Rebinds every row, because the whole array was replaced.
                    adapter2.notifyDataSetChanged();
                    return;
                }
                // Reached only when binding is null, meaning this method was called before
                // onCreateView.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists. It is not started until onViewCreated.
        this.presenter = new CheckoutPresenter(this);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached here; the fragment framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_promotions, viewGroup, false);
        // i follows the id currently being looked up, so the exception below names the first child
        // that is missing.
        int i = R.id.blocker;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.blocker);
        if (findChildViewById != null) {
            i = R.id.empty_layout;
            LinearLayout findChildViewById2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_layout);
            if (findChildViewById2 != null) {
                i = R.id.empty_text;
                AppCompatTextView findChildViewById3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.empty_text);
                if (findChildViewById3 != null) {
                    i = R.id.empty_text_desc;
                    AppCompatTextView findChildViewById4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.empty_text_desc);
                    if (findChildViewById4 != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.promotion_shimmer;
                        ShimmerFrameLayout findChildViewById5 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.promotion_shimmer);
                        if (findChildViewById5 != null) {
                            i = R.id.recycler_view;
                            RecyclerView findChildViewById6 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (findChildViewById6 != null) {
                                this.binding = new PromotionsBinding(constraintLayout, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6);
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Any missing child aborts view creation, with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PromotionsBinding omLegalFiles = this.binding;
        if (omLegalFiles != null) {
            omLegalFiles.recyclerView.setAdapter((CampaignAdapter) this.adapter.getValue());
            BasePresenter basePresenter = this.presenter;
            if (basePresenter != null) {
                // The presenter is started before the refresh below is requested.
                basePresenter.start();
            }
            // The blocker and shimmer appear only when nothing is cached. On a recreated view with
            // cached campaigns, the reused adapter keeps showing the old rows during the refresh.
            if (this.campaigns.isEmpty()) {
                PromotionsBinding omLegalFiles2 = this.binding;
                if (omLegalFiles2 != null) {
                    View view2 = omLegalFiles2.blocker;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.blocker");
                    view2.setVisibility(View.VISIBLE);
                    PromotionsBinding omLegalFiles3 = this.binding;
                    if (omLegalFiles3 != null) {
                        View view3 = omLegalFiles3.promotionShimmer;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.promotionShimmer");
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            CampaignsView campaignsView = this.presenter;
            if (campaignsView != null) {
                // showCampaigns is the method that later hides the blocker and shimmer again.
                campaignsView.refreshCampaigns();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void setupTranslations() {
        // Needs binding, so this can run only after onCreateView.
        PromotionsBinding omLegalFiles = this.binding;
        if (omLegalFiles != null) {
            g_2.i("no_promos_available", "No Promos Available", omLegalFiles.emptyText);
            PromotionsBinding omLegalFiles2 = this.binding;
            if (omLegalFiles2 != null) {
                g_2.i("no_promos_available_desc", "Sorry, there is no promo available right now, try checking next time", omLegalFiles2.emptyTextDesc);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
