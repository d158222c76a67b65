/*
 * Bundles several deferred actions into one Runnable: the constructor stores a receiver, two
 * arguments and an integer kind, and run switches on the kind to cast them and perform one action.
 * Kind 0 lets an intent service handle an intent and then completes a task source. Kinds 3 and 4
 * navigate from the menu home or popular-now screen to a menu item screen. Kind 5 checks a list of
 * menu items against the local menu database for one store, and kind 6 refreshes an order-type
 * screen's store list, map markers and selected store. Every caller must pass the argument types
 * its kind expects, and any other kind makes run throw IllegalStateException.
 */
package messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.lahza.app.R;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.analytics.AnalyticsHolder;
import app.core.AppCache;
import app.core.DimensionUtils;
import app.binding.OrderTypeBinding;
import app.config.FeatureFlags;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import app.order.menu.OrderSelectionPresenter;
import app.analytics.tracking.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * One Runnable for several callbacks. The kind selects the call and how target and the two
 * arguments are cast, so each argument's type must match its kind. Any kind other than 0 and 3 to
 * 6 goes to the phone-auth callback.
 */
public final class DispatchTask implements Runnable {

    /**
     * Picks the branch in run; only 0, 3, 4, 5 and 6 have one, and any other value reaches the
     * default and throws.
     */
    public final int kind;

    /**
     * Receiver of the action: the intent service, the home or popular-now fragment, the order
     * selection presenter or the order-type fragment, depending on kind.
     */
    public final Object target;

    public final Object firstArgument;

    public final Object secondArgument;

    /**
     * Stores the values as given and checks nothing, so a wrong argument type only shows up in run
     * as a ClassCastException.
     */
    public DispatchTask(Object target, Object firstArgument, Object secondArgument, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EnhancedIntentService intentHandler = (EnhancedIntentService) this.target;
                Intent intent = (Intent) this.firstArgument;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.secondArgument;
                Objects.requireNonNull(intentHandler);
                // The finally completes the task source with null whether handleIntent returns or
                // throws, so a listener on its task is always notified; an exception still leaves
                // run after that.
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    taskSource.setResult(null);
                }
            case 3: {
                NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment) this.target;
                String categoryId = (String) this.firstArgument;
                String menuItemId = (String) this.secondArgument;
                // The view_item event is sent only when the flag is on, a tracker has been set and
                // the user has not opted out; navigation below runs either way.
                if (FeatureFlags.isAnalyticsEnabled()) {
                    AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
                    if (analyticsTracker != null && !analyticsTracker.hasOptedOut()) {
                        analyticsTracker.track("view_item", null);
                    }
                }
                NavController navController = NavHostFragment.findNavController(newMenuHomePageFragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigation happens only when the current destination defines the action, the
                // action names a non-zero destination id, and that id is found in the graph
                // searched next.
                if (destination != null) {
                    NavAction action = destination.getAction(R.id.action_home_to_menu_item);
                    if (action != null) {
                        Integer num = action.getDestinationId();
                        int intValue = num != null ? num.intValue() : 0;
                        // A destination that is itself a graph is searched directly; otherwise its
                        // parent graph is searched.
                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                        if (intValue != 0 && graph != null && graph.findNode(intValue) != null) {
                            // Case 4 builds the same five arguments; the position is fixed at -1
                            // and both flags at false for this entry point.
                            Bundle bundle = new Bundle();
                            bundle.putString("menu_category_id", categoryId);
                            bundle.putString("menu_item_id", menuItemId);
                            bundle.putInt("cart_menu_item_position", -1);
                            bundle.putBoolean("is_promo", false);
                            bundle.putBoolean("is_edit", false);
                            navController.navigate(R.id.action_home_to_menu_item, bundle, null);
                            return;
                        }
                        // Each failed check ends run quietly without navigating, for example when
                        // the current destination has no such action.
                        return;
                    }
                    return;
                }
                return;
            }
            // Same guarded navigation as kind 3, but with the popular-now action and no analytics
            // event.
            case 4: {
                PopularNowFragment popularNowFragment = (PopularNowFragment) this.target;
                String categoryId = (String) this.firstArgument;
                String menuItemId = (String) this.secondArgument;
                NavController navController = NavHostFragment.findNavController(popularNowFragment);
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    NavAction action = destination.getAction(R.id.action_popular_now_to_menu_item);
                    if (action != null) {
                        Integer num = action.getDestinationId();
                        int intValue = num != null ? num.intValue() : 0;
                        NavGraph graph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                        if (intValue != 0 && graph != null && graph.findNode(intValue) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("menu_category_id", categoryId);
                            bundle.putString("menu_item_id", menuItemId);
                            bundle.putInt("cart_menu_item_position", -1);
                            bundle.putBoolean("is_promo", false);
                            bundle.putBoolean("is_edit", false);
                            navController.navigate(R.id.action_popular_now_to_menu_item, bundle, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                OrderSelectionPresenter orderSelectionPresenter = (OrderSelectionPresenter) this.target;
                ArrayList<MenuItem> menuItems = (ArrayList) this.firstArgument;
                String storeId = (String) this.secondArgument;
                Objects.requireNonNull(orderSelectionPresenter);
                // The menu id is read once, so every item and category lookup in the loop uses the
                // same menu.
                String menuId = AppCache.getInstance().getMenuId();
                AppDatabase database = AppDatabase.getInstance();
                Iterator<MenuItem> iterator = menuItems.iterator();
                while (iterator.hasNext()) {
                    MenuItem next = iterator.next();
                    // Promo items are never looked up and never marked unavailable.
                    if (!next.isPromo()) {
                        MenuItemEntity itemEntity = database.menuItemEntityDao().findOne(menuId, next.getId());
                        boolean excludedByCategory = false;
                        // An item missing from the local database is skipped rather than marked
                        // unavailable.
                        if (itemEntity == null) {
                            continue;
                        } else {
                            MenuCategoryEntity categoryEntity = database.menuCategoryEntityDao().findOne(menuId, itemEntity.getMenuCategoryId());
                            if (categoryEntity != null) {
                                // If the item's category excludes this store, the item is marked
                                // and its own checks are skipped.
                                if (MenuCategoryEntity.Companion.toDomain(categoryEntity).getExcludedLocations().contains(storeId)) {
                                    orderSelectionPresenter.unavailableItems.put(next.getId(), next);
                                    excludedByCategory = true;
                                }
                            }
                            if (!excludedByCategory) {
                                MenuItem domain = MenuItemEntity.Companion.toDomain(itemEntity);
                                // Delivery uses the delivery flag; pickup, dine-in and curbside
                                // use the pickup flag; any other order type counts as enabled. For
                                // example, with order type DINE_IN and disableForPickup 1 the item
                                // is disabled, while disableForDelivery is ignored.
                                boolean enabledForOrderType = AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? !(domain.getDisableForDelivery() == 1) : (AppCache.getInstance().getOrderType() != OrderType.PICKUP && AppCache.getInstance().getOrderType() != OrderType.DINE_IN && AppCache.getInstance().getOrderType() != OrderType.CURBSIDE || domain.getDisableForPickup() != 1);
                                // The item stays available only when it is enabled for the order
                                // type and the store is in neither its excluded nor its
                                // out-of-stock list; unavailableItems is keyed by id, so repeated
                                // ids count once.
                                if (enabledForOrderType && !domain.getExcludedLocations().contains(storeId) && !domain.getOutOfStockLocations().contains(storeId)) {
                                    continue;
                                }
                                orderSelectionPresenter.unavailableItems.put(next.getId(), next);
                            }
                        }
                    }
                }
                // Any unavailable item shows the list to the user; otherwise the flow goes on to
                // refreshing addresses.
                if (orderSelectionPresenter.unavailableItems.size() > 0) {
                    orderSelectionPresenter.view.showUnavailableItems();
                    return;
                } else {
                    orderSelectionPresenter.refreshAddresses();
                    return;
                }
            }
            case 6: {
                OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.target;
                ArrayList<Store> pickupStores = (ArrayList) this.firstArgument;
                ArrayList<Store> stores = (ArrayList) this.secondArgument;
                Store store = null;
                // In pickup mode the curbside adapter is shown and the second list drives the
                // markers; otherwise the pickup adapter is shown and the first list replaces it.
                if (orderTypeFragment.isPickupMode) {
                    RecyclerView.Adapter curbsideAdapter = orderTypeFragment.curbsideStoreSelection;
                    if (curbsideAdapter != null) {
                        // Each adapter is notified before it is attached to the list view.
                        curbsideAdapter.notifyDataSetChanged();
                    }
                    OrderTypeBinding orderTypeBinding = orderTypeFragment.binding;
                    orderTypeBinding.storeList.setAdapter(orderTypeFragment.curbsideStoreSelection);
                } else {
                    RecyclerView.Adapter pickupAdapter = orderTypeFragment.pickupStoreSelection;
                    if (pickupAdapter != null) {
                        pickupAdapter.notifyDataSetChanged();
                    }
                    OrderTypeBinding orderTypeBinding = orderTypeFragment.binding;
                    orderTypeBinding.storeList.setAdapter(orderTypeFragment.pickupStoreSelection);
                    stores = pickupStores;
                }
                // Markers are rebuilt only when the map exists, and old ones are removed first so
                // repeated runs do not stack markers.
                if (orderTypeFragment.map != null) {
                    if (!orderTypeFragment.markers.isEmpty()) {
                        for (Marker marker : orderTypeFragment.markers) {
                            if (marker != null) {
                                marker.remove();
                            }
                        }
                        orderTypeFragment.markers.clear();
                    }
                    int size = stores.size();
                    // The title and the tag are the store's position as a string, so the third
                    // store gets "2".
                    for (int i = 0; i < size; i++) {
                        Store currentStore = stores.get(i);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.title(String.valueOf(i));
                        Number lat = currentStore.getAttributes().getLat();
                        double doubleValue = lat.doubleValue();
                        Number lng = currentStore.getAttributes().getLng();
                        markerOptions.position(new LatLng(doubleValue, lng.doubleValue()));
                        // If the icon cannot be built, the error is printed and the marker keeps
                        // the default icon.
                        try {
                            FragmentActivity activity = orderTypeFragment.getActivity();
                            if (activity != null) {
                                BitmapDescriptor icon = DimensionUtils.getMarkerIcon(activity, R.drawable.marker_store_unselected);
                                if (icon != null) {
                                    markerOptions.icon(icon);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The icon's bottom centre sits on the store's coordinates.
                        markerOptions.anchor(0.5f, 1.0f);
                        GoogleMap map = orderTypeFragment.map;
                        Marker marker = map != null ? map.addMarker(markerOptions) : null;
                        if (marker != null) {
                            // Markers are added under every order type but hidden while it is
                            // DELIVERY.
                            if (AppCache.getInstance().getOrderType() != OrderType.DELIVERY) {
                                marker.setVisible(true);
                            } else {
                                marker.setVisible(false);
                            }
                        }
                        if (marker != null) {
                            marker.setTag(String.valueOf(i));
                        }
                        // A null marker is still added so marker positions line up with store
                        // positions; the removal loop above skips nulls.
                        orderTypeFragment.markers.add(marker);
                    }
                }
                // A pending selection takes priority; an empty pending id falls back to the cached
                // order store's id, and a null id becomes the empty string.
                if (orderTypeFragment.hasPendingStoreSelection) {
                    String pendingStoreId = orderTypeFragment.pendingStoreId;
                    if (pendingStoreId.length() == 0) {
                        pendingStoreId = AppCache.getInstance().getOrderStore().getId();
                        if (pendingStoreId == null) {
                            pendingStoreId = "";
                        }
                    }
                    // The store is found by its index in the presenter's pickup list, but
                    // updateStore receives its index in the list shown, which can differ.
                    int index = orderTypeFragment.orderPresenter.indexOfPickupStore(pendingStoreId);
                    ArrayList<Store> availableStores = orderTypeFragment.orderPresenter.getPickupStores();
                    if (availableStores != null) {
                        if (index != -1) {
                            store = availableStores.get(index);
                        }
                        if (store != null) {
                            orderTypeFragment.updateStore(stores.indexOf(store), store, true);
                        }
                    }
                    // Pending state is cleared even when no store matched, so the request is used
                    // only once.
                    orderTypeFragment.hasPendingStoreSelection = false;
                    orderTypeFragment.pendingStoreId = "";
                    return;
                } else if (((orderTypeFragment.skipPickupSelection || AppCache.getInstance().getOrderType() != OrderType.PICKUP) && AppCache.getInstance().getOrderType() != OrderType.DINE_IN && AppCache.getInstance().getOrderType() != OrderType.CURBSIDE) || AppCache.getInstance().getOrderStore() == null) {
                    return;
                } else {
                    // The pickup store is found by its index in the pickup list, and selected at its
                    // place in the list shown.
                    int index = orderTypeFragment.orderPresenter.indexOfPickupStore(AppCache.getInstance().getOrderStore().getId());
                    ArrayList<Store> filteredStores = orderTypeFragment.orderPresenter.getPickupStores();
                    if (filteredStores != null) {
                        if (index != -1) {
                            store = filteredStores.get(index);
                        }
                        if (store != null) {
                            orderTypeFragment.updateStore(stores.indexOf(store), store, true);
                        }
                    }
                    return;
                }
            }
            default:
                // The phone-auth result callback this kind was merged with is not in the tree.
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
