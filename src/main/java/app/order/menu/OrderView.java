/*
 * Declares, on top of BasePresenter, the operations an ordering screen relies on. These cover
 * index-based access to addresses and stores; binding them into address, store and timeline view
 * holders; selecting, adding, removing and saving addresses; per-row order type and availability;
 * cart and menu refresh; and turning a LatLng into text with a Geocoder. The interface only
 * declares methods and has no defaults. How indexes map to lists, what each boolean flag changes
 * and which thread calls come on are all decided by the implementing class.
 */
package app.order.menu;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.order.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.base.BasePresenter;

import app.location.LocationUpdatesCallback;

public interface OrderView extends BasePresenter {

    Store getStoreAt(boolean delivery, int index);

    void showNoStores();

    void openOrderSummary();

    int getDeliveryCount(boolean autoSelect, boolean openUi);

    void updateAddress(boolean success, Address address, boolean openInfo);

    Address getAddressAt(int position);

    void showDialog(String title, String error, String btnText);

    void bindAddressViewHolder(int position, AddressViewHolder vh, boolean orderTypeSet, boolean splitOrder, boolean clearCart);

    String getSelectedAddressText();

    void selectAddress(Address address);

    void bindStoreViewHolder(boolean isDelivery, int position, StoreViewHolder vh, boolean orderTypeSet);

    String getAddressFromLocation(LatLng location);

    void setGeocoder(Geocoder geocoder);

    void onDeliveryAddressSelected(int position, Address address);

    void updateOrderType(boolean postEvent, int row);

    void setAvailability(boolean available, int row);

    boolean isValidCoupon(String couponCode);

    void clearSelection();

    int getSelectedIndex();

    Address getOtherAddressAt(int position);

    void bindTimeLineViewHolder(int position, TimeLineViewHolder vh);

    void clearCart();

    ArrayList<Store> getCurbsideStores();

    void updateStoreStatus(boolean isDelivery, int index);

    ArrayList<MenuItem> getMenuItems();

    void refreshAddresses();

    int getItemCount();

    void setMenuListener(LocationUpdatesCallback listener);

    int getOrderTypeCount(boolean autoSelect);

    void showMessage(String error);

    void refreshMenu();

    void selectAddressAt(int index);

    void requestLocation();

    ArrayList<Store> getPickupStores();

    int indexOfPickupStore(String storeId);

    void setRefreshing(boolean visible);

    void hideProgress();

    void addAddress(Address address1);

    /**
     * The NotNull annotation marks item as non-null for callers and tools. It does not check this
     * by itself at run time.
     */
    void removeAddress(@NotNull Address item);

    Address getDeliveryAddressAt(int position);

    void saveAddress(Address addr);

    /**
     * Drops the server cart and forgets its id.
     */
    void discardCart();

    void removeUnavailableItems();

    /**
     * Stops the live updates of the tracked order.
     */
    void showEmptyState();
}
