/*
 * Drives the cart screen: reads cart, order type, store, address, coupon and campaign state from
 * the AppCache singleton, shows it through CartView and sends it to the server. Most cart edits
 * follow one path: clearScheduledOrder resets any loyalty transaction, the edited list is saved to
 * AppCache, and submitOrder or submitCampaignOrder rebuilds a JSON order body and asks the server
 * for totals, handled by OrderSubmitSource or CampaignOrderSource. Checkout starts in
 * placeOrder(String), which checks customer, order type, destination and minimums before a
 * store-status check or totals request. placeOrder(boolean) then sends the final order.
 */
package app.campaign;

import app.errors.AppUtils;

import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.widget.q0_2;

import cart.listeners.CartItemActionClickListener;
import cart.listeners.CartItemDeleteClickListener;
import cart.listeners.CartItemImageLoadListener;
import cart.listeners.CartItemPlusListener;
import cart.listeners.CartItemTextWatcher;
import cart.listeners.CartItemToggleClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsHolder;
import app.network.ApiClient;
import app.api.MenuApi;
import app.api.requests.AccountApi;
import app.api.OrderApi;
import app.api.client.PaymentGatewayManager;
import app.api.StoreApi;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.core.ApiErrorParser;
import app.core.AppCache;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.MenuHelper;
import app.core.PreferencesStore;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import app.config.FeatureFlags;
import functions.Callbacks;
import handlers.ErrorConsumer;
import com.bumptech.glide.request.RequestOptions;
import modifiers.ModifierHelper;
import modifiers.ModifierPriceHelper;
import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.service.ApiService;
import app.api.service.MenuService;
import tasks.DeliveryAddressTask;
import app.analytics.tracking.AnalyticsTracker;

public final class CartPresenterImpl implements CartPresenter {

    /**
     * Set once in the constructor. Every UI update goes through it, including those made from
     * network callbacks after the request returns.
     */
    public final CartView view;

    /**
     * Subscription of the latest submitOrder totals request. It is disposed before a new one
     * starts and in reloadCart and onCartCleared, so a slower earlier response cannot reach
     * OrderSubmitSource after a newer request or after the cart was emptied.
     */
    public Disposable orderRequest;
    /**
     * Subscription of the latest submitCampaignOrder totals request. It is handled like
     * orderRequest but is separate, so campaign and plain totals requests do not cancel each
     * other.
     */
    public Disposable campaignRequest;

    /**
     * Working copy of the cart. Most methods reassign it from AppCache.getCartMenuItems() before
     * use. changeItemQuantity, removeItem and bindItem index it by position, so it must match the
     * list the view is showing.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    /**
     * Unavailable items keyed by menu item id. When it is non-empty, it takes priority over
     * itemsById in getUnavailableItems and removeUnavailableItems, and it picks the generic
     * message in getDisabledItemsMessage.
     */
    public HashMap<String, MenuItem> unavailableItems = new HashMap<>();
    /**
     * Items keyed by id that act as the fallback set in getUnavailableItems and
     * removeUnavailableItems whenever unavailableItems is empty.
     */
    public HashMap<String, MenuItem> itemsById = new HashMap<>();
    /**
     * Campaign list that applyCampaign indexes by position. It is cleared when the cart becomes
     * empty or is cleared.
     */
    public List<Campaign> campaigns = new ArrayList<>();
    /**
     * Last call made by placeOrder(boolean). It is kept so the next order can cancel it once it
     * has been executed.
     */
    public Call<ResponseBody> pendingCall = null;
    /**
     * Notes keyed by cart list position. loadCart rebuilds it from the items' own notes, and
     * setItemNotes writes to it.
     */
    public HashMap<Integer, String> itemNotes = new HashMap<>();
    /**
     * Per-unit discount that updateTotals multiplies by unitCount and subtracts from the server's
     * subtotal and total.
     */
    public double unitDiscount = 0;
    /**
     * Number of units used by updateTotals for both the discount subtraction and the coupon or
     * campaign item add-back.
     */
    public int unitCount = 0;
    public OrderData orderData = null;
    public MenuItem placeholderItem = new MenuItem();

    /**
     * Registers itself with the view at once, so the view holds this presenter before start() or
     * any load method runs.
     */
    public CartPresenterImpl(CartView view) {
        this.pendingCall = null;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        //setup views
        view.setupViews();

        //setup fonts
        view.setupFonts();

        //setup translations
        view.setupTranslations();
    }


    /**
     * Fetches the application and caches each included resource of type "concept"; if there are
     * several, the last one stays in AppCache. The coupon banner is refreshed on every outcome.
     * After a successful parse this happens directly. When "included" is missing, null or empty,
     * when JSON parsing fails or when the request fails, it happens through onError.
     */
    @Override
    public void loadConcepts() {
        ApiClient.getInstance()
                .getApplication(new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());

                            if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                                JSONArray included = jsonObject.getJSONArray("included");

                                if (included.length() > 0) {


                                    for (int i = 0; i < included.length(); i++) {

                                        // Type names are compared case-insensitively, and
                                        // optString gives an empty string for a missing type, so
                                        // such entries are skipped.
                                        if (included.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                            Concept concept = new Concept().parse(included.getJSONObject(i));

                                            AppCache.getInstance().setConcept(concept);
                                        }
                                    }


                                    refreshCouponState();


                                    // Returning here keeps the success path from falling through
                                    // to onError("") below.
                                    return;
                                }
                            }

                            // A response without a usable "included" array is handled as an error
                            // with an empty message.
                            onError("");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // The error is only logged. The user sees no message, and the coupon state
                        // is still refreshed.
                        AppUtils.logError(error);
                        refreshCouponState();
                    }
                });
    }

    /**
     * Reads the stored transaction amount as a float, which is 0 when absent. Negative values are
     * returned as 0, so -5 becomes 0 and 12.5 stays 12.5.
     */
    @Override
    public double getMukafaaAmount() {
        double amount = AppCache.getInstance().prefs
                .getFloat("MukafaaTransactionAmount", 0);

        return amount < 0 ? 0 : amount;
    }

    /**
     * With a signed-in customer and a chosen order address, the address is re-fetched by id and
     * the fresh copy is cached. The line1 of the address captured at call time is shown on success
     * and on failure. Without a customer or address, the free-text delivery address is shown if
     * one is cached; otherwise nothing is shown.
     */
    @Override
    public void loadAddress() {

        Address address = AppCache.getInstance().getOrderAddress();

        if (PreferencesStore.getInstance().hasCustomer() && address != null) {
            ApiClient apiClient = ApiClient.getInstance();
            String customerId = android.support.v4.media.c_2.g();
            String addressId = address.getId();

            apiClient.enqueue(((ApiService) apiClient.service).getAddress(HeaderFactory.instance.getJsonHeaders(), customerId, addressId), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    Object error;

                    // Anything other than a JSONObject is routed to onError with an empty message.
                    if (response instanceof JSONObject) {
                        try {
                            Address deliverAddress = Address.parseAddress(((JSONObject) response).getJSONObject("data"));

                            AppCache.getInstance().setOrderAddress(deliverAddress);

                            view.showAddress(address.getAttributes().getLine1());

                            return;
                        } catch (JSONException e) {
                            error = e;
                            e.printStackTrace();
                        }
                    } else {
                        error = "";
                    }

                    onError(error);
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    view.showAddress(address.getAttributes().getLine1());
                }
            });
        }else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
            view.showAddress(AppCache.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Loads the signed-in customer's saved addresses and does nothing without a customer. With
     * false, it looks for the saved address whose latitude and longitude equal the current
     * delivery coordinates, then runs DeliveryAddressTask with this presenter and 6 after 1.5
     * seconds. With true, the first saved address becomes the order address and loading continues.
     * That continuation is loadCartItems when AppCache.isUpsell2() is set, otherwise
     * loadAppConfig(false).
     */
    public void loadDeliveryAddress(boolean onSuccess) {


        if (PreferencesStore.getInstance().hasCustomer()) {
            AccountApi.getInstance().getAddresses(android.support.v4.media.c_2.g(), new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());

                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        ArrayList<Address> addresses = new ArrayList<>();

                        for (int i = 0; i < dataArray.length(); i++) {
                            Address address = Address.parseAddress(dataArray.getJSONObject(i));
                            addresses.add(address);
                        }


                        if (!onSuccess) {

                            for (Address address : addresses) {
                                // Both coordinates must be equal. When no address matches, the
                                // order address is left unchanged, but the delayed task below is
                                // still posted.
                                if (address.getAttributes().getLat().equals(AppCache.getInstance().getOrderDeliveryLatitude())
                                        && address.getAttributes().getLongt().equals(AppCache.getInstance().getOrderDeliveryLongitude())) {

                                    AppCache.getInstance().setOrderAddress(address);
                                    break;
                                }
                            }

                            // The Handler is created on the callback's thread and posts the task
                            // 1500 ms later.
                            new Handler().postDelayed(new DeliveryAddressTask(CartPresenterImpl.this, 6), 1500);
                        } else {

                            if (addresses.size() > 0) {

                                Address address = addresses.get(0);

                                AppCache.getInstance().setOrderAddress(address);

                                if (AppCache.getInstance().isUpsell2()) {
                                    loadCartItems();
                                } else {
                                    loadAppConfig(false);
                                }

                            } else {

                                // An empty address list only shows the generic error toast, and
                                // nothing further is loaded.
                                view.showToast(AppCache.getInstance().getTranslation("an_error_occurred"));

                            }
                        }


                    } catch (JSONException e) {

                        e.printStackTrace();

                        // Parse failures reuse onError, so the user sees the same toast as for a
                        // failed request.
                        onError(e.getMessage());

                    }
                }

                @Override
                public void onError(Object error) {
                    AppUtils.logError(error);
                    view.showToast(ApiErrorParser.parse(error, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                }
            });
        }
    }

    /**
     * Resets any loyalty transaction, then requests totals with fromCart and fromCheckout both
     * false. The local subtotal is therefore shown at once, and no scheduled time is sent.
     */
    @Override
    public void refreshCartState() {
        clearScheduledOrder();
        submitOrder(false, false, null);
    }


    /**
     * Fetches the menu items for the current order type's menu, then continues to loadAppConfig. A
     * non-empty menu passes true, so the view later gets onAppConfigRetry. An empty menu, a parse
     * failure, a non-JSONObject response or a failed request all pass false, giving
     * onAppConfigReady.
     */
    public void loadCartItems() {

        String menuId = MenuHelper.getOrderTypeMenuId();

        MenuApi customerApi = MenuApi.getInstance();

        customerApi.enqueue(((MenuService) customerApi.service).getMenuItems(HeaderFactory.instance.getJsonHeaders(), menuId),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        Object error;

                        if (response instanceof JSONObject) {
                            try {
                                JSONArray itemsArray = ((JSONObject) response).getJSONArray("data");

                                // This local list shadows the cartItems field of the same name.
                                ArrayList<MenuItem> cartItems = AppUtils.getGson().fromJson(itemsArray.toString(),
                                        new CartItemListToken().getType());

                                if (cartItems != null && cartItems.size() > 0) {

                                    for (MenuItem menuItem : cartItems) {
                                        // Each fetched item starts at quantity 0.
                                        menuItem.getAttributes().setQuantity(0);
                                    }

                                    // Items are sorted by ascending display order, as
                                    // DisplayOrderComparator returns the difference of the two
                                    // display orders.
                                    Collections.sort(cartItems, new DisplayOrderComparator());

                                    loadAppConfig(true);

                                    // Returning here keeps the success paths from reaching onError
                                    // below, which would call loadAppConfig a second time.
                                    return;
                                }

                                loadAppConfig(false);

                                return;
                            } catch (JSONException e) {
                                error = e;
                                e.printStackTrace();
                            }
                        } else {
                            error = "";
                        }

                        onError(error);
                    }

                    @Override
                    public void onError(Object error) {
                        AppUtils.logError(error);
                        loadAppConfig(false);
                    }
                }
        );

    }

    /**
     * Runs only for a signed-in customer. CustomerCardsCallback parses the response and caches the
     * cards.
     */
    @Override
    public void loadCustomerCards() {
        if (PreferencesStore.getInstance().hasCustomer()) {
            ApiClient.getInstance().getCustomerCards(android.support.v4.media.c_2.g(), new CustomerCardsCallback());
        }
    }

    /**
     * Fetches the application config and caches the Application, its primary theme color, and its
     * slider and default menu ids as strings. Included concepts and popups are cached too.
     * fromItems picks the single view callback: false gives onAppConfigReady and true gives
     * onAppConfigRetry. The same choice is made on success, on a JSONException and on a request
     * error.
     */
    public void loadAppConfig(boolean fromItems) {
        ApiClient.getInstance().getApplication(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.toString());

                    Application application = AppUtils.getGson().fromJson(jsonObject.getJSONObject("data").toString(), new ApplicationToken().getType());

                    AppCache.getInstance().setApplication(application);
                    AppCache.getInstance().setColorMain(application.getAttributes().getTheme().getPrimaryColor());
                    AppCache.getInstance().setSliderId(String.valueOf(application.getAttributes().getSliderId()));
                    // Both ids go through String.valueOf, so AppCache receives them as text.
                    AppCache.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

                    if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                        JSONArray included = jsonObject.getJSONArray("included");

                        if (included.length() > 0) {


                            for (int i = 0; i < included.length(); i++) {

                                // Included resources are routed by type, compared
                                // case-insensitively. Concepts replace the cached concept, popups
                                // are stored as raw JSON, and other types are ignored.
                                if (included.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                    Concept concept = new Concept().parse(included.getJSONObject(i));

                                    AppCache.getInstance().setConcept(concept);
                                } else if (included.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                                    AppCache.getInstance().setPopup(included.getJSONObject(i));
                                }
                            }

                        }
                    }

                    if (!fromItems) {
                        view.onAppConfigReady();
                    } else {
                        view.onAppConfigRetry();
                    }

                } catch (JSONException e) {

                    e.printStackTrace();

                    if (!fromItems) {
                        view.onAppConfigReady();

                    } else {
                        view.onAppConfigRetry();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (!fromItems) {
                    view.onAppConfigReady();

                } else {
                    view.onAppConfigRetry();
                }
            }
        });
    }

    /**
     * Needs a signed-in customer and a cached Application with a non-null payment gateway name.
     * Only two gateway names, compared case-insensitively, lead to an integration fetch; any other
     * gateway skips it. IntegrationCallback caches the result.
     */
    @Override
    public void getIntegrations() {

        if (PreferencesStore.getInstance().hasCustomer()) {

            String gateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();

            if (gateway.equalsIgnoreCase("checkout") || gateway.equalsIgnoreCase("foodics-online")) {

                PaymentGatewayManager.getInstance()
                        .fetchIntegration(gateway, new IntegrationCallback());
            }

        }
    }

    /**
     * Resets the cart to what AppCache holds, without coupon state, and requests fresh totals.
     */
    @Override
    public void reloadCart() {

        // All coupon state is cleared first, so the totals request made by refreshCartState below
        // carries no coupon-code.
        AppCache.getInstance().setCouponCode(null);
        AppCache.getInstance().setCouponName(null);
        AppCache.getInstance().setCouponMenuItem(null);
        AppCache.getInstance().setCouponToAdd(null);

        // Disposing in-flight totals requests keeps their late results from being applied over the
        // reloaded cart.
        if (this.orderRequest != null) {
            this.orderRequest.dispose();
        }

        if (this.campaignRequest != null) {
            this.campaignRequest.dispose();
        }

        // The cart is taken from AppCache and redrawn before totals are requested, so the rows and
        // getSubtotal use the same list.
        cartItems = AppCache.getInstance().getCartMenuItems();
        view.showItems(cartItems, true, true);

        view.hideCoupon();

        refreshCartState();


    }

    /**
     * Does nothing when no order store is cached. On success, the fresh store replaces the cached
     * one and is shown. On failure or a non-JSONObject response, the store captured at call time
     * is shown instead, so the screen always gets a store.
     */
    @Override
    public void refreshStore() {

        Store store = AppCache.getInstance().getOrderStore();

        if (store != null) {
            new StoreApi()
                    .getStore(store.getId(), new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            Object error;

                            if (response instanceof JSONObject) {
                                try {

                                    Store _Store = Store.parseStore(((JSONObject) response).getJSONObject("data"));

                                    AppCache.getInstance().setOrderStore(_Store);

                                    view.showStore(_Store);

                                    return;
                                } catch (JSONException e) {
                                    error = e;
                                    e.printStackTrace();
                                }
                            } else {
                                error = "";
                            }

                            onError(error);
                        }

                        @Override
                        public void onError(Object error) {
                            AppUtils.logError(error);
                            view.showStore(store);
                        }
                    });
        }
    }

    /**
     * Checks the chosen time against the concept's minimum lead time and maximum days in advance.
     */
    @Override
    public void scheduleOrder(Calendar date, Calendar startTime, boolean isClick) {

        int miniumMinutes = AppCache.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int maximumDays = AppCache.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        // A concept value of 0 means unset, so 15 minutes and 1 day are used instead.
        miniumMinutes = miniumMinutes == 0 ? 15 : miniumMinutes;
        maximumDays = maximumDays == 0 ? 1 : maximumDays;

        Calendar timeLimit = Calendar.getInstance();

        // The earliest allowed time is the reference date plus the lead time. For example,
        // 12:00:00 with 15 minutes gives 12:15:00.
        timeLimit.setTime(date.getTime());
        timeLimit.add(Calendar.MINUTE, miniumMinutes);

        Calendar timeLimitMaximum = Calendar.getInstance();

        // The latest allowed time is the reference date plus the allowed days, with seconds forced
        // to 59. For example, 12:00:00 plus 1 day gives 12:00:59 on the next day.
        timeLimitMaximum.setTime(date.getTime());
        timeLimitMaximum.add(Calendar.DATE, maximumDays);
        timeLimitMaximum.set(Calendar.SECOND, 59);

        // The chosen time's seconds are set to 59, which also changes the caller's Calendar.
        // Against a 12:15:00 limit, 12:15 becomes 12:15:59 and passes, while 12:14 becomes
        // 12:14:59 and is rejected.
        startTime.set(Calendar.SECOND, 59);

        if (startTime.before(timeLimit) && !startTime.equals(timeLimit)) {
                String notAllowedMessage =  AppCache.getInstance()
                        .getTranslationOrDefault("minimum_scheduled_order",
                                "Unable to process order, scheduled order is allowed minimum of (x) min from current time.");

                // The "(x)" placeholder in the translated or default text is replaced with the
                // lead time in minutes.
                notAllowedMessage = notAllowedMessage.replace("(x)", com.garvatro.frames.di.component.a_2.b("", miniumMinutes));

                view.showToast(notAllowedMessage);

        } else if (startTime.after(timeLimitMaximum) && startTime != timeLimitMaximum) {

            String notAllowedMessage = "";

            // A one-day limit uses its own translation, which has no placeholder to fill.
            if (maximumDays == 1) {
                notAllowedMessage =  AppCache.getInstance()
                        .getTranslation("scheduled_order_maximum");
            } else {

                notAllowedMessage = AppCache.getInstance()
                        .getTranslationOrDefault("maximum_scheduled_order",
                                "Unable to process order, scheduled order is allowed maximum of (x) days from current time.");

                // For limits above one day, "(x)" is replaced with the number of days.
                notAllowedMessage = notAllowedMessage.replace("(x)", com.garvatro.frames.di.component.a_2.b("", maximumDays));
            }

            view.showToast(notAllowedMessage);

        } else {

            Calendar dateMinimum = Calendar.getInstance();
            dateMinimum.setTime(new Date());

            dateMinimum.add(Calendar.MINUTE, 15);
            dateMinimum.add(Calendar.SECOND, 30);

            // The English locale keeps Western digits in the formatted time whatever the device
            // language. The result passes through AppUtils.formatScheduleTime before the view
            // stores it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String scheduledTime = AppUtils.formatScheduleTime(sdf.format(startTime.getTime()));

            if (startTime.equals(miniumMinutes)) {
                scheduledTime = AppUtils.formatScheduleTime(sdf.format(dateMinimum.getTime()));
            }

            view.setScheduledTime(scheduledTime);
        }

    }

    @Override
    public ArrayList<MenuItem> getMenuItemsList() {
        // Returns the field list itself, not a copy, so callers that change it change the
        // presenter's cart.
        return cartItems;
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Returns a new list on each call: the values of unavailableItems when it has entries,
     * otherwise the values of itemsById. Changing the returned list does not change either map.
     */
    @Override
    public ArrayList<MenuItem> getUnavailableItems() {

        if (unavailableItems.size() > 0) {
            return new ArrayList<>(unavailableItems.values());
        } else {
            return new ArrayList<MenuItem>(itemsById.values());
        }
    }

    /**
     * coupon is passed as submitOrder's fromCart flag. The request is never a checkout and sends
     * no scheduled time.
     */
    @Override
    public void refreshCart(boolean coupon) {
       submitOrder(coupon, false, null);
    }

    /**
     * Applies the campaign at the given list position by requesting campaign totals. Item-type
     * promotions first fetch their menu item.
     */
    @Override
    public void applyCampaign(int position) {
        
        // A coupon and a campaign cannot be combined. While a coupon code is cached, the user is
        // asked to remove it and nothing else happens.
        if (AppCache.getInstance().getCouponCode() != null) {
            view.showToast(AppCache.getInstance()
                    .getTranslationOrDefault("remove_coupon_message", "Please remove coupon code first before applying another promo."));
            return;
        }
        
        // A position of -1, or one at or past the end of the list, returns without any feedback.
        if (position == -1) {
            return;
        }
        
        if (position >= campaigns.size()) {
            return;
        }
        
        Campaign campaign = campaigns.get(position);


        // Any loyalty transaction is reset before the campaign changes the totals.
        clearScheduledOrder();

        // Only promotions whose type is "item" (any case) add a menu item first. Other campaign
        // types go straight to submitCampaignOrder.
        if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {

            Promotion promotion = campaign.getPromotion();

            if (promotion != null) {
                // get item details
                MenuApi.getInstance()
                        .getMenuItem(promotion.getAttributes().getItemId(), new ApiCallback() {
                            @Override
                            public void onSuccess(Object response) {

                                try {

                                    JSONObject jsonObject = new JSONObject(response.toString());

                                    JSONArray dataArray = jsonObject.getJSONArray("data");

                                    if (dataArray.length() > 0) {
                                        MenuItem menuItem = AppUtils.getGson().fromJson(dataArray.getJSONObject(0).toString(), MenuItem.class);

                                        // The fetched item is marked as a promo. bindItem then
                                        // hides its controls, submitOrder leaves it out, and
                                        // removeItem treats it specially.
                                        menuItem.setPromo(true);

                                        // A promotion quantity of 0 or less falls back to 1.
                                        if (promotion.getAttributes().getItemQuantity() > 0) {
                                            menuItem.getAttributes().setQuantity(promotion.getAttributes().getItemQuantity());
                                        } else {
                                            menuItem.getAttributes().setQuantity(1);
                                        }

                                        String storeID = AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null;

                                        // The promotion's item price replaces the menu price.
                                        // toCdn gets the order store id, or null when no store is
                                        // cached.
                                        menuItem.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                                        menuItem.toCdn(storeID);

                                        // The prepared item is cached so updateTotals can price it
                                        // when no coupon item is set.
                                        AppCache.getInstance().setCampaignPromotionMenuItem(menuItem);

                                        submitCampaignOrder(true, campaign);


                                    } else {
                                        // An empty data array counts as an error: the placeholder
                                        // is reset and an error dialog is shown.
                                        onError("");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onError(e);
                                }
                            }

                            @Override
                            public void onError(Object error) {

                                AppUtils.logError(error);

                                view.showPlaceholder(null);

                                view.showDialog(ApiErrorParser.parse(error,
                                        AppCache.getInstance().getTranslation("an_error_occurred"), null));
                            }
                        });
            }


        } else {

            submitCampaignOrder(true, campaign);

        }
    }

    /**
     * promo must not be null. The code is cached before submitOrder runs, because submitOrder
     * reads it back from AppCache to add "coupon-code" to the body. An empty code only shows a
     * toast.
     */
    @Override
    public void applyCoupon(String promo) {

        if (!promo.isEmpty()) {
            AppCache.getInstance().setCouponCode(promo);
            submitOrder(true, false, null);
        } else {
            view.showToast(AppCache.getInstance().getTranslationOrDefault("please_input_a_coupon_code_first", "Coupon code is required"));
        }
    }

    @Override
    public void placeOrder(String scheduledTimeDate) {

        // Checks run in this order: a non-empty cart, a signed-in customer, a chosen order type
        // with a destination, then the minimum order amount. An empty cart shows a toast. A
        // missing customer shows the empty-cart screen. A NONE order type or a missing destination
        // sends the user to order type selection.
        if (AppCache.getInstance().getCartItemCount() > 0) {

            if (PreferencesStore.getInstance().hasCustomer()) {


                OrderType orderType = AppCache.getInstance().getOrderType();


                if (orderType != OrderType.NONE) {
                    // A destination means a cached store for pickup, dine-in and curbside. For
                    // delivery it means either a saved address or a free-text delivery address.
                    if ((orderType == OrderType.PICKUP
                            || orderType == OrderType.DINE_IN
                            || orderType == OrderType.CURBSIDE) && AppCache.getInstance().getOrderStore() != null
                            || orderType == OrderType.DELIVERY && (AppCache.getInstance().getOrderAddress() != null
                            || AppCache.getInstance().getOrderDeliveryAddress() != null)) {

                        // the subtotal has to reach the minimum of the chosen order type
                        if (!((orderType == OrderType.PICKUP
                                || orderType == OrderType.DINE_IN
                                || orderType == OrderType.CURBSIDE)
                                && getSubtotal() >= AppCache.getInstance().getConcept().getPickUpMinimum())) {

                            // This is reached for a pickup-type order below its pickup minimum, or
                            // for any other type. The toast appears unless the order is delivery
                            // at or above the delivery minimum. For example, pickup with a minimum
                            // of 20 and a subtotal of 15 shows the toast with 20, while delivery
                            // with a minimum of 30 and a subtotal of 35 passes.
                            if (orderType != OrderType.DELIVERY
                                    || !(getSubtotal() >= AppCache.getInstance().getConcept().getDeliveryMinimum())) {

                                Concept concept = AppCache.getInstance().getConcept();
                                double minimum = orderType == OrderType.DELIVERY ? concept.getDeliveryMinimum() : concept.getPickUpMinimum();

                                view.showToast(AppCache.getInstance().getTranslation("order_minimum") + " " + InputValidator.formatPrice(minimum));
                                return;
                            }
                        }

                        // Delivery needs a saved address here. Delivery with only a free-text
                        // address falls through to loadDeliveryAddress(false) below, which looks
                        // up a matching saved address.
                        if (orderType == OrderType.PICKUP
                                || orderType == OrderType.DINE_IN
                                || orderType == OrderType.CURBSIDE
                                || orderType == OrderType.DELIVERY && AppCache.getInstance().getOrderAddress() != null) {

                            // With a store id, store status is fetched first and
                            // ScheduleOrderCallback continues with the scheduled time. Without a
                            // store id, totals are requested for checkout directly.
                            if (AppCache.getStoreId() != null) {

                                // Concepts that do not allow advance orders drop the scheduled
                                // time, so the store is checked for the current time.
                                if (!AppCache.getInstance().getConcept().getAllowAdvanceOrder()) {
                                    scheduledTimeDate = null;
                                }

                                String datetime;

                                if (scheduledTimeDate != null && !scheduledTimeDate.isEmpty()) {
                                    datetime = scheduledTimeDate;
                                } else {
                                    // The current time is formatted as yyyy-MM-dd HH:mm in GMT,
                                    // with English digits.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                                    datetime = sdf.format(new Date());
                                }


                                new StoreApi().fetchStoreStatus(AppCache.getStoreId(), datetime, new ScheduleOrderCallback(CartPresenterImpl.this, scheduledTimeDate));

                                return;
                            }

                            submitOrder(false, true, scheduledTimeDate);
                            return;
                        }

                        if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            loadDeliveryAddress(false);
                            return;
                        }
                    }
                }

                view.goToOrderType(true);
                return;

            }

            view.showEmptyCart();
            return;
        }

        view.showToast(AppCache.getInstance().getTranslation("cart_is_empty"));
    }

    /**
     * Builds the final order body from the cached cart and sends it; an empty cart does nothing.
     * Unlike submitOrder, it includes promo items and sends no scheduled time or loyalty object.
     * It also does not split free modifiers and sends no combo items. CheckoutCallback receives
     * the result together with isConfirmed.
     */
    @Override
    public void placeOrder(boolean isConfirmed) {

        if (AppCache.getInstance().getCartItemCount() > 0) {

            // These two flags decide whether type and destination are written. Without either, the
            // switch below is skipped, and the concept's delivery charge stays in the total.
            boolean hasDeliveryAddress = AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                    && (AppCache.getInstance().getOrderAddress() != null || AppCache.getInstance().getOrderDeliveryAddress() != null);

            boolean hasPickupStore = (AppCache.getInstance().getOrderType() == OrderType.PICKUP
                    || AppCache.getInstance().getOrderType() == OrderType.DINE_IN
                    || AppCache.getInstance().getOrderType() == OrderType.CURBSIDE)
                    && AppCache.getInstance().getOrderStore() != null;

            Customer customer = PreferencesStore.getInstance().getCustomer();
            Concept concept = AppCache.getInstance().getConcept();

            Store store = AppCache.getInstance().getOrderStore();

            // The cart is reloaded so getSubtotal prices the current AppCache contents.
            cartItems = AppCache.getInstance().getCartMenuItems();


            double subtotal = getSubtotal();
            double deliveryCharge = concept.getDeliveryCharge();
            double priceTotal = 0;

            try {
                // The free-delivery rule: when the concept sets a non-zero threshold and the
                // subtotal reaches it, the special delivery price replaces the normal charge. For
                // example, threshold 100 with subtotal 120 uses the special price, while subtotal
                // 90 keeps the normal one. Any exception from the concept getters keeps the normal
                // charge.
                double minAmount = concept.getMinimumOrderAmountFreeDelivery();

                if (minAmount != 0) {
                    if (subtotal >= minAmount) {
                        deliveryCharge = concept.getSpecialDeliveryPrice();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            JsonObject postObj = new JsonObject();

            if (PreferencesStore.getInstance().hasCustomer()) {
                postObj.addProperty("customer", customer.getId());
            }

            postObj.addProperty("source", "Android");
            postObj.addProperty("notes", AppCache.getInstance().getCartNotes());

            // Amounts are rounded by formatting to two decimals and parsing back. The English
            // locale keeps "." as the decimal separator, which Double.parseDouble needs: 12.346
            // becomes 12.35 instead of failing on "12,35".
            postObj.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));


            String couponCode = AppCache.getInstance().getCouponCode();

            if (couponCode != null && !couponCode.isEmpty()) {
                postObj.addProperty("coupon-code", couponCode);
            }

            // A campaign id is added only when both the campaign and its promotion are cached.
            if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
                postObj.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
            }

            double discount = subtotal;
            double discountedSubtotal = subtotal - 0;

            if (discountedSubtotal < 0) {
                discountedSubtotal = 0;
            } else {
                discount = 0;
            }

            postObj.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

            if (hasDeliveryAddress || hasPickupStore) {
                switch (AppCache.getInstance().getOrderType()) {
                    case PICKUP:

                        // Pickup is sent as "to-go" when the application also offers dine-in, and
                        // as "pickup" otherwise.
                        if (AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                            postObj.addProperty("type", "to-go");
                        } else {
                            postObj.addProperty("type", "pickup");
                        }

                        if (store != null) {
                            postObj.addProperty("location", store.getId());
                        }

                        // Pickup, dine-in, curbside and NONE orders carry no delivery charge.
                        deliveryCharge = 0;

                        break;
                    case DINE_IN:

                        postObj.addProperty("type", "eat-in");

                        if (store != null) {
                            postObj.addProperty("location", store.getId());
                        }

                        deliveryCharge = 0;

                        break;
                    case DELIVERY:

                        postObj.addProperty("type", "deliver");

                        Address deliverAddress = AppCache.getInstance().getOrderAddress();

                        if (deliverAddress != null) {
                            postObj.addProperty("address", deliverAddress.getId());
                        }

                        break;
                    case CURBSIDE:
                        if(AppCache.getInstance().getOrderStore() != null) {
                            postObj.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                        }

                        // Curbside orders get a type and car id only when a car is cached. Without
                        // a car, no "type" is written.
                        if(AppCache.getInstance().getCurbsideCar() != null) {
                            postObj.addProperty("type", "curbside");
                            postObj.addProperty("car-id", AppCache.getInstance().getCurbsideCar().id);
                        }
                        deliveryCharge = 0;

                        break;
                    case NONE:
                        deliveryCharge = 0;

                        break;
                    default:
                        break;
                }
            }

            // The total is the discounted subtotal plus the delivery charge, rounded to two
            // decimals, and a negative result is sent as 0.
            priceTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discountedSubtotal + deliveryCharge + 0));

            postObj.addProperty("total", priceTotal >= 0 ? priceTotal : 0);

            JsonArray itemsArray = new JsonArray();

            // Item prices are looked up for the store id from AppCache.getStoreId().
            String ouId = AppCache.getStoreId();

            for (MenuItem menuItem : cartItems) {

                JsonObject itemObj = new JsonObject();

                JsonArray modifiersArray = new JsonArray();
                JsonArray ingredientsArray = new JsonArray();

                itemObj.addProperty("id", menuItem.getId());
                itemObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(ouId))));
                itemObj.addProperty("quantity", menuItem.getAttributes().getQuantity());

                itemObj.addProperty("is-reorder", menuItem.getAttributes().isReorder());
                itemObj.addProperty("is-promotion", menuItem.isPromo());
                itemObj.addProperty("notes", menuItem.getAttributes().getNotes());

                // Each item's modifiers are collected in a fixed order: selected sizes, selected
                // entries of the q0_2.g iterator, selected fries entries, selected entries of
                // visible groups, then every entry of getModifierItems. Each entry gets a rounded
                // price and a quantity from ModifierHelper.
                for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {

                    if (modifierItem.getAttributes().isSelected()) {

                        JsonObject modifierObj = new JsonObject();

                        modifierObj.addProperty("id", modifierItem.getId());
                        ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                        modifiersArray.add(modifierObj);

                    }
                }


                Iterator choiceIterator = q0_2.g(menuItem);
                while (choiceIterator.hasNext()) {
                    ModifierItem modifierItem = (ModifierItem) choiceIterator.next();

                    if (modifierItem.getAttributes().isSelected()) {

                        JsonObject modifierObj = new JsonObject();

                        modifierObj.addProperty("id", modifierItem.getId());
                        ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                        modifiersArray.add(modifierObj);

                    }

                }

                Iterator extraIterator = ModifierPriceHelper.getFriesIterator(menuItem);
                while (extraIterator.hasNext()) {
                    ModifierItem modifierItem = (ModifierItem) extraIterator.next();

                    if (modifierItem.getAttributes().isSelected()) {

                        JsonObject modifierObj = new JsonObject();

                        modifierObj.addProperty("id", modifierItem.getId());
                        ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                        modifiersArray.add(modifierObj);

                    }
                }


                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                    // Groups whose visibility config starts as "hidden" (any case) are left out of
                    // the body.
                    if (modifierGroup.getAttributes().getVisibilityConfig() != null
                            && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null
                            && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {

                    } else {
                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {

                            if (modifierItem.getAttributes().isSelected()) {

                                JsonObject modifierObj = new JsonObject();

                                modifierObj.addProperty("id", modifierItem.getId());
                                ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                                modifiersArray.add(modifierObj);

                            }
                        }
                    }
                }

                // Entries here are sent whether or not they are selected.
                for (ModifierItem modifierItem : menuItem.getModifierItems()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);
                }

                // Only unselected ingredients are sent; bindItem lists the same ones after the
                // "remove" label.
                for (Ingredient ingredient : menuItem.getIngredients()) {

                    if (!ingredient.getAttributes().isSelected()) {

                        JsonObject ingredientsObj = new JsonObject();

                        ingredientsObj.addProperty("id", ingredient.getId());
                        ingredientsObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        ingredientsObj.addProperty("quantity", ingredient.getAttributes().getQuantity());

                        ingredientsArray.add(ingredientsObj);

                    }
                }

                itemObj.add("ingredients", ingredientsArray);
                itemObj.add("modifiers", modifiersArray);

                itemsArray.add(itemObj);
            }

            postObj.add("items", itemsArray);

            // A previous call is cancelled only once it has been executed. Retrofit's isExecuted
            // is true after enqueue as well as after execute.
            Call<ResponseBody> call = this.pendingCall;

            // Cancel any currently pending call
            if (call != null && call.isExecuted()) {
                this.pendingCall.cancel();
            }

            // The new call is kept so the next placeOrder can cancel it.
            this.pendingCall = OrderApi.getInstance().placeOrder(postObj, new CheckoutCallback(this, isConfirmed));
        }
    }

    /**
     * Builds the same item body as placeOrder(boolean) but takes campaign-id from the given
     * campaign and sends no coupon-code. It writes type and destination whatever destination is
     * cached, and asks the server for totals. Results go to CampaignOrderSource together with
     * fromCart, and errors go to Callbacks.ON_ERROR.
     */
    @Override
    public void submitCampaignOrder(boolean fromCart, Campaign campaign) {

        Customer customer = PreferencesStore.getInstance().getCustomer();
        Concept concept = AppCache.getInstance().getConcept();


        Store store = AppCache.getInstance().getOrderStore();

        // The cart is reloaded so the subtotal and the items match AppCache.
        cartItems = AppCache.getInstance().getCartMenuItems();


        double subtotal = getSubtotal();
        // The free-delivery threshold rule is the same as in placeOrder(boolean).
        double deliveryCharge = concept.getDeliveryCharge();
        double pointsSpent = 0;
        double priceTotal = 0;

        try {
            double minAmount = concept.getMinimumOrderAmountFreeDelivery();

            if (minAmount != 0) {
                if (subtotal >= minAmount) {
                    deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Create anonymous post array and add content
        JsonObject postObj = new JsonObject();

        // The customer is tested for null here, while the other builders test
        // PreferencesStore.hasCustomer().
        if (customer != null) {
            postObj.addProperty("customer", customer.getId());
        }

        postObj.addProperty("campaign-id", campaign.getId());
        postObj.addProperty("source", "Android");
        postObj.addProperty("notes", AppCache.getInstance().getCartNotes());


        postObj.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));

        double discount = subtotal;
        double campaignTotal = subtotal - 0;

        if (campaignTotal < 0) {
            campaignTotal = 0;
        } else {
            discount = 0;
        }

        postObj.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));

        // There is no destination check, so the type is written for every order type. A pickup or
        // dine-in order without a cached store is sent without "location".
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:

                if (AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                    postObj.addProperty("type", "to-go");
                } else {
                    postObj.addProperty("type", "pickup");
                }

                deliveryCharge = 0;

                if (store != null) {
                    postObj.addProperty("location", store.getId());
                }

                break;
            case DELIVERY:


                postObj.addProperty("type", "deliver");

                Address deliverAddress = AppCache.getInstance().getOrderAddress();

                if (deliverAddress != null) {
                    postObj.addProperty("address", deliverAddress.getId());
                }

                break;
            case DINE_IN:

                postObj.addProperty("type", "eat-in");

                deliveryCharge = 0;

                if (store != null) {
                    postObj.addProperty("location", store.getId());
                }

                break;
            case CURBSIDE:
                if(AppCache.getInstance().getOrderStore() != null) {
                    postObj.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                if(AppCache.getInstance().getCurbsideCar() != null) {
                    postObj.addProperty("type", "curbside");
                    postObj.addProperty("car-id", AppCache.getInstance().getCurbsideCar().id);
                }
                deliveryCharge = 0;

                break;
            case NONE:
                deliveryCharge = 0;

                break;
            default:
                break;
        }

        // The points term is always 0 here, so the total is the discounted subtotal plus the
        // delivery charge, rounded to two decimals.
        priceTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f",
                campaignTotal + deliveryCharge + pointsSpent));

        postObj.addProperty("total", priceTotal >= 0 ? priceTotal : 0);

        JsonArray itemsArray = new JsonArray();

        // Item prices use the cached order store id, or null when no store is cached.
        String locId = null;

        if (AppCache.getInstance().getOrderStore() != null) {
            locId = AppCache.getInstance().getOrderStore().getId();
        }

        for (MenuItem menuItem : cartItems) {

            JsonObject itemObj = new JsonObject();

            JsonArray modifiersArray = new JsonArray();
            JsonArray ingredientsArray = new JsonArray();

            itemObj.addProperty("id", menuItem.getId());
            itemObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(locId))));
            itemObj.addProperty("quantity", menuItem.getAttributes().getQuantity());

            itemObj.addProperty("is-reorder", menuItem.getAttributes().isReorder());
            itemObj.addProperty("is-promotion", menuItem.isPromo());
            itemObj.addProperty("notes", menuItem.getAttributes().getNotes());

            for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {

                if (modifierItem.getAttributes().isSelected()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }
            }


            Iterator choiceIterator = q0_2.g(menuItem);
            while (choiceIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) choiceIterator.next();

                if (modifierItem.getAttributes().isSelected()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }

            }

            Iterator extraIterator = ModifierPriceHelper.getFriesIterator(menuItem);
            while (extraIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) extraIterator.next();

                if (modifierItem.getAttributes().isSelected()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }
            }


            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                if (modifierGroup.getAttributes().getVisibilityConfig() != null
                        && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null
                        && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {

                } else {
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {

                        if (modifierItem.getAttributes().isSelected()) {

                            JsonObject modifierObj = new JsonObject();

                            modifierObj.addProperty("id", modifierItem.getId());
                            ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                            modifiersArray.add(modifierObj);

                        }
                    }
                }
            }

            for (ModifierItem modifierItem : menuItem.getModifierItems()) {

                JsonObject modifierObj = new JsonObject();

                modifierObj.addProperty("id", modifierItem.getId());
                ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                modifiersArray.add(modifierObj);
            }

            for (Ingredient ingredient : menuItem.getIngredients()) {

                if (!ingredient.getAttributes().isSelected()) {

                    JsonObject ingredientsObj = new JsonObject();

                    ingredientsObj.addProperty("id", ingredient.getId());
                    ingredientsObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    ingredientsObj.addProperty("quantity", ingredient.getAttributes().getQuantity());

                    ingredientsArray.add(ingredientsObj);

                }
            }
            
            itemObj.add("ingredients", ingredientsArray);
            itemObj.add("modifiers", modifiersArray);

            itemsArray.add(itemObj);
        }

        postObj.add("items", itemsArray);


        // The previous campaign totals subscription is disposed, so only the newest campaign
        // response reaches CampaignOrderSource.
        if (campaignRequest != null) {
            campaignRequest.dispose();
        }

        // the totals request is emitted once into the observer
        Disposable observer = Observable.create(emitter -> OrderApi.getInstance().calculateTotals(postObj, new ErrorMessageCallback(this, emitter, false, false)))
                .subscribe(new CampaignOrderSource(this, fromCart, campaign, concept), Callbacks.ON_ERROR);

        campaignRequest = observer;
    }


    /**
     * Recalculates totals on the server. fromCheckout controls whether the subtotal is shown first
     * and whether a scheduled time is sent. The outcome is handled by OrderSubmitSource and
     * ErrorMessageCallback.
     */
    @Override
    public void submitOrder(boolean fromCart,
                            boolean fromCheckout,
                            String scheduledTimeDate) {

        Customer customer = PreferencesStore.getInstance().getCustomer();
        Concept concept = AppCache.getInstance().getConcept();

        cartItems = AppCache.getInstance().getCartMenuItems();


        double subtotal = getSubtotal();

        // Only non-checkout requests show the locally computed subtotal before the server answers.
        if (!fromCheckout) {
            view.showSubtotal(subtotal);
        }

        // The delivery charge starts at the concept value and is then replaced by the
        // free-delivery rule or zeroed by the order type switch below.
        double deliveryCharge = concept.getDeliveryCharge();
        double pointsSpent = 0;
        double priceTotal = 0;


        try {
            double minAmount = concept.getMinimumOrderAmountFreeDelivery();

            if (minAmount != 0) {
                if (subtotal >= minAmount) {
                    deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Create anonymous post array and add content
        JsonObject postObj = new JsonObject();

        if (PreferencesStore.getInstance().hasCustomer()) {
            postObj.addProperty("customer", customer.getId());
        }

        // scheduled-time is sent only for checkout requests, and only when a time was given.
        if (fromCheckout && scheduledTimeDate != null) {
            postObj.addProperty("scheduled-time", scheduledTimeDate);
        }

        // An active loyalty transaction id is attached as a "loyalty" object with a fixed provider
        // name and the transaction id.
        String mukafaaTxnId = AppCache.getInstance().getMukafaaTransactionId();
        if(mukafaaTxnId != null && !mukafaaTxnId.isEmpty()) {
            JsonObject loyaltyObj = new JsonObject();
            loyaltyObj.addProperty("provider", "alrajhi");
            loyaltyObj.addProperty("transaction-id", mukafaaTxnId);
            postObj.add("loyalty", loyaltyObj);
        }

        postObj.addProperty("source", "Android");
        postObj.addProperty("notes", AppCache.getInstance().getCartNotes());


        postObj.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));


        String couponCode = AppCache.getInstance().getCouponCode();

        if (couponCode != null && !couponCode.isEmpty()) {
            postObj.addProperty("coupon-code", couponCode);
        }

        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
            postObj.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
        }


        // As in submitCampaignOrder, type and destination are written whatever destination is
        // cached.
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:

                if (AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                    postObj.addProperty("type", "to-go");
                } else {
                    postObj.addProperty("type", "pickup");
                }

                deliveryCharge = 0;

                if (AppCache.getInstance().getOrderStore() != null) {
                    postObj.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                break;
            case DELIVERY:


                postObj.addProperty("type", "deliver");

                String deliveryStoreId = AppCache.getStoreId();


                Address deliverAddress = AppCache.getInstance().getOrderAddress();

                if (deliverAddress != null) {
                    postObj.addProperty("address", deliverAddress.getId());
                }

                break;
            case DINE_IN:

                postObj.addProperty("type", "eat-in");

                deliveryCharge = 0;

                if (AppCache.getInstance().getOrderStore() != null) {
                    postObj.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                break;

            case CURBSIDE:
                if(AppCache.getInstance().getOrderStore() != null) {
                    postObj.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                if(AppCache.getInstance().getCurbsideCar() != null) {
                    postObj.addProperty("type", "curbside");
                    postObj.addProperty("car-id", AppCache.getInstance().getCurbsideCar().id);
                }
                deliveryCharge = 0;
                break;
            case NONE:
                deliveryCharge = 0;

                break;
            default:
                break;
        }


        double discount = subtotal;
        double discountedSubtotal = subtotal - 0;

        if (discountedSubtotal < 0) {
            discountedSubtotal = 0;
        } else {
            discount = 0;
        }

        postObj.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discount)));


        // The total is the discounted subtotal plus the delivery charge, rounded to two decimals,
        // and a negative result is sent as 0.
        priceTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discountedSubtotal + deliveryCharge + pointsSpent + 0));

        postObj.addProperty("total", priceTotal >= 0 ? priceTotal : 0);

        JsonArray itemsArray = new JsonArray();

        String ouId = AppCache.getStoreId();

        for (MenuItem menuItem : cartItems) {

            // Promo items are left out of the totals request, while placeOrder(boolean) and
            // submitCampaignOrder include them.
            if (menuItem.isPromo())
                continue;

            JsonObject itemObj = new JsonObject();

            JsonArray modifiersArray = new JsonArray();
            JsonArray ingredientsArray = new JsonArray();

            itemObj.addProperty("id", menuItem.getId());

            itemObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(ouId))));


            itemObj.addProperty("quantity", menuItem.getAttributes().getQuantity());

            itemObj.addProperty("is-reorder", menuItem.getAttributes().isReorder());
            itemObj.addProperty("is-promotion", menuItem.isPromo());
            itemObj.addProperty("notes", menuItem.getAttributes().getNotes());

            // selectedPosition ends as the index of the last selected size and picks the combo
            // entry further down. When no size is selected it stays 0.
            int position = 0;
            int selectedPosition = 0;
            for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {

                if (modifierItem.getAttributes().isSelected()) {
                    selectedPosition = position;

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }

                position += 1;
            }


            Iterator choiceIterator = q0_2.g(menuItem);
            while (choiceIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) choiceIterator.next();

                if (modifierItem.getAttributes().isSelected()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }

            }


            Iterator extraIterator = ModifierPriceHelper.getFriesIterator(menuItem);
            while (extraIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) extraIterator.next();

                if (modifierItem.getAttributes().isSelected()) {

                    JsonObject modifierObj = new JsonObject();

                    modifierObj.addProperty("id", modifierItem.getId());
                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                    modifiersArray.add(modifierObj);

                }
            }


            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                if (modifierGroup.getAttributes().getVisibilityConfig() != null
                        && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null
                        && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {

                } else {
                    // freeCtr tracks the free units used in this group and restarts at 0 for each
                    // group.
                    int freeCtr = 0;
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {

                        if (modifierItem.getAttributes().isSelected()) {

                            JsonObject modifierObj = null;
                            JsonObject modifierObj2 = null;

                            if (modifierGroup.getAttributes().getFreeModifiersCount() > 0) {

                                //check if we still have free modifiers

                                if (freeCtr < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                    // still have free modifiers
                                    int countFlag = q0_2.c(modifierItem, freeCtr);

                                    // countFlag is compared with the group's free count. At or
                                    // below it, the full quantity is sent at price 0 and freeCtr
                                    // becomes countFlag. Above it, the item is split into a free
                                    // entry, with the quantity reduced by the overflow, and a paid
                                    // entry for the overflow at the modifier price. For example, a
                                    // free count of 3, a quantity of 2 and a countFlag of 4 give a
                                    // free entry of 1 and a paid entry of 1.
                                    if (countFlag <= modifierGroup.getAttributes().getFreeModifiersCount()) {


                                        freeCtr = q0_2.c(modifierItem, freeCtr);


                                        modifierObj = new JsonObject();
                                        modifierObj.addProperty("id", modifierItem.getId());
                                        modifierObj.addProperty("price", 0);
                                        modifierObj.addProperty("quantity", modifierItem.getAttributes().getQuantity());


                                    } else {

                                        // freeCtr is set to the free count, so later selected
                                        // items in this group take the full-price branch.
                                        freeCtr = modifierGroup.getAttributes().getFreeModifiersCount();
                                        modifierObj = new JsonObject();
                                        modifierObj.addProperty("id", modifierItem.getId());
                                        modifierObj.addProperty("price", 0);
                                        modifierObj.addProperty("quantity", modifierItem.getAttributes().getQuantity() - (countFlag - modifierGroup.getAttributes().getFreeModifiersCount()));


                                        modifierObj2 = new JsonObject();
                                        modifierObj2.addProperty("id", modifierItem.getId());
                                        modifierObj2.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(modifierItem))));
                                        modifierObj2.addProperty("quantity", countFlag - modifierGroup.getAttributes().getFreeModifiersCount());

                                    }
                                } else {
                                    // Once the free units are used up, the item is sent at its
                                    // full price and quantity.
                                    modifierObj = new JsonObject();

                                    modifierObj.addProperty("id", modifierItem.getId());
                                    ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");
                                }

                            } else {

                                modifierObj = new JsonObject();

                                modifierObj.addProperty("id", modifierItem.getId());
                                ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                            }


                            // A selected item yields one entry, or two when it was split into free
                            // and paid parts.
                            if (modifierObj != null)
                                modifiersArray.add(modifierObj);

                            if (modifierObj2 != null)
                                modifiersArray.add(modifierObj2);

                        }
                    }
                }
            }

            for (ModifierItem modifierItem : menuItem.getModifierItems()) {

                JsonObject modifierObj = new JsonObject();

                modifierObj.addProperty("id", modifierItem.getId());
                ModifierHelper.addPriceAndQuantity(Locale.ENGLISH, "%.2f", new Object[]{ModifierPriceHelper.getPrice(modifierItem)}, modifierObj, "price", modifierItem, "quantity");

                modifiersArray.add(modifierObj);
            }

            for (Ingredient ingredient : menuItem.getIngredients()) {

                if (!ingredient.getAttributes().isSelected()) {

                    JsonObject ingredientsObj = new JsonObject();

                    ingredientsObj.addProperty("id", ingredient.getId());
                    ingredientsObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    ingredientsObj.addProperty("quantity", ingredient.getAttributes().getQuantity());

                    ingredientsArray.add(ingredientsObj);

                }
            }

            // Combo items come from the combo entry at selectedPosition. Each selected component
            // is sent with quantity 1, no ingredients and its selected group modifiers. Any
            // exception is printed, and the item is still sent, only without "combo-items".
            try {
                if (menuItem.isCombo) {

                    JsonArray comboArray = new JsonArray();

                    for(MenuItemComponents components : menuItem.combo.get(selectedPosition).components) {
                        for(ComponentModifierItem componentModifierItem : components.items) {
                            if(!componentModifierItem.selected) {
                                continue;
                            }
                            JsonObject comboObj = new JsonObject();
                            comboObj.addProperty("id", componentModifierItem.id);
                            comboObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentModifierItem.price)));
                            comboObj.addProperty("quantity", 1);
                            comboObj.add("ingredients", new JsonArray());

                            JsonArray comboModifiers = new JsonArray();

                            if(!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : componentModifierItem.modifierGroups) {
                                    for (int i = 0; i < group.getModifierItems().size(); i++) {
                                        if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                            JsonObject modifierObj = new JsonObject();
                                            modifierObj.addProperty("id", group.getModifierItems().get(i).getId());
                                            modifierObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", group.getModifierItems().get(i).getAttributes().getPrice())));
                                            modifierObj.addProperty("quantity", group.getModifierItems().get(i).getAttributes().getQuantity());
                                            comboModifiers.add(modifierObj);
                                        }
                                    }
                                }
                            }

                            comboObj.add("modifiers", comboModifiers);

                            comboArray.add(comboObj);
                        }
                    }

                    itemObj.add("combo-items", comboArray);
                }
            }catch(Exception e) {
                e.printStackTrace();
            }

            itemObj.add("ingredients", ingredientsArray);
            itemObj.add("modifiers", modifiersArray);

            itemsArray.add(itemObj);
        }

        postObj.add("items", itemsArray);

        // The previous totals subscription is disposed, so only the newest response reaches
        // OrderSubmitSource.
        if (this.orderRequest != null) {
            this.orderRequest.dispose();
        }

        // the totals request is emitted once into the observer
        Disposable observer = Observable.create(emitter -> OrderApi.getInstance().calculateTotals(postObj, new ErrorMessageCallback(this, emitter, fromCheckout, fromCart)))
                .subscribe(new OrderSubmitSource(this, concept, fromCart, couponCode, fromCheckout), ErrorConsumer.INSTANCE);

        this.orderRequest = observer;

    }

    /**
     * Tracks the edit only when analytics is enabled, a tracker exists and the user has not opted
     * out. The editor is opened for the position in every case.
     */
    @Override
    public void editCartItem(int position) {
        if (FeatureFlags.isAnalyticsEnabled()) {
            AnalyticsTracker tracker = AnalyticsHolder.tracker;
            if (tracker != null && !tracker.hasOptedOut()) {
                tracker.track("edit_item_from_cart", null);
            }
        }
        view.openItemEditor(position);
    }

    /**
     * Stores the note in itemNotes and in the matching item of AppCache's cart list, then saves
     * that list back. position must be a valid index in the cached cart.
     */
    @Override
    public void setItemNotes(int position, String notes) {
        this.itemNotes.put(position, notes);

        ArrayList<MenuItem> cartItems = AppCache.getInstance().getCartMenuItems();

        cartItems.get(position).getAttributes().setNotes(notes);
        AppCache.getInstance().setCartMenuItems(cartItems);
    }

    /**
     * Changes the quantity of the item at position by one, then saves the cart and requests new
     * totals. Analytics events are sent only when enabled, a tracker exists and the user has not
     * opted out.
     */
    @Override
    public void changeItemQuantity(int position, boolean shouldAdd) {
        // Analytics - changing item quantity
        if (shouldAdd) {
            if (FeatureFlags.isAnalyticsEnabled()) {
                AnalyticsTracker tracker = AnalyticsHolder.tracker;
                if (tracker != null && !tracker.hasOptedOut()) {
                    tracker.track("increase_item_quantity_cart", null);
                }
            }
        } else {
            if (FeatureFlags.isAnalyticsEnabled()) {
                AnalyticsTracker tracker = AnalyticsHolder.tracker;
                if (tracker != null && !tracker.hasOptedOut()) {
                    tracker.track("decrease_item_quantity_cart", null);
                }
            }
        }

        MenuItem item1 = cartItems.get(position);

        // Decreasing stops at 1: at quantity 1 a minus press changes nothing, though totals are
        // still refreshed. The upsell quantity is lowered only for upsell items and never from 1.
        if (!shouldAdd && item1.getAttributes().getQuantity() != 1) {
            item1.getAttributes().setQuantity(item1.getAttributes().getQuantity() - 1);

            if (item1.getAttributes().isUpsell() && item1.getAttributes().getUpsellQuantity() != 1) {
                item1.getAttributes().setUpsellQuantity(item1.getAttributes().getUpsellQuantity() - 1);
            }

        } else if (shouldAdd) {
            item1.getAttributes().setQuantity(item1.getAttributes().getQuantity() + 1);
            if (item1.getAttributes().isUpsell()) {
                item1.getAttributes().setUpsellQuantity(item1.getAttributes().getUpsellQuantity() + 1);
            }
        }

        // The change is saved to AppCache before refreshCart, because submitOrder reloads
        // cartItems from AppCache and would otherwise price the old quantity.
        clearScheduledOrder();
        AppCache.getInstance().setCartMenuItems(cartItems);

        refreshCart(false);

        view.notifyItemChanged(position);

        // While a campaign is applied, campaign totals are requested as well, alongside the plain
        // totals.
        if (AppCache.getInstance().getCampaignPromo() != null) {
            submitCampaignOrder(false, AppCache.getInstance().getCampaignPromo());
        }

    }



    /**
     * With byId false, the position is passed to the view. With true, the item at that index is
     * removed here; indexes out of range are ignored.
     */
    @Override
    public void removeItem(boolean byId, int id) {
        if (!byId) {
            view.removeItemAt(id);
        } else {
            if (id >= 0 && id < cartItems.size()) {

                // Analytics - removing cart item
                if (FeatureFlags.isAnalyticsEnabled()) {
                    AnalyticsTracker tracker = AnalyticsHolder.tracker;
                    if (tracker != null && !tracker.hasOptedOut()) {
                        tracker.track("remove_from_cart", null);
                    }
                }

                // Removing a promo item calls reloadCart instead of deleting it from the list.
                // That clears coupon state and redraws the cart from AppCache.
                if (cartItems.get(id).isPromo()) {
                    reloadCart();
                } else {

                    MenuItem menuItem = cartItems.get(id);

                    // The removed line's total, unit price times quantity, is passed to the view
                    // before the item leaves the list.
                    view.showItemRemoved(menuItem, calculateItemPrice(cartItems.get(id), -1) * menuItem.getAttributes().getQuantity());
                    cartItems.remove(id);

                    clearScheduledOrder();

                    AppCache.getInstance().setCartMenuItems(cartItems);

                    // Once the cart is empty, upsell2 is set and the cart reloaded. Campaigns,
                    // digital coupons and cached campaign state are cleared, and the totals show
                    // zero.
                    if (cartItems.size() == 0) {
                        AppCache.getInstance().setUpsell2(true);


                        reloadCart();

                        campaigns.clear();

                        AppCache.getInstance().setDigitalCoupons("");
                        AppCache.getInstance().setCampaignPromo(null);
                        AppCache.getInstance().setCampaignPromotion(null);
                        AppCache.getInstance().setCampaignPromotionMenuItem(null);

                        view.showPlaceholder(null);
                        view.showTotals(false, 0, 0, 0, new ArrayList<>(), 0);

                    } else {
                        // With items left, the view is notified with position -1, and totals are
                        // requested with fromCart true.
                        view.notifyItemChanged(-1);
                        refreshCart(true);
                    }
                }

            }
        }
    }

    /**
     * The coupon is shown only when both its code and its name are cached. Otherwise it is hidden.
     */
    @Override
    public void refreshCouponState() {

        String couponCode = AppCache.getInstance().getCouponCode();
        String couponName = AppCache.getInstance().getCouponName();

        if (couponCode != null && couponName != null) {
            view.showCoupon(couponCode, couponName);
        } else {
            view.hideCoupon();
        }
    }

    /**
     * Fills one cart row from the item at index i: controls, image, quantity, price, the modifier
     * and removed-ingredient text, the struck-through list price and the notes box.
     */
    @Override
    public void bindItem(int i, CartMenuItemViewHolder holder) {
        MenuItem cartItem = cartItems.get(i);

        AppDatabase.getInstance();

        // Promo items hide their plus and minus controls, and the edit control below, so their
        // quantity cannot be changed from the row.
        holder.plus.setVisibility(cartItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        holder.minus.setVisibility(cartItem.isPromo() ? View.INVISIBLE : View.VISIBLE);

        holder.plus.setOnClickListener(new CartItemPlusListener(holder));
        holder.minus.setOnClickListener(new CartItemActionClickListener(holder));

        String itemImage = cartItem.getImage();

        // Images with no usable path fall back to one fixed default image. This covers null, the
        // text "null", an empty string, or a path containing default-image.png.
        if (itemImage == null || itemImage.equalsIgnoreCase("null") || itemImage.isEmpty() || itemImage.toLowerCase().contains("default-image.png")) {
            itemImage = "https://cdn.images.example/system/default-image.png";
        }

        // The image is loaded with Glide, using the memory and disk caches and a center crop.
        // CartItemImageLoadListener receives the load outcome.
        com.bumptech.glide.Glide.with(holder.itemView)
                .load(itemImage)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new CartItemImageLoadListener(holder))
                .into(holder.image);

        holder.quantity.setText(InputValidator.localizeDigits(String.valueOf(cartItem.getAttributes().getQuantity())));

        String selectedId = null;

        if (AppCache.getInstance().getOrderStore() != null) {
            selectedId = AppCache.getInstance().getOrderStore().getId();
        }

        // A promo item priced at 0 or less shows the translated FREE label. Other rows show the
        // unit price times the quantity, for example 12.50 × 2 = 25.00.
        double price = holder.presenter.calculateItemPrice(cartItem, -1);
        if (cartItem.isPromo() && price <= 0) {
            CharSequence str = AppCache.getInstance().getTranslationOrDefault("free_caps", "FREE");
            holder.totalPrice.setText(str);
        } else {
            holder.totalPrice.setText(
                    InputValidator
                            .formatPrice(price * cartItem.getAttributes().getQuantity())
            );
        }

        holder.name.setText(cartItem.getName(LanguageManager.getInstance().getSavedLocaleTag()));


        // The modifier text joins "name(quantity)" for each selected modifier with ", ". Sources
        // are read in the same order as the request body, followed by combo components. first
        // keeps the separator from appearing before the first entry.
        StringBuilder modifierBuilder = new StringBuilder();

        int position;
        int cartItemPosition = 0;
        boolean first = true;

        position = 0;

        Iterator sizeIterator = ModifierHelper.getModifierIterator(cartItem);
        while (sizeIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) sizeIterator.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifierBuilder.append(", ");
                } else {
                    first = false;
                }

                modifierBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                        + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));

                // cartItemPosition ends as the index of the last selected entry from the modifier
                // iterator, and it picks the combo entry below.
                cartItemPosition = position;
            }

            position += 1;
        }


        Iterator choiceIterator = q0_2.g(cartItem);
        while (choiceIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) choiceIterator.next();
            if (modifierItem.getAttributes().isSelected()) {

                if (!first) {
                    modifierBuilder.append(", ");
                } else {
                    first = false;
                }

                modifierBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                        + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));


            }
        }


        Iterator extraIterator = ModifierPriceHelper.getFriesIterator(cartItem);
        while (extraIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) extraIterator.next();
            if (modifierItem.getAttributes().isSelected()) {

                if (!first) {
                    modifierBuilder.append(", ");
                } else {
                    first = false;
                }

                modifierBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                        + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));


            }
        }


        for (ModifierGroup modifierGroup : cartItem.getModifierGroups()) {

            if (modifierGroup.getAttributes().getVisibilityConfig() != null
                    && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null
                    && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {

            } else {
                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {

                        if (!first) {
                            modifierBuilder.append(", ");
                        } else {
                            first = false;
                        }

                        modifierBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));

                    }
                }
            }
        }

        // The select check here means only selected entries are listed, while the request bodies
        // send every entry of getModifierItems.
        for (ModifierItem modifierItem : cartItem.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {

                if (!first) {
                    modifierBuilder.append(", ");
                } else {
                    first = false;
                }
                modifierBuilder.append(modifierItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                        + "(" + InputValidator.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");

            }

        }

        try {
            if(cartItem.isCombo) {
                for (MenuItemComponents components : cartItem.combo.get(cartItemPosition).components) {

                    for (ComponentModifierItem componentModifierItem : components.items) {

                        if (componentModifierItem.selected) {
                            // Sandwich-only combos list only the component's modifiers, not the
                            // component itself.
                            if (!cartItem.isSandwichOnly) {

                                if (!first) {
                                    modifierBuilder.append(", ");
                                } else {
                                    first = false;
                                }

                                String currentLanguage = LanguageManager.getInstance().getSavedLocaleTag();

                                // The component name is taken from the English field for the saved
                                // locale tag en-us, the French field for fr, and the Arabic field
                                // for anything else.
                                modifierBuilder.append(
                                        (currentLanguage.equalsIgnoreCase("en-us") ? componentModifierItem.name.getEnglish() : currentLanguage.equalsIgnoreCase("fr") ? componentModifierItem.name.getFrench() : componentModifierItem.name.getArabic())
                                                + "(" + InputValidator.localizeDigits(String.valueOf(1)) + ")");

                            }

                            if(!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : componentModifierItem.modifierGroups) {
                                    for (int j = 0; j < group.getModifierItems().size(); j++) {
                                        if (group.getModifierItems().get(j).getAttributes().isSelected()) {

                                            if (!first) {
                                                modifierBuilder.append(", ");
                                            } else {
                                                first = false;
                                            }

                                            modifierBuilder.append(group.getModifierItems().get(j).getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag())
                                                    + "(" + InputValidator.localizeDigits(String.valueOf(group.getModifierItems().get(j).getAttributes().getQuantity())) + ")");

                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

        }catch (Exception e) {
            // A failure in the combo part is printed, and the text built so far is still shown.
            e.printStackTrace();
        }


        holder.modifierItems.setText(modifierBuilder.toString());


        // Unselected ingredients are joined with ", " after the translated "remove" label, and the
        // line is hidden when there are none.
        StringBuilder ingredientBuilder = new StringBuilder();
        first = true;
        int ctr = 0;
        for (Ingredient ingredient : cartItem.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
                ctr += 1;
                if (!first) {
                    ingredientBuilder.append(", ");
                } else {
                    first = false;
                }
                ingredientBuilder.append(ingredient.getAttributes().getName());
            }
        }

        if (ctr > 0) {
            holder.ingredients.setText(AppCache.getInstance().getTranslation("remove") + " " + ingredientBuilder.toString());
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }

        // A positive list price is shown with a strikethrough over its whole formatted text.
        // Otherwise both old-price views are hidden.
        if (cartItem.getListPrice() > 0) {
            holder.oldPriceView.setVisibility(View.VISIBLE);
            holder.oldPrice.setVisibility(View.VISIBLE);

            SpannedString spanTextStrike = InputValidator.formatPrice(cartItem.getListPrice());
            SpannableString spanableText = new SpannableString(spanTextStrike);

            spanableText.setSpan(new StrikethroughSpan(), 0, spanTextStrike.length(), 0);

            holder.oldPrice.setText(spanableText);
        } else {
            holder.oldPriceView.setVisibility(View.GONE);
            holder.oldPrice.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new CartItemToggleClickListener(holder));
        holder.edit.setVisibility(cartItem.isPromo() ? View.INVISIBLE : View.VISIBLE);
        holder.edit.setOnClickListener(new CartItemDeleteClickListener(holder));

        // The notes box is hidden when the concept disables item notes.
        if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            holder.notesContainer.setVisibility(View.GONE);
        } else {
            holder.notesContainer.setVisibility(View.VISIBLE);

            String notes = cartItem.getAttributes().getNotes();

            // notes must not be null. An empty note still sets empty text, so a recycled row does
            // not keep another item's note.
            if (notes.isEmpty()) {
                holder.notes.setText("");
            } else {
                holder.notes.setText(notes);
            }

            holder.notes.addTextChangedListener(new CartItemTextWatcher(holder));
        }

    }


    @Override
    public List<Campaign> getCampaigns() {
        return this.campaigns;
    }

    /**
     * Returns the unit price of one item, starting from the base price for the cached order store.
     * When the item has modifiers, the first selected size is added. The first selected entry of
     * each of the q0_2.g and fries iterators is added next, then selected modifiers of visible
     * groups after free units, selected ingredients, and selected combo components with their
     * modifiers.
     */
    @Override
    public double calculateItemPrice(MenuItem menuItem, int i) {

        double price = menuItem.getPrice(AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null);

        int lastPosition = 0;

        if (ModifierHelper.getModifierCount(menuItem) > 0) {

            // For a non-promo item with modifiers, the price restarts at 0 so the selected size
            // replaces the base price. For example, base 10 with a selected size of 12 gives 12,
            // while a promo item gives 22.
            if (!menuItem.isPromo())
                price = 0;

            int position = 0;

            Iterator sizeIterator = ModifierHelper.getModifierIterator(menuItem);
            while (sizeIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) sizeIterator.next();
                if (modifierItem.getAttributes().isSelected()) {
                    price += modifierItem.getAttributes().getPrice();
                    lastPosition = position;
                    // Only the first selected size counts, and lastPosition records its index for
                    // the combo lookup.
                    break;
                }

                position += 1;
            }
        }

        // Because of the break, only the first selected entry of each iterator is added.
        Iterator choiceIterator = q0_2.g(menuItem);
        while (choiceIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) choiceIterator.next();

            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        Iterator extraIterator = ModifierPriceHelper.getFriesIterator(menuItem);
        while (extraIterator.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) extraIterator.next();

            if (modifierItem.getAttributes().isSelected()) {
                price += modifierItem.getAttributes().getPrice();
                break;
            }
        }


        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

            if (modifierGroup.getAttributes().getVisibilityConfig() != null
                    && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue() != null
                    && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden")) {

            } else {

                int freeCtr = 0;

                for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0) {

                            //check if we still have free modifiers

                            if (freeCtr < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                // still have free modifiers
                                int countFlag = q0_2.c(modifierItem, freeCtr);

                                // Below the free count, the counter moves to countFlag and nothing
                                // is charged. Otherwise only countFlag minus the free count units
                                // are charged. For example, a free count of 2, a price of 1.50 and
                                // a countFlag of 3 add 1.50. A countFlag of exactly 2 adds nothing
                                // but uses up the free units, so later selections pay price ×
                                // quantity.
                                if (countFlag < modifierGroup.getAttributes().getFreeModifiersCount()) {

                                    freeCtr = q0_2.c(modifierItem, freeCtr);

                                } else {

                                    freeCtr = modifierGroup.getAttributes().getFreeModifiersCount();
                                    price += (modifierItem.getAttributes().getPrice()) * (countFlag - modifierGroup.getAttributes().getFreeModifiersCount());
                                }

                            } else {

                                price += (modifierItem.getAttributes().getPrice()) * (modifierItem.getAttributes().getQuantity());

                            }
                        } else {

                            price += (modifierItem.getAttributes().getPrice()) * (modifierItem.getAttributes().getQuantity());

                        }

                    }
                }

            }
        }


        // Selected ingredients add their price once, whatever their quantity.
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += (ingredient.getAttributes().getPrice());
            }
        }

        try {
            // Combo pricing uses the entry at lastPosition. Sandwich-only combos skip component
            // prices but still add component modifiers at price × quantity. Exceptions are
            // printed, and the price reached so far is returned.
            if(menuItem.isCombo) {
                for (MenuItemComponents components : menuItem.combo.get(lastPosition).components) {

                    for (ComponentModifierItem componentModifierItem : components.items) {
                        if (componentModifierItem.selected) {
                            if (!menuItem.isSandwichOnly)
                                price += componentModifierItem.price;

                            if(!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : componentModifierItem.modifierGroups) {
                                    for (int j = 0; j < group.getModifierItems().size(); j++) {
                                        if (group.getModifierItems().get(j).getAttributes().isSelected()) {
                                            price += group.getModifierItems().get(j).getAttributes().getPrice() * group.getModifierItems().get(j).getAttributes().getQuantity();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Sums unit price × quantity over the cartItems field, so callers reload that field from
     * AppCache first. For example, items at 10 × 2 and 7.5 × 1 give 27.5.
     */
    @Override
    public double getSubtotal() {
        double subtotal = 0;

        for (MenuItem menuItem : cartItems) {
            subtotal += calculateItemPrice(menuItem, -1) * menuItem.getAttributes().getQuantity();
        }

        return subtotal;
    }

    /**
     * Shows server totals adjusted by the unit fields. unitDiscount × unitCount is subtracted from
     * the server subtotal and total. unitCount × the unit price of the cached coupon item, or else
     * the campaign promotion item, or else 0, is added back. With a subtotal of 50, a unitDiscount
     * of 5, a unitCount of 2 and a unit price of 12, the shown subtotal is 50 − 10 + 24 = 64.
     */
    public void updateTotals(boolean animate, OrderData orderData, double hasDeliverFee) {
        double subtotal = orderData.getSubtotal() - (unitDiscount * unitCount);
        double total = orderData.getTotal() - (unitDiscount * unitCount);

        double unitPrice;

        if (AppCache.getInstance().getCouponMenuItem() != null) {
            MenuItem item = AppCache.getInstance().getCouponMenuItem();
            unitPrice = calculateItemPrice(item, -1);
        } else if (AppCache.getInstance().getCampaignPromotionMenuItem() == null) {
            unitPrice = 0;
        } else {
            MenuItem item = AppCache.getInstance().getCampaignPromotionMenuItem();
            unitPrice = calculateItemPrice(item, -1);
        }

        double upsellDiscounted = unitCount * unitPrice;

        view.showTotals(
                animate,
                upsellDiscounted + subtotal,
                orderData.getDiscountDisplay(),
                upsellDiscounted + total,
                orderData.getCharges(),
                hasDeliverFee);
    }


    /**
     * Does nothing without a non-empty loyalty transaction id. Otherwise it resets the cached
     * loyalty state, hides the scheduled order view and asks the server to cancel the transaction.
     * NoOpCallback ignores that request's result.
     */
    @Override
    public void clearScheduledOrder() {
        String txnId = AppCache.getInstance().getMukafaaTransactionId();

        if (txnId != null && !txnId.isEmpty()) {
            AppCache.getInstance().resetMukafaa();

            view.hideScheduledOrder();

            ApiClient.getInstance().cancelMukafaaTransaction(txnId, new NoOpCallback());
        }
    }

    /**
     * A JSONException is only printed, with no UI change. Other errors are logged and the
     * placeholder is reset. When a JSONObject error holds an "error" object, or an array whose
     * first element is used, its "detail" is shown in a dialog. An "error" of any other kind shows
     * the generic error text. Missing keys and non-JSON errors show the no-internet message.
     */
    public void handleOrderError(Object error) {

        if (error instanceof JSONException) {
            ((JSONException) error).printStackTrace();
        } else {

            AppUtils.logError(error);

            view.showPlaceholder(null);

            if (error instanceof JSONObject) {
                try {
                    Object errorObj = ((JSONObject) error).get("error");

                    String message = AppCache.getInstance().getTranslation("an_error_occurred");


                    if (errorObj instanceof JSONObject) {
                        JSONObject errorJsonObject = (JSONObject) errorObj;

                        message = errorJsonObject.getString("detail");
                    } else if (errorObj instanceof JSONArray) {
                        JSONObject errorJsonObject = ((JSONArray) errorObj).getJSONObject(0);

                        message = errorJsonObject.getString("detail");
                    }

                    view.showDialog(message);
                    return;
                } catch (JSONException e) {

                    e.printStackTrace();

                }
            }

            view.showDialog(AppCache.getInstance().getTranslationOrDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."));
        }

    }

    /**
     * Keeps only the cart items whose id is not among the unavailable ids. When there are none,
     * the itemsById ids are used instead. The kept list is saved to AppCache and becomes
     * cartItems, upsell2 is set when nothing is left, and the view gets the new item count.
     */
    @Override
    public void removeUnavailableItems() {
        HashSet<String> unavailableIds = new HashSet<>(unavailableItems.keySet());
        HashSet<String> itemIds = new HashSet<>(itemsById.keySet());

        ArrayList<MenuItem> availableItems = new ArrayList<>();

        if (unavailableIds.size() > 0) {
            for (MenuItem menuItem : cartItems) {
                if (!unavailableIds.contains(menuItem.getId())) {
                    availableItems.add(menuItem);
                }
            }
        } else {
            for (MenuItem menuItem : cartItems) {
                if (!itemIds.contains(menuItem.getId())) {
                    availableItems.add(menuItem);
                }
            }
        }

        clearScheduledOrder();

        AppCache.getInstance().setCartMenuItems(availableItems);
        cartItems = availableItems;

        if (availableItems.size() == 0) {
            AppCache.getInstance().setUpsell2(true);
        }

        view.updateCartCount(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public void confirmOrder() {
        // Places the final order with isConfirmed true.
        placeOrder(true);
    }

    /**
     * Reloads the cart from AppCache and shows it. When item notes are enabled, itemNotes is
     * rebuilt so each position holds that item's current note.
     */
    @Override
    public void loadCart() {
        cartItems = AppCache.getInstance().getCartMenuItems();

        if (AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            itemNotes.clear();

            for (int i = 0; i < cartItems.size(); i++) {
                itemNotes.put(i, cartItems.get(i).getAttributes().getNotes());
            }
        }

        view.showItems(cartItems, false, false);
    }

    /**
     * Returns the generic removal message when unavailableItems has entries. Otherwise it returns
     * the delivery message for delivery orders and the pickup message for every other order type.
     */
    @Override
    public String getDisabledItemsMessage() {
        String deliveryMessage = AppCache.getInstance().getTranslation("disabled_items_delivery");
        String orderTypeMessage = AppCache.getInstance().getOrderType() != OrderType.DELIVERY
                ? AppCache.getInstance().getTranslation("disabled_items_pickup") : deliveryMessage;

        return unavailableItems.size() > 0
                ? AppCache.getInstance().getTranslationOrDefault("disabled_items",
                "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.")
                : orderTypeMessage;
    }

    /**
     * Empties the cart after the clear-cart prompt: no items, coupon or campaign are left, and the
     * totals show zero.
     */
    @Override
    public void onCartCleared() {
        clearScheduledOrder();
        AppCache.getInstance().setCouponCode(null);
        AppCache.getInstance().setCouponName(null);
        AppCache.getInstance().setCouponMenuItem(null);
        AppCache.getInstance().setCouponToAdd(null);
        AppCache.getInstance().setDigitalCoupons("");
        // In-flight totals requests are disposed first, so their late results cannot redraw the
        // emptied cart.
        if (this.orderRequest != null) {
            this.orderRequest.dispose();
        }
        if (this.campaignRequest != null) {
            this.campaignRequest.dispose();
        }
        campaigns.clear();
        // A new empty list replaces cartItems and is saved, so the field and AppCache stay in
        // step.
        cartItems = new ArrayList<>();
        AppCache.getInstance().setCartMenuItems(cartItems);
        AppCache.getInstance().setUpsell2(true);
        view.hideCoupon();
        view.showItems(cartItems, false, false);
        view.showPlaceholder(null);
        view.showTotals(false, 0, 0, 0, new ArrayList<>(), 0);
    }

    @Override
    public void hideKeyboard() {
        view.hideKeyboard();
    }
}
