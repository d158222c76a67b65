/*
 * Runs one deferred UI action chosen by caseId: kind 2 shows an applied coupon on the cart screen,
 * kinds 0 and 1 throw, and every other value opens a menu item from the popular-now list. The
 * constructor only stores its four arguments. run() casts target, value and extra to the types the
 * chosen branch needs, so the caller must pair each caseId with matching objects or a
 * ClassCastException follows. The task changes none of its own fields, so running it again repeats
 * the same work.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;

import app.errors.CartBinding;
import app.binding.FormScreenBinding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lahza.app.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CartFragment$CouponAppliedAction;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.analytics.tracking.AnalyticsTracker;
import app.config.FeatureFlags;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import app.analytics.AnalyticsHolder;


/**
 * Runnable that performs one of several deferred actions, selected by caseId,
 * on a target object with two arguments.
 */
public final class UiActionTask implements Runnable {
    /**
     * Selects the branch in run(). Only 0, 1 and 2 have their own cases, and any other value takes
     * the default branch.
     */
    public final int caseId;

    /**
     * Object the action works on: a PopularNowFragment in the default branch, or a CartFragment
     * for kind 2.
     */
    public final Object target;

    /**
     * First argument: the MenuCategory in the default branch, or the coupon code String for kind
     * 2.
     */
    public final Object value;

    /**
     * Second argument: the MenuItem in the default branch, or the description String for kind 2.
     */
    public final Object extra;

    /**
     * Stores the arguments without checks. caseId is the last parameter, and type or null errors
     * only surface when run() casts the values.
     */
    public UiActionTask(final Object target, final Object value, final Object extra, final int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final int caseId = this.caseId;
        switch (caseId) {
            // Reached for every caseId outside 0 to 2, so for example 3 and -1 both lead to the
            // menu-item navigation.
            default: {
                final PopularNowFragment popularNowFragment = (PopularNowFragment) this.target;
                final MenuCategory menuCategory = (MenuCategory) this.value;
                final MenuItem menuItem = (MenuItem) this.extra;
                final int default_INDEX = PopularNowFragment.DEFAULT_INDEX;
                // Only the fragment is null-checked here. A null menuCategory or menuItem fails
                // further down, when its id is read.
                Intrinsics.checkNotNullParameter(popularNowFragment, "this$0");
                // The view_item event is sent before any navigation check, so it is recorded even
                // when navigation is skipped. It needs the flag on, a tracker present and no
                // opt-out.
                if (FeatureFlags.isAnalyticsEnabled()) {
                    final AnalyticsTracker tracker = AnalyticsHolder.tracker;
                    if (tracker != null && !tracker.hasOptedOut()) {
                        tracker.track("view_item", null);
                    }
                }
                final NavController navController = NavHostFragment.findNavController(popularNowFragment);
                final String countryCode = menuCategory.getId();
                Intrinsics.checkNotNullExpressionValue(countryCode, "menuCategory.id");
                final String id = menuItem.getId();
                Intrinsics.checkNotNullExpressionValue(id, "menuItem.id");
                // With no current destination, or one without the popular-now-to-menu-item action,
                // the task ends quietly without navigating.
                final NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    final NavAction action = destination.getAction(R.id.action_popular_now_to_menu_item);
                    if (action != null) {
                        // A null destination id becomes 0, which the check below treats as having
                        // no target.
                        final Integer destinationId = action.getDestinationId();
                        int targetNodeId;
                        if (destinationId != null) {
                            targetNodeId = destinationId;
                        }
                        else {
                            targetNodeId = 0;
                        }
                        // The target node is looked up in the destination itself when it is a
                        // graph, and otherwise in its parent graph, which may be null.
                        NavGraph graph;
                        if (destination instanceof NavGraph) {
                            graph = (NavGraph) destination;
                        }
                        else {
                            graph = destination.getParent();
                        }
                        // Navigate only when the action's target exists in the graph
                        if (targetNodeId != 0 && graph != null && graph.findNode(targetNodeId) != null) {
                            // Arguments for the menu-item screen: the category and item ids, cart
                            // position -1, and both the promo and edit flags false.
                            final Bundle bundle = new Bundle();
                            bundle.putString("menu_category_id", countryCode);
                            bundle.putString("menu_item_id", id);
                            bundle.putInt("cart_menu_item_position", -1);
                            bundle.putBoolean("is_promo", false);
                            bundle.putBoolean("is_edit", false);
                            navController.navigate(R.id.action_popular_now_to_menu_item, bundle, null);
                        }
                    }
                }
                return;
            }
            // Applies a coupon: first the coupon action runs on the activity, then the coupon
            // entry field is swapped for the applied-coupon display.
            case 2: {
                final CartFragment cartFragment = (CartFragment) this.target;
                final String s = (String) this.value;
                final String s2 = (String) this.extra;
                final int default_INDEX2 = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "$couponCode");
                Intrinsics.checkNotNullParameter(s2, "$description");
                // The CouponAppliedAction runs only when the fragment is attached to a
                // BaseActivity. Otherwise it is skipped silently, and the view updates below still
                // run.
                final FragmentActivity activity = cartFragment.getActivity();
                if (activity != null) {
                    final BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
                    final CartFragment$CouponAppliedAction couponAppliedAction = new CartFragment$CouponAppliedAction();
                    if (baseActivity != null) {
                        couponAppliedAction.invoke(baseActivity);
                    }
                }
                // The binding is read again before every use, and each read throws if it is null.
                // A missing binding therefore stops the task after the coupon action has already
                // run.
                final CartBinding binding = cartFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding.content).searchField.setText(s);
                final CartBinding binding2 = cartFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding2.content).searchField.setEnabled(false);
                final CartBinding binding3 = cartFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding3.content).searchField.setVisibility(View.GONE);
                final CartBinding binding4 = cartFragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding4.content).countText.setVisibility(View.VISIBLE);
                final CartBinding binding5 = cartFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding5.content).countText.setText(s);
                final CartBinding binding6 = cartFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding6.content).nameText.setText(s2);
                final CartBinding binding7 = cartFragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FormScreenBinding) binding7.content).actionsLayout.setVisibility(View.VISIBLE);
                final CartBinding binding8 = cartFragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // As the last step, the back button is passed to g_2.i with the key coupon_remove
                // and the default text Remove.
                androidx.emoji2.text.g_2.i("coupon_remove", "Remove", ((FormScreenBinding) binding8.content).backButton);
                return;
            }
            case 0:
            case 1:
                // A database library's query callback (case 0) and a performance library's metric
                // upload (case 1): those internals are left out of the build, and no app code
                // makes these kinds.
                throw new IllegalStateException("No task of kind " + caseId);
        }
    }
}
