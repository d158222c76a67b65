/*
 * Opens the menu-item screen for a promotional item, as chosen by the action code given at
 * construction. Action 0 takes the item from the pending coupon or campaign to add and opens the
 * screen with is_edit false. Any other value takes the item from the applied coupon or campaign
 * promotion and opens it with is_edit true. Navigation happens only when the item must be
 * customized or is a combo, and the cart-to-menu-item action leads to a node in the current graph;
 * otherwise run does nothing.
 */
package cart.listeners;

import android.os.Bundle;

import com.lahza.app.R;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.core.AppCache;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class CartPromoItemRunnable implements Runnable {
    /**
     * 0 selects the to-add branch; every other value selects the edit branch.
     */
    public final int action;
    public final CartFragment fragment;

    public CartPromoItemRunnable(CartFragment cartFragment, int action) {
        this.action = action;
        this.fragment = cartFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        int destinationId = 0;
        switch (action) {
            case 0: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                MenuItem menuItem;
                // A pending coupon takes priority over a pending campaign; with neither, no item
                // is chosen and nothing happens.
                if (AppCache.getInstance().getCouponToAdd() != null) {
                    menuItem = AppCache.getInstance().getCouponToAdd().getMenuItem();
                } else if (AppCache.getInstance().getCampaignToAdd() != null) {
                    menuItem = AppCache.getInstance().getCampaignToAdd().getMenuItem();
                } else {
                    menuItem = null;
                }
                // Items that are neither must-be-customized nor combo are left alone here.
                if (menuItem != null && menuItem.isMustBeCustomized() || menuItem != null && menuItem.isCombo) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(cartFragment);
                    String itemId = menuItem.getId();
                    Intrinsics.checkNotNullExpressionValue(itemId, "promoItem.id");
                    // Without a current destination, or without the cart-to-menu-item action on
                    // it, navigation is skipped.
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination != null) {
                        NavAction navAction = currentDestination.getAction(R.id.action_cart_to_menu_item);
                        if (navAction != null) {
                            Integer targetId = navAction.getDestinationId();
                            int targetValue;
                            // A null destination id from the action is treated as 0, which the
                            // check below rejects.
                            if (targetId != null) {
                                targetValue = targetId;
                            } else {
                                targetValue = 0;
                            }
                            NavGraph graph;
                            // A destination that is itself a graph is searched directly; otherwise
                            // its parent graph is searched for the target node.
                            if (currentDestination instanceof NavGraph) {
                                graph = (NavGraph) currentDestination;
                            } else {
                                graph = currentDestination.getParent();
                            }
                            // Navigate only when the action's target is reachable from the current graph
                            if (targetValue != 0 && graph != null && graph.findNode(targetValue) != null) {
                                Bundle bundle = new Bundle();
                                // The arguments carry the item id with an empty category id and
                                // position -1, and flag the item as a promotion with is_edit
                                // false.
                                bundle.putString("menu_category_id", "");
                                bundle.putString("menu_item_id", itemId);
                                bundle.putInt("cart_menu_item_position", -1);
                                bundle.putBoolean("is_promo", true);
                                bundle.putBoolean("is_edit", false);
                                // Navigation uses the action id rather than the resolved target
                                // id, with no extra navigation options.
                                navController.navigate(R.id.action_cart_to_menu_item, bundle, null);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                CartFragment cartFragment = this.fragment;
                int index = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                MenuItem menuItem;
                // Here a coupon is used only when both its code and its menu item are cached, and
                // a campaign only when both its promo and its menu item are cached; the coupon is
                // checked first.
                if (AppCache.getInstance().getCouponCode() != null && AppCache.getInstance().getCouponMenuItem() != null) {
                    menuItem = AppCache.getInstance().getCouponMenuItem();
                } else if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                    menuItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                } else {
                    menuItem = null;
                }
                if (menuItem != null && menuItem.isMustBeCustomized() || menuItem != null && menuItem.isCombo) {
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(cartFragment);
                    String itemId = menuItem.getId();
                    Intrinsics.checkNotNullExpressionValue(itemId, "promoItem.id");
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination != null) {
                        NavAction navAction = currentDestination.getAction(R.id.action_cart_to_menu_item);
                        if (navAction != null) {
                            Integer targetId = navAction.getDestinationId();
                            if (targetId != null) {
                                // destinationId was declared before the switch and starts at 0, so
                                // a null target id leaves it at 0 and blocks navigation.
                                destinationId = targetId;
                            }
                            NavGraph graph;
                            if (currentDestination instanceof NavGraph) {
                                graph = (NavGraph) currentDestination;
                            } else {
                                graph = currentDestination.getParent();
                            }
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("menu_category_id", "");
                                bundle.putString("menu_item_id", itemId);
                                bundle.putInt("cart_menu_item_position", -1);
                                bundle.putBoolean("is_promo", true);
                                // Same arguments as the to-add branch except is_edit, which is
                                // true here.
                                bundle.putBoolean("is_edit", true);
                                navController.navigate(R.id.action_cart_to_menu_item, bundle, null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
