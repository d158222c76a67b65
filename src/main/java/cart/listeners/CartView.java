/*
 * Callback contract between the cart logic and a screen implementing it. It covers setup calls,
 * setPresenter, store and menu loading, item price changes and removal, promo and coupon events,
 * and the totals. setPresenter takes Object, so the implementer casts it to the presenter type it
 * expects.
 */
package cart.listeners;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart view contract as the promo dialog (CartPromoDialog) implements it: the cart's
 * callbacks under the dialog's own names.
 */
public interface CartView {

    void setupTranslations();

    void setupFonts();

    void setupViews();

    void setPresenter(Object presenter);

    void onCartEmpty();

    /**
     * The filtered items arrive with two flags, hasMore and hasFood, in the same call.
     */
    void onItemsFiltered(List<MenuItem> items, boolean hasMore, boolean hasFood);

    void onStoreLoaded(Store store);

    void onMenuItemsLoaded(List<MenuItem> results);

    void goToOrderType(boolean loading);

    void onItemPriceChanged(MenuItem menuItem, double price);

    void onItemRemoved(MenuItem menuItem);

    void onPromosLoaded();

    void onPromoHidden();

    void onPromoError(String error);

    void onPromoTitle(String title);

    void onPromoMessage(String message);

    void onPromoSelected(Campaign promo, int mode);

    void onPromoNotified(String title, String message);

    void onPromoAmountChanged(boolean isEnabled, double amount);

    void onCodesLoaded(List<String> codes);

    void onPromoCodeError(String message);

    void onPromoApplied();

    void onPromoDismissed();

    /**
     * chargeModels is a raw ArrayList, so its elements need casting. subtotal,
     * subTotalAfterDiscount and grandTotal arrive as separate values, with pricesInclusive as a
     * flag and one more double, value.
     */
    void setTotalPrice(boolean pricesInclusive, double subtotal, double subTotalAfterDiscount, double grandTotal, ArrayList chargeModels, double value);

    void onPromoStatusChanged(boolean isEnabled, CharSequence title);

    void onPromoCountChanged(int number);

    void onPromoNoteShown(String note);

    void onPromoCleared();

    void onPromoRefreshed();

    void onDiscountChanged(double amount);

    void onPromoReset();

    void onPromoIndexSelected(int position);

    void onPromoCountUpdated(int number);

    void onPromoPositionChanged(int position);

    /**
     * The campaign list comes with the promos-enabled flag and an int selection in the same call.
     */
    void showDigitalCoupons(boolean promosEnabled, List<Campaign> campaigns, int selection);

    void onCampaignLoaded(Campaign promo);

    /**
     * The only method here that returns a value; it gives back a String for the text passed in.
     */
    String getPromoText(String text);
}
