package app.order.menu;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

import app.base.BaseView;

import com.bumptech.glide.request.RequestOptions;

/**
 * Display callbacks the presenter drives; it extends BaseView with OrderView as its partner.
 */
public interface OrderPresenter extends BaseView<Object> {

    void showStoreLists(ArrayList<Store> stores, ArrayList<Store> curbsideStores);

    /**
     * The address may be null, so implementations must handle the case where nothing is selected.
     */
    void showSelectedAddress(@Nullable Address address);

    void showAddressStatus(Address addr, boolean selected);

    void showAddressSaved(Address selected, boolean success);

    /**
     * Two separate lists are passed: the addresses and the saved addresses.
     */
    void showAddressLists(ArrayList<Address> addresses1, ArrayList<Address> savedAddresses);

    void clearMap();

    void setOrderTypes(Set<OrderType> orderTypes);

    /**
     * The flag tells the view whether to select the first entry when the store list is empty.
     */
    void updateStore(int index, Store store, boolean selectFirstOnEmpty);

    void showStore(Store store);

    void showError(String error);

    void showHint(String hint);

    void showTitle(String title);

    void showSubtitle(String subTitle);

    void showAddressDetails(Address address);

    default void showEmptyState() {}

    void hideEmptyState();

    void showStoreName(Store store, String savedWebPage);

    void showAddress(Address address);

    void loadLocation(LatLng location);

    void preloadImage(String image, RequestOptions callback);

    void showRouteBounds(OrderType type, LatLng origin, LatLng destination, LatLngBounds bounds);

    void showLocationName(LatLng location, String name);

    void showToast(String message);

    void showDeliveryAddress(Address detail);

    void showOrderHistory(ArrayList<OrderStatus> history);

    void showOrderDetails(OrderDetails details);

    void showOrderStatus(OrderStatus menuTitleStatus);

    void showRatings(OrderStatus order, List<Rating> ratings);

    void showErrorDialog(String title, String message);

    void showWarning(String message);

    /**
     * The presenter found no order for the view to show.
     */
    void showNoAddress();

    /**
     * A labelled saved address was picked for delivery; the flag tells whether no order type had
     * been chosen before. Screens without an address list have nothing to show.
     */
    default void showSavedAddress(Address address, boolean isNewOrderType) {
    }

    /**
     * An unlabelled address was picked for delivery, as showSavedAddress.
     */
    default void showNewAddress(Address address, boolean isNewOrderType) {
    }

    /**
     * Switching to delivery would drop the cart of another order type: the view asks first.
     */
    default void showOrderTypeChangeWarning(Address address) {
    }

    /**
     * The store is confirmed for a pickup, curbside or dine-in order.
     */
    default void proceedWithStore(Store store, String errorMessage) {
    }

    /**
     * Cart items are not sold at the chosen store.
     */
    default void showUnavailableItems() {
    }

    default void onUnavailableItemsRemoved() {
    }
}
