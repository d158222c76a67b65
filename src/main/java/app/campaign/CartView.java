/*
 * Lists what the presenter can tell the cart screen: changes to the item list, totals, coupon and
 * campaign state, address, store and schedule, navigation and messages. CampaignOrderSource and
 * CheckoutCallback call hideLoading before their other view updates.
 */
package app.campaign;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart screen as CartPresenterImpl and its callbacks drive it; CartFragment implements it.
 */
public interface CartView extends BaseView<CartPresenter> {

    void showItems(ArrayList<MenuItem> items, boolean refreshTotals, boolean animate);

    void notifyItemChanged(int position);

    void removeItemAt(int position);

    void showItemRemoved(MenuItem menuItem, double price);

    void openItemEditor(int position);

    void showEmptyCart();

    void showPlaceholder(String message);

    void updateCartCount(int count);

    /**
     * charges is a raw ArrayList, so its element type is not checked where it is passed in.
     * amountDue is passed as a figure separate from total.
     */
    void showTotals(boolean pricesInclusive, double subtotal, double discount, double total, ArrayList charges, double amountDue);

    void showSubtotal(double subtotal);

    void hideLoading();

    void showCoupon(String couponCode, String couponName);

    void setCoupon(String couponCode, String couponName);

    void hideCoupon();

    void addFreeItem(MenuItem menuItem);

    void showCampaigns(boolean promosEnabled, List<Campaign> campaigns, int selection);

    void showSelectedCampaign(Campaign campaign);

    void applyCampaign(Campaign campaign);

    void onCampaignsLoaded();

    /**
     * The only method here that returns a value to the presenter, a String for the given menu item
     * id.
     */
    String loadMenuItemJson(String menuItemId);

    void showAddress(String address);

    void showStore(Store store);

    void setScheduledTime(String scheduledTime);

    void hideScheduledOrder();

    void onAppConfigReady();

    void onAppConfigRetry();

    void refresh();

    void goToOrderType(boolean loading);

    void showToast(String message);

    void showDialog(String message);

    void showError(String message);

    void showErrors(List<String> errors);

    void hideKeyboard();
}
