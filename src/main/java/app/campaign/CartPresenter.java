/*
 * Lists the operations the cart screen asks of its presenter: loading the cart, address, store,
 * cards and campaigns, changing items, applying coupons or campaigns, scheduling, and placing
 * orders. Results reach the screen through CartView. Replies to pricing or placing an order are
 * handled in callbacks such as CampaignOrderSource and CheckoutCallback, which write to the
 * presenter and then call the view.
 */
package app.campaign;

import app.base.BasePresenter;

import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cart screen's presenter contract, as the cart screen, its rows and its listeners call it;
 * CartPresenterImpl implements it.
 */
public interface CartPresenter extends BasePresenter {

    void loadConcepts();

    double getMukafaaAmount();

    void loadAddress();

    void refreshCartState();

    void loadCustomerCards();

    void getIntegrations();

    void reloadCart();

    void refreshStore();

    void scheduleOrder(Calendar date, Calendar startTime, boolean isClick);

    ArrayList<MenuItem> getMenuItemsList();

    int getItemCount();

    ArrayList<MenuItem> getUnavailableItems();

    void refreshCart(boolean coupon);

    void applyCampaign(int position);

    void applyCoupon(String promo);

    /**
     * placeOrder has two overloads: one takes a scheduled time as a String, the other a boolean,
     * the same flag that CheckoutCallback keeps as isConfirmed.
     */
    void placeOrder(String scheduledTimeDate);

    void placeOrder(boolean isConfirmed);

    void submitCampaignOrder(boolean fromCart, Campaign campaign);

    void submitOrder(boolean fromCart, boolean fromCheckout, String scheduledTimeDate);

    void editCartItem(int position);

    void setItemNotes(int position, String notes);

    void changeItemQuantity(int position, boolean shouldAdd);

    void removeItem(boolean byId, int id);

    void refreshCouponState();

    void bindItem(int position, CartMenuItemViewHolder holder);

    List<Campaign> getCampaigns();

    double calculateItemPrice(MenuItem menuItem, int index);

    double getSubtotal();

    void clearScheduledOrder();

    void removeUnavailableItems();

    void confirmOrder();

    void loadCart();

    String getDisabledItemsMessage();

    /** Asks the view to close the soft keyboard. */
    void hideKeyboard();

    /** Empties the cart after the user confirmed clearing it. */
    void onCartCleared();
}
