/*
 * Runs the order summary and checkout screen. It renders and prices the cart lines for the view,
 * asks the server to calculate totals, then places the order and hands card payments to the
 * configured gateway. The usual path starts with start. Next, showDiscount or setScheduleRange
 * checks that the store is open. Then applyStoreSelection posts a payload from buildOrderPayload;
 * on success it either submits through submitPayment or only refreshes the breakdown. Card orders
 * finish through verifyCharge and then resetPromo, which clears the cart and reports upsell lines;
 * cart, store, order type, payment and promotion state are read from the AppCache singleton, while
 * the totals fields hold the last server calculation.
 */
package app.checkout;

import app.errors.AppUtils;

import android.text.Html;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.q0_2;

import modifiers.ModifierHelper;
import modifiers.ModifierPriceHelper;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.core.AppCache;
import app.core.ApiErrorParser;
import app.core.InputValidator;
import app.core.LanguageManager;
import app.core.LogLevel;
import app.core.Logger;
import app.core.PreferencesStore;
import app.core.TransactionLogger;

import app.network.ApiClient;
import app.api.client.BaseApi;
import app.api.OrderApi;
import app.api.client.OrderFeedbackRequest;
import app.api.client.BaseApi.ResponseObserver;
import app.api.StoreApi;

import app.api.service.IncludedRatingsApi;
import app.api.service.PrayerTimesService;

import app.analytics.ProductAnalytics;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state for one checkout: the lines it displays, the totals from the last calculation
 * response and, once placed, the order id. The interface getters below return these fields
 * directly, so read each body rather than its name to learn which value it gives.
 */
public final class CheckoutPresenter implements OrderSummaryPresenter {

    /**
     * Screen this presenter drives. The constructor registers with it, and every result, error and
     * alert is reported through it.
     */
    public final OrderSummaryView view;

    /**
     * Set from the data object of the payment-creation response. verifyCharge parses it as an int
     * and resetPromo sends it with the upsell request, so both need submitPayment to have
     * succeeded first.
     */
    public String orderId;
    /**
     * Refreshed from AppCache in submitPayment, calculateTotal and resetPromo.
     */
    public OrderType orderType;
    /**
     * Set in start from the cached order store; onScheduleChanged reads its coordinates, so start
     * must run first.
     */
    public Store store;
    /**
     * Points chosen for redemption, kept by applyStoreSelection; calculateTotal, buildOrderPayload
     * and isPromoApplied read it, and clearCart sets it back to 0.
     */
    public int pointsToRedeem;
    /**
     * Taken from the calculation response and saved per order id in preferences once the order is
     * placed.
     */
    public int loyaltyPointsEarnable;

    /**
     * Subtotal, discount, delivery charge, VAT and total are overwritten from the parsed
     * calculation response in applyStoreSelection; all stay 0 until the first successful
     * calculation.
     */
    public double subtotal;
    public double discount;
    public double deliveryCharge;
    public double total;
    public double vatAmount;
    /**
     * Amount set through setTip; it is sent as cash-presented in the payment object and returned
     * by getDeliveryFee.
     */
    public double cashPresented = 0;

    /**
     * Lines shown and priced here: the cached cart list plus any coupon and campaign items flagged
     * as promo. buildOrderPayload reassigns it on every call.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    public ArrayList<MenuItem> cartItemList = new ArrayList<>();

    // campaign promotion
    public double promotionPrice = 0;
    /**
     * Price and quantity of the promotion line from the last calculation response. getCartSubtotal
     * and getDiscount subtract their product, and applyStoreSelection resets both to 0 before
     * reading each response.
     */
    public int promotionQuantity = 0;
    /**
     * Order body from the last calculation: the raw response when no promotion applies, otherwise
     * the payload rebuilt from it. getCurrency returns it as a string, and it is null before that.
     */
    public JsonObject orderJson = null;
    /**
     * Loyalty transaction id. start copies it from AppCache, setNote replaces it and
     * refreshSummary blanks it; buildOrderPayload adds a loyalty object only when it is non-empty.
     */
    public String loyaltyTransactionId;

    /**
     * Registers with the view first so the view can call back, then builds the display list. The
     * coupon and campaign items are flagged promo, which lets bindMenuItem show FREE for a zero
     * price and keeps them out of calculation payloads.
     */
    public CheckoutPresenter(OrderSummaryView mView) {
        view = mView;
        view.setPresenter(this);

        this.cartItems = AppCache.getInstance().getCartMenuItems();

        // Any exception while reading the promotion items is printed, and the list keeps whatever
        // was added before it.
        try {
            if (AppCache.getInstance().getCouponMenuItem() != null) {
                MenuItem tmpItem = AppCache.getInstance().getCouponMenuItem();
                tmpItem.setPromo(true);

                cartItems.add(tmpItem);
            }

            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                MenuItem tmpItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                tmpItem.setPromo(true);
                cartItems.add(tmpItem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void start() {
        // Copies the cached loyalty transaction id before any payload is built, so
        // buildOrderPayload includes it.
        loyaltyTransactionId = AppCache.getInstance().getMukafaaTransactionId();

        view.setupTranslations();
        view.setupFonts();
        // onScheduleChanged later reads this store's latitude and longitude.
        store = AppCache.getInstance().getOrderStore();
    }

    @Override
    public List<MenuItem> getMenuItems() {
        return cartItems;
    }

    /**
     * Fills one summary row with the name and quantity, the line price, a comma-separated list of
     * chosen options as "name(quantity)", and the removed ingredients. A row with nothing to list
     * hides that text view. The isFirst flag is shared by every option source below, so a
     * separator is written only between entries and never before the first.
     */
    @Override
    public void bindMenuItem(final int position, OrderSummaryMenuItemViewHolder holder) {

        // position indexes cartItems, the same list that getMenuItems and getItemCount expose.
        MenuItem menuItem = cartItems.get(position);
        AppDatabase.getInstance();
        if (AppCache.getInstance().getOrderStore() != null) {
            AppCache.getInstance().getOrderStore().getId();
        }

        // The cached main color is normalised to exactly one leading hash, so "#FF0000" and
        // "FF0000" both give "#FF0000".
        String color = "#" + AppCache.getInstance().getColorMain().replace("#", "");
        // Quantity digits pass through localizeDigits before going into the HTML, so the count
        // appears in the saved locale's digits.
        holder.name.setText(Html.fromHtml("<font color=#1E1E1E>"
                + menuItem.getName(LanguageManager.getInstance().getSavedLocaleTag()) + "</font> <font color=" + color + ">x"
                + InputValidator.localizeDigits(String.valueOf(menuItem.getAttributes().getQuantity())) + "</font>"));

        // The price comes from the row holder's presenter, with the item's upsell flag passed as
        // the context-menu argument. With that flag set, getItemPrice caps the quantity at the
        // upsell quantity.
        double itemPrice = holder.presenter.getItemPrice(menuItem.getAttributes().isUpsell(), menuItem);
        // FREE replaces the price only for a promo line priced at exactly 0. Any other line shows
        // its formatted price, even a price of 0.
        if (!menuItem.isPromo() || itemPrice != 0) {
            holder.price.setText(InputValidator.formatPrice(itemPrice));
        } else {
            holder.price.setText(AppCache.getInstance().getTranslationOrDefault("free_caps", "FREE"));
        }

        StringBuilder modifiers = new StringBuilder();
        boolean isFirst = true;
        int loopCount = 0;
        int selectedIndex = 0;

        // Walks every entry and keeps in selectedIndex the position of the last selected one; that
        // index later picks the combo variant.
        Iterator sizes = ModifierHelper.getModifierIterator(menuItem);
        while (sizes.hasNext()) {
            ModifierItem tmpItem = (ModifierItem) sizes.next();
            if (tmpItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifiers.append(", ");
                } else {
                    isFirst = false;
                }
                modifiers.append(tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                        + InputValidator.localizeDigits(String.valueOf(tmpItem.getAttributes().getQuantity())) + ")");
                selectedIndex = loopCount;
            }
            loopCount++;
        }

        // Lists each selected entry yielded by q0_2.g, in iteration order.
        Iterator addons = q0_2.g(menuItem);
        while (addons.hasNext()) {
            ModifierItem tmpItem = (ModifierItem) addons.next();
            if (tmpItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifiers.append(", ");
                } else {
                    isFirst = false;
                }
                modifiers.append(tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                        + InputValidator.localizeDigits(String.valueOf(tmpItem.getAttributes().getQuantity())) + ")");
            }
        }

        // The same listing for the iterator from getFriesIterator.
        Iterator modifierItems = ModifierPriceHelper.getFriesIterator(menuItem);
        while (modifierItems.hasNext()) {
            ModifierItem tmpItem = (ModifierItem) modifierItems.next();
            if (tmpItem.getAttributes().isSelected()) {
                if (!isFirst) {
                    modifiers.append(", ");
                } else {
                    isFirst = false;
                }
                modifiers.append(tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                        + InputValidator.localizeDigits(String.valueOf(tmpItem.getAttributes().getQuantity())) + ")");
            }
        }

        // Store-specific exclusions apply only when an order store is cached. Without one, groups
        // and items are filtered only by visibility and selection.
        boolean storeSelected = AppCache.getInstance().getOrderStore() != null;

        // Because && binds tighter than ||, the test below reads as (excluded for the store) or
        // (hidden initial visibility); either one alone skips the whole group.
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            // skip groups excluded for the selected store or hidden by default
            if (storeSelected && group.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId()) || visibilityConfig != null
                    && visibilityConfig.getInitialValue() != null
                    && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            // An item is listed only when it is selected and, when a store is cached, not excluded
            // for that store.
            for (ModifierItem tmpModifier : group.getModifierItems()) {
                if (storeSelected && tmpModifier.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                        || !tmpModifier.getAttributes().isSelected()) {
                    continue;
                }
                if (!isFirst) {
                    modifiers.append(", ");
                } else {
                    isFirst = false;
                }
                modifiers.append(tmpModifier.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                        + InputValidator.localizeDigits(String.valueOf(tmpModifier.getAttributes().getQuantity())) + ")");
            }
        }

        // Item-level modifiers outside the groups follow the same store and selection rules as
        // grouped ones.
        for (ModifierItem tmpItem : menuItem.getModifierItems()) {
            if (storeSelected && tmpItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                    || !tmpItem.getAttributes().isSelected()) {
                continue;
            }
            if (!isFirst) {
                modifiers.append(", ");
            } else {
                isFirst = false;
            }
            modifiers.append(tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                    + InputValidator.localizeDigits(String.valueOf(tmpItem.getAttributes().getQuantity())) + ")");
        }

        // Combo text uses the combo at selectedIndex, which is the last selected size position or
        // 0. An out-of-range index or null data throws; the exception is printed and the options
        // collected so far are kept.
        try {
            if (menuItem.isCombo) {
                for (MenuItemComponents components : menuItem.combo.get(selectedIndex).components) {
                    for (ComponentModifierItem comp : components.items) {
                        if (comp.selected) {
                            // Sandwich-only combos omit the component names but still list each
                            // component's selected modifiers.
                            if (!menuItem.isSandwichOnly) {
                                if (!isFirst) {
                                    modifiers.append(", ");
                                } else {
                                    isFirst = false;
                                }
                                // Component names come in fixed languages: the saved tag "en-us"
                                // picks English, "fr" picks French, and every other tag picks
                                // Arabic. The quantity shown is always 1.
                                String localeTag = LanguageManager.getInstance().getSavedLocaleTag();
                                Translated name = comp.name;
                                modifiers.append((localeTag.equalsIgnoreCase("en-us") ? name.getEnglish()
                                        : localeTag.equalsIgnoreCase("fr") ? name.getFrench() : name.getArabic()) + "("
                                        + InputValidator.localizeDigits(String.valueOf(1)) + ")");
                            }
                            if (!comp.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : comp.modifierGroups) {
                                    for (int j = 0; j < group.getModifierItems().size(); j++) {
                                        if (group.getModifierItems().get(j).getAttributes().isSelected()) {
                                            if (!isFirst) {
                                                modifiers.append(", ");
                                            } else {
                                                isFirst = false;
                                            }
                                            modifiers.append(group.getModifierItems().get(j).getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()) + "("
                                                    + InputValidator.localizeDigits(String.valueOf(group.getModifierItems().get(j).getAttributes().getQuantity())) + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // An empty list hides the view, so no blank line remains.
        if (modifiers.toString().length() > 0) {
            holder.modifierItems.setText(modifiers.toString());
            holder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            holder.modifierItems.setVisibility(View.GONE);
        }

        // list removed ingredients
        StringBuilder removedIngredients = new StringBuilder();
        // Counts only unselected ingredients. The row appears only when at least one was removed,
        // although the label text is started whenever the item has ingredients.
        int removedCount = 0;
        if (menuItem.getIngredients().size() > 0) {
            // The translated remove label has every colon stripped and a space appended before the
            // names.
            removedIngredients.append(AppCache.getInstance().getTranslation("remove").replace(":", "") + " ");
            for (Ingredient ingredient : menuItem.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    removedCount++;
                    removedIngredients.append(ingredient.getAttributes().getName());
                    if (menuItem.getIngredients().indexOf(ingredient) != menuItem.getIngredients().size() - 1) {
                        removedIngredients.append(", ");
                    }
                }
            }
        }

        if (removedCount > 0) {
            holder.ingredients.setText(removedIngredients.toString());
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Posts a calculation payload for the cart and applies the response. It updates the prices of
     * matched lines, stores the totals and shows the breakdown. Then it either submits the order
     * (isCalculate true) or only closes dialogs. Whether a coupon or campaign item is cached
     * decides which order body is kept for later.
     */
    @Override
    public void applyStoreSelection(boolean isCalculate, final Store store, String scheduleDate, int pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;

        // isCalculateOnly true leaves promo lines out and sends discount 0; the total is the local
        // subtotal plus delivery, and the server fills in the rest.
        Pair<JsonObject, HashMap<String, Object>> result = buildOrderPayload(true, store, scheduleDate, pointsToRedeem, null);
        JsonObject orderBody = result.first;

        OrderApi.getInstance().calculateTotals(orderBody, new ApiCallback() {
            @Override
            public void onError(Object response) {

                // Error bodies come in three shapes. An error field is parsed with a generic
                // fallback. A messages object maps keys to string arrays. Anything else gives the
                // generic message.
                AppUtils.logError(response);
                if (response instanceof JSONObject) {
                    try {
                        JSONObject object = (JSONObject) response;

                        if (object.has("error") && !object.isNull("error")) {
                            view.showError(ApiErrorParser.parse(object, AppCache.getInstance().getTranslation("an_error_occurred"), null));
                        } else if (object.has("messages") && !object.isNull("messages")) {
                            // Check the type of the field (could be an object or a list)
                            Object messagesField = object.get("messages");

                            // Handle the case where `messages` is an object
                            if (messagesField instanceof JSONObject) {
                                // Every array value is flattened into one list, in the order
                                // keys() yields them. Non-array values are ignored, so an object
                                // holding no arrays shows an empty list.
                                JSONObject messagesObject = (JSONObject) messagesField;
                                List<String> finalMessages = new ArrayList<>();

                                // Loop through each key in the `messages` object
                                Iterator<String> keys = messagesObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();

                                    // Check if the value is an array
                                    if (messagesObject.get(key) instanceof JSONArray) {
                                        JSONArray messageArray = (JSONArray) messagesObject.get(key);
                                        // Convert JSON array to List<String> and add it to the list
                                        Type listType = new StringListTypeToken().getType();
                                        // StringListTypeToken supplies the List<String> type that
                                        // Gson needs, since a plain class literal cannot carry the
                                        // element type.
                                        List<String> messages = AppUtils.getGson().fromJson(messageArray.toString(), listType);
                                        finalMessages.addAll(messages);
                                    }
                                }

                                view.showErrors(finalMessages); // Display the list of error messages
                            }
                        } else {
                            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                        }

                    } catch (JSONException e) {

                        // A JSONException while reading the error body falls back to the generic
                        // message.
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));

                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

            }

            @Override
            public void onSuccess(Object response) {

                try {

                    // The cast expects a JSONObject. Any other type, or a missing items array,
                    // lands in the catch below, which only prints and updates nothing.
                    JSONObject jsonResponse = (JSONObject) response;

                    JSONArray items = jsonResponse.getJSONArray("items");

                    boolean showMessage = false;
                    // Promotion figures are cleared before the loop, so a response without a
                    // promotion line leaves them at 0.
                    promotionPrice = 0;
                    promotionQuantity = 0;
                    // check any item changed
                    for (int i = 0; i < items.length(); i++) {

                        JSONObject item = items.getJSONObject(i);
                        MenuItem menuItem = AppUtils.getGson().fromJson(item.toString(), MenuItem.class);

                        // Each response item is checked against the whole cart, so with an empty
                        // cart nothing is recorded, not even the promotion line. A promotion item
                        // is written on every pass, which means the last promotion item in the
                        // response wins.
                        for (MenuItem orderItem : cartItems) {

                            if (menuItem.getIsPromotion()) {
                                promotionPrice = menuItem.getPrice();
                                promotionQuantity = menuItem.getQuantity();
                            }

                            if (!menuItem.getIsPromotion() && orderItem.getId().equals(menuItem.getId())) {
                                // A non-promotion response item whose id matches a cart line
                                // zeroes that line's total and gives it the response price read
                                // with a null store id. This marks the cart as changed.
                                cartItems.get(cartItems.indexOf(orderItem)).setTotal(0);
                                cartItems.get(cartItems.indexOf(orderItem)).setPrice(menuItem.getPrice(null));
                                cartItems.get(cartItems.indexOf(orderItem)).setPrice(menuItem.getPrice(null));
                                showMessage = true;
                            }
                        }

                    }

                    // When any line matched, the cache gets only the non-promo lines. The coupon
                    // and campaign items, which the constructor and buildOrderPayload append from
                    // their own cache entries, are kept out of the stored cart.
                    if (showMessage) {

                        ArrayList<MenuItem> tmpItems = new ArrayList<>();
                        for (MenuItem tmp : cartItems) {
                            if (!tmp.isPromo()) {
                                tmpItems.add(tmp);
                            }
                        }

                        AppCache.getInstance().setCartMenuItems(tmpItems);

                        // view.hideLoading is called only on this path, that is, when some line
                        // matched.
                        view.hideLoading();
                    }

                    // OrderData parses the totals. The values read below replace the fields that
                    // getCartSubtotal, getDiscount and the submit mode of buildOrderPayload later
                    // use.
                    OrderData data = OrderData.parse(jsonResponse);

                    if (jsonResponse.has("loyalty-points-earnable")) {
                        loyaltyPointsEarnable = jsonResponse.getInt("loyalty-points-earnable");
                    }

                    subtotal = data.getSubtotal();
                    discount = data.getDiscount();
                    data.getRound();
                    deliveryCharge = data.getDeliverCharge();
                    data.getCharges();
                    vatAmount = data.getVatAmount();
                    total = data.getTotal();

                    // store loyalty amount
                    if (jsonResponse.has("loyalty") && jsonResponse.getJSONObject("loyalty").has("amount")) {
                        // The loyalty amount is cached only when a loyalty object with an amount
                        // is present; otherwise the cached amount is left unchanged.
                        AppCache.getInstance().setMukafaaTransactionAmount(jsonResponse.getJSONObject("loyalty").getDouble("amount"));
                    }

                    // calculate local loyalty discount
                    double pointDiscount = 0;
                    // Points convert to money by dividing by the loyalty point conversion, which
                    // is parsed from a string: 200 points at "10" give 20.0. A missing loyalty
                    // config or a non-numeric string throws into the catch below, which skips the
                    // breakdown and everything after it.
                    if (pointsToRedeem > 0) {
                        pointDiscount = pointsToRedeem / Double.parseDouble(PreferencesStore.getInstance().getLoyalty().getAttributes().getPointConversion());
                    }

                    // The breakdown gets the adjusted subtotal and getDiscount's value, which is
                    // the server total less the promotion line plus the coupon or campaign line.
                    // It also gets the server discount display, the delivery charge, the point
                    // discount and the charges.
                    view.showPriceBreakdown(CheckoutPresenter.this.getCartSubtotal(), data.getDiscountDisplay(), CheckoutPresenter.this.getDiscount(), CheckoutPresenter.this.deliveryCharge, pointDiscount, pointsToRedeem, data.getCharges());

                    // check if promotion is enabled
                    boolean promotionEnabled = false;
                    // A promotion counts as enabled when a coupon or a campaign item is cached.
                    // These are the same items that the constructor and buildOrderPayload append.
                    if (AppCache.getInstance().getCouponMenuItem() != null || AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                        promotionEnabled = true;
                    }

                    // An error field in an otherwise successful response is shown, and nothing is
                    // submitted.
                    if (jsonResponse.has("error") && !jsonResponse.isNull("error")) {
                        view.showError(jsonResponse.getString("error"));
                    } else if (isCalculate) {
                        if (promotionEnabled) {
                            // With a promotion, the submit payload is rebuilt in submit mode and
                            // copies the server-calculated fields from this response. The rebuild
                            // also reassigns cartItems.
                            orderJson = buildOrderPayload(false, store, scheduleDate, pointsToRedeem, JsonParser.parseString(jsonResponse.toString()).getAsJsonObject()).first;
                            submitPayment(store, scheduleDate, orderJson.toString(), pointsToRedeem);
                        } else {
                            // Without a promotion, the server's calculation response itself is
                            // sent as the order body.
                            submitPayment(store, scheduleDate, response.toString(), pointsToRedeem);
                        }

                    } else {
                        // A calculation that is not meant to submit only closes the open dialogs.
                        view.dismissDialogs();
                    }

                    // Without a promotion, orderJson becomes the raw response. With one, it was
                    // set just above, and only when isCalculate was true.
                    if (!promotionEnabled) {
                        orderJson = (JsonObject) new JsonParser().parse((response).toString());
                    }


                } catch (Exception e) {

                    // Any failure after the cast is only printed.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Checks the cached store's live status for the given schedule before calculating; with no
     * cached store nothing happens. scheduledOrderObject goes to the status request even when
     * scheduledOrder is false, but it is forwarded to applyStoreSelection only when scheduledOrder
     * is true.
     */
    @Override
    public void showDiscount(boolean scheduledOrder, final String scheduledOrderObject) {

        if (AppCache.getInstance().getOrderStore() != null) {
            new StoreApi().fetchStoreStatus(AppCache.getInstance().getOrderStore().getId(), scheduledOrderObject, new ApiCallback() {
                @Override
                public void onError(Object response) {

                    AppUtils.logError(response);
                    view.showError(ApiErrorParser.parse(response, "", AppCache.getInstance().getTranslation("store_is_closed")));

                }

                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject jsonObject = (JSONObject) response;
                        JSONObject data = jsonObject.getJSONObject("data");

                        // The order type comes from the cache, not from the store response.
                        OrderType orderType = AppCache.getInstance().getOrderType();

                        Store store = Store.parseStore(data);
                        // Delivery orders need the store open for delivery, other orders need it
                        // open for pickup. The enabled flags below can then still block either.
                        if (((orderType == OrderType.DELIVERY && store.getAttributes().getOpenDeliver()) || (orderType != OrderType.DELIVERY && store.getAttributes().getOpenPickup()))) {

                            // A value of 0 counts as disabled. Passing both checks calls
                            // applyStoreSelection with isCalculate true, so a successful
                            // calculation goes on to submit the order.
                            if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && store.getAttributes().getDeliveryEnabled() == 0) {
                                view.showError(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                            } else if (AppCache.getInstance().getOrderType() != OrderType.DELIVERY && store.getAttributes().getPickupEnabled() == 0) {
                                view.showError(AppCache.getInstance().getTranslationOrDefault("location_pickup_disabled", "Your selected branch is no longer accepting orders. Please select another branch."));
                            } else {
                                // A non-scheduled order passes null, so no scheduled-time field is
                                // sent.
                                applyStoreSelection(true, AppCache.getInstance().getOrderStore(), scheduledOrder ? scheduledOrderObject : null, pointsToRedeem);
                            }

                        } else {
                            view.showError(AppCache.getInstance().getTranslation("store_is_closed"));
                        }

                    } catch (JSONException e) {

                        // A parse failure is routed into onError with the exception, so it is
                        // shown through the same error path.
                        e.printStackTrace();
                        onError(e);

                    }
                }
            });
        }

    }

    /**
     * Places the order by posting purchaseItems, the order body as a JSON string, to
     * createPayment. The payload built in submit mode here is used only for its analytics map, and
     * its body is discarded. Building it still reassigns cartItems and may change the cached
     * payment type.
     */
    public void submitPayment(Store selectedStore, String scheduleDate, String purchaseItems, int pointsToRedeem) {

        Pair<JsonObject, HashMap<String, Object>> result = buildOrderPayload(false, selectedStore, scheduleDate, pointsToRedeem, null);
        HashMap<String, Object> orderDetails = result.second;

        JsonObject orderBody = AppUtils.getGson().fromJson(purchaseItems, JsonObject.class);

        IncludedRatingsApi api = app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(Object response) {
                AppUtils.logError(response);

                view.showError(ApiErrorParser.parse(response, AppCache.getInstance().getTranslation("sorry_error_payment"), null));
            }

            @Override
            public void onSuccess(Object response) {

                try {
                    // Only a JSONObject response counts as success; anything else shows the
                    // payment error.
                    if (response instanceof JSONObject) {
                        JSONObject orderObject = (JSONObject) response;
                        JSONObject data = orderObject.getJSONObject("data");
                        // The order id is read as a string from data.id. A missing field throws
                        // JSONException, which is handled below with the payment error.
                        orderId = data.getString("id");

                        orderType = AppCache.getInstance().getOrderType();

                        // Called for its side effects: it refreshes orderType and shows the VAT
                        // line. The returned total is discarded, and this.total keeps the server
                        // value.
                        calculateTotal();

                        // check payment type
                        PaymentType paymentType = AppCache.getInstance().getOrderPayment();


                        // Analytics get the last entries written to the map by buildOrderPayload,
                        // together with the server total.
                        view.logEvent("ItemPurchased", (HashMap) orderDetails, "Price", CheckoutPresenter.this.total);

                        view.showAddressError(String.valueOf(CheckoutPresenter.this.total));
                        view.showTotal(CheckoutPresenter.this.total);

                        /*
                          notify if any coupon or special promotion items */
                        applyCouponAndCampaign();

                        // reset table no
                        AppCache.getInstance().setDineInTableNumber("");
                        // Earnable points are saved under a key that includes the order id. commit
                        // writes synchronously, unlike apply.
                        AppCache.getInstance().prefs.edit().putInt("LoyaltyPointsEarnable_" + orderId, loyaltyPointsEarnable).commit();

                        view.showInfo(orderId);

                        // set analytics product
                        ProductAnalytics.instance.purchaseEvent(orderId, selectedStore, orderBody.get("type").getAsString(), paymentType.getValue());

                        // set logs
                        Logger.logOrderEvent(LogLevel.INFO, orderId, paymentType.getValue(), "Order Successful");

                        // check if to be paid with card
                        if (paymentType == PaymentType.CARD && CheckoutPresenter.this.total > 0) {

                            // Card payments with a positive total are routed by the gateway string
                            // from the application attributes. A zero total or a non-card payment
                            // goes straight to resetPromo.
                            String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();

                            // The first pair of values opens the new-card view when the card cache
                            // filled by CustomerCardsCallback is empty, and another view
                            // otherwise. The second pair requests a payment intent. One value
                            // passes the id and total to the view, one does nothing, and any other
                            // value shows an error.
                            switch (paymentGateway) {
                                case "checkout":
                                case "foodics-online":
                                    if (AppCache.getInstance().getCustomerCards().isEmpty()) {
                                        view.showNewCardPayment(orderId);
                                    } else {
                                        view.showDeliveryError(orderId);
                                    }
                                    break;
                                case "peldalio":
                                case "money-hash":
                                    String orderID = orderId;
                                    double amount = CheckoutPresenter.this.total;

                                    IncludedRatingsApi api = app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class);
                                    // The intent carries the total and the order id.
                                    // PaymentIntentCallback receives this presenter so it can
                                    // continue once the intent request returns.
                                    PeldaLioRequestIntent request = new PeldaLioRequestIntent(amount, orderID);
                                    PaymentIntentCallback callback = new PaymentIntentCallback(CheckoutPresenter.this, orderID);
                                    api.requestPeldaLio(HeaderFactory.instance.getJsonHeaders(), request).enqueue(callback);
                                    break;
                                case "tap":
                                    view.showItemAdded(orderId, CheckoutPresenter.this.total);
                                    break;
                                case "payfort":
                                    break;
                                default:
                                    view.showError("Payment gateway not found");
                                    break;
                            }

                        } else {
                            // Non-card or zero-total orders finish here; card orders finish later,
                            // after verifyCharge succeeds.
                            resetPromo();
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));

                }

            }
        };

        // The request runs asynchronously, and ResponseObserver passes its result to the callback
        // above.
        api.createPayment(HeaderFactory.instance.getJsonHeaders(), orderBody).enqueue(new ResponseObserver(callback));
    }

    /**
     * Builds the order JSON and a map of item details for analytics. isCalculateOnly true builds
     * the calculation request from local prices. false builds the submit body from the last
     * calculation's fields and, when tmpJson is given, copies its server values. Each call also
     * resets cartItems to the cached cart plus the coupon and campaign items, and it may change
     * the cached payment type.
     */
    public Pair<JsonObject, HashMap<String, Object>> buildOrderPayload(boolean isCalculateOnly, Store selectedStore, String scheduleDate, int pointsToRedeem, JsonObject tmpJson) {

        Customer customer = PreferencesStore.getInstance().getCustomer();
        Concept concept = AppCache.getInstance().getConcept();

        // reset cart menu items
        this.cartItems = AppCache.getInstance().getCartMenuItems();
        this.cartItemList = AppCache.getInstance().getCartMenuItems();

        // create list of cart items
        try {

            // check coupons and add discount coupon promotion
            if (AppCache.getInstance().getCouponMenuItem() != null) {

                MenuItem tmpItem = AppCache.getInstance().getCouponMenuItem();
                tmpItem.setPromo(true);

                cartItems.add(tmpItem);
            }

            // check campaign and add discount campaign promotion
            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {

                MenuItem tmpItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                tmpItem.setPromo(true);
                cartItems.add(tmpItem);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        JsonObject body = new JsonObject();
        HashMap<String, Object> orderDetails = new HashMap<>();
        String strDouble;

        // Calculation mode sends the locally summed cart. Submit mode sends getCartSubtotal, which
        // is the server subtotal adjusted for the promotion and coupon lines.
        double subTotal = getSubtotal();

        if (!isCalculateOnly) {
            subTotal = getCartSubtotal();
        }

        // Delivery starts at the concept charge and switches to the special price once the
        // threshold is met: a threshold of 50 with a subtotal of 60 gives the special price. A
        // threshold of 0 turns the rule off.
        double finalDeliveryCharge = concept.getDeliveryCharge();

        // check if delivery charges should be applied
        try {

            double minimumOrderAmountFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
            if (minimumOrderAmountFreeDelivery != 0 && subTotal >= minimumOrderAmountFreeDelivery) {
                finalDeliveryCharge = concept.getSpecialDeliveryPrice();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Submit mode always uses the charge from the last calculation instead.
        if (!isCalculateOnly) {
            finalDeliveryCharge = deliveryCharge;
        }

        // check if authenticated customer
        if (customer.getId() != null) {
            body.addProperty("customer", customer.getId());
        }

        // check scheduled order
        if (scheduleDate != null) {
            body.addProperty("scheduled-time", scheduleDate);
        }

        // add loyalty transaction id
        if (loyaltyTransactionId != null && !loyaltyTransactionId.isEmpty()) {

            // The loyalty object pairs a fixed provider value with the transaction id from start
            // or setNote.
            JsonObject tmpLoyalty = new JsonObject();
            tmpLoyalty.addProperty("provider", "alrajhi");
            tmpLoyalty.addProperty("transaction-id", loyaltyTransactionId);

            body.add("loyalty", tmpLoyalty);

        }

        if (pointsToRedeem > 0) {
            // Points are sent only when positive.
            body.addProperty("points", pointsToRedeem);
        }

        // source is fixed to Android, and notes come from the cached cart notes.
        body.addProperty("source", "Android");
        body.addProperty("notes", AppCache.getInstance().getCartNotes());

        // Money is formatted with Locale.ENGLISH so the decimal separator is a dot that
        // parseDouble can read back: 12.5 becomes "12.50" and then 12.5.
        strDouble = String.format(Locale.ENGLISH, "%.2f", subTotal);
        body.addProperty("subtotal", Double.parseDouble(strDouble));

        // add coupons if included
        if (AppCache.getInstance().getCouponCode() != null) {

            // The single cached coupon code is sent as a one-element array.
            JsonArray coupons = new JsonArray();
            coupons.add(AppCache.getInstance().getCouponCode());

            body.add("coupons", coupons);
        }

        // add campaign if included
        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
            // The campaign id is sent only when both the campaign and its promotion are cached.
            body.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
        }

        // check if to apply discount here
        double appliedDiscount = isCalculateOnly ? 0 : discount;
        // In calculation mode the applied discount is 0. A non-negative subtotal therefore leaves
        // tmpSubtotal equal to it, then sets subTotal to 0, so discount 0.00 is sent. In submit
        // mode the stored discount is sent, and tmpSubtotal is the subtotal less that discount,
        // floored at 0: 100 less 15 gives 85.
        double tmpSubtotal = subTotal - appliedDiscount;

        if (tmpSubtotal < 0) {
            tmpSubtotal = 0;
        } else {
            subTotal = appliedDiscount;
        }

        strDouble = String.format(Locale.ENGLISH, "%.2f", isCalculateOnly ? subTotal : discount);
        body.addProperty("discount", Double.parseDouble(strDouble));

        // copy calculated values
        if (!isCalculateOnly && tmpJson != null) {

            // Server values are copied only in submit mode with a calculation response. Keys
            // absent from that response are simply not sent.
            if (tmpJson.has("loyalty-points-earnable"))
                body.add("loyalty-points-earnable", tmpJson.get("loyalty-points-earnable"));

            if (tmpJson.has("location")) body.add("location", tmpJson.get("location"));
            if (tmpJson.has("delivery-charge"))
                body.add("delivery-charge", tmpJson.get("delivery-charge"));
            if (tmpJson.has("charges")) body.add("charges", tmpJson.get("charges"));
            if (tmpJson.has("taxes")) body.add("taxes", tmpJson.get("taxes"));
            if (tmpJson.has("taxes")) body.add("taxes", tmpJson.get("taxes"));
            if (tmpJson.has("discount-display"))
                body.add("discount-display", tmpJson.get("discount-display"));
            if (tmpJson.has("round")) body.add("round", tmpJson.get("round"));
            if (tmpJson.has("vat-amount")) body.add("vat-amount", tmpJson.get("vat-amount"));

        }

        // set order type details
        switch (AppCache.getInstance().getOrderType()) {
            // Each order type sets its wire type and location. Every type except delivery sets the
            // delivery charge to 0, so the charge adds nothing to their total.
            case DELIVERY:
                body.addProperty("type", "deliver");
                // The address id is sent only when an address is cached.
                Address address = AppCache.getInstance().getOrderAddress();
                if (address != null) {
                    body.addProperty("address", address.getId());
                }
                break;
            case DINE_IN:
                body.addProperty("type", "eat-in");

                if (selectedStore != null) {
                    body.addProperty("location", selectedStore.getId());
                    // Dine-in sends the table label with the location; submitPayment clears the
                    // cached table number after an order is placed.
                    body.addProperty("table-label", AppCache.getInstance().getDineInTableNumber());
                }

                finalDeliveryCharge = 0;
                break;
            case PICKUP:
                // Pickup is sent as "to-go" when the application also offers dine-in, and as
                // "pickup" otherwise.
                body.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");

                if (selectedStore != null) {
                    body.addProperty("location", selectedStore.getId());
                }

                finalDeliveryCharge = 0;
                break;
            // The curbside location is written only when selectedStore is non-null, and its value
            // is the cached order store's id. The car id is sent when a car is cached.
            case CURBSIDE:
                if (selectedStore != null) {
                    body.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                if (AppCache.getInstance().getCurbsideCar() != null) {
                    body.addProperty("car-id", AppCache.getInstance().getCurbsideCar().id);
                }

                body.addProperty("type", "curbside");

                finalDeliveryCharge = 0;
                break;
        }

        // set the vat amount
        if (isCalculateOnly && concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive") && vatAmount > 0) {
            // Only calculation requests with exclusive VAT carry a VAT amount. It is taken from
            // the previous calculation's field, and only when that is above 0.
            String vatDoubleFormatted = String.format(Locale.ENGLISH, "%.2f", vatAmount);
            body.addProperty("vat-amount", Double.parseDouble(vatDoubleFormatted)); // for VAT amount
        }

        // handle total calculation here
        double grandTotal = tmpSubtotal + finalDeliveryCharge + 0;
        // The grand total is rounded to two places and floored at 0: a subtotal of 85 plus
        // delivery of 10 gives 95.0.
        strDouble = String.format(Locale.ENGLISH, "%.2f", grandTotal);

        grandTotal = Double.parseDouble(strDouble);

        if (grandTotal < 0) {
            grandTotal = 0;
        }

        // Submit mode discards that sum and sends getDiscount's value instead: the last server
        // total less the promotion line, plus the coupon or campaign line.
        grandTotal = isCalculateOnly ? grandTotal : getDiscount();

        body.addProperty("total", grandTotal);


        // check if to be paid with cash after using loyalty points
        if (this.pointsToRedeem > 0 && this.total <= 0) {
            // The fields read here belong to the previous calculation. With points redeemed and
            // that total at or below 0, the payment is forced to cash.
            AppCache.getInstance().setOrderPayment(PaymentType.CASH);
        }

        // add payment details
        PaymentType orderPayment = AppCache.getInstance().getOrderPayment();
        // A payment object is sent only for a method other than NONE and CARD that the application
        // allows for this order type. A disallowed method is cleared to NONE instead, so
        // refreshTotals and the next payload see no selection.
        if (orderPayment != PaymentType.NONE && orderPayment != PaymentType.CARD) {
            PaymentType selectedPayment = AppCache.getInstance().getOrderPayment();
            Application application = AppCache.getInstance().getApplication();
            List<PaymentType> paymentTypes = (AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getDeliverPaymentTypes() : application.getAttributes().getPickupPaymentTypes());
            if (paymentTypes.contains(selectedPayment)) {
                JsonObject paymentBody = new JsonObject();
                paymentBody.addProperty("method", AppCache.getInstance().getOrderPayment().getValue());
                // The payment amount is the same total sent above, so the two match in either
                // mode.
                paymentBody.addProperty("amount", grandTotal);

                // cash-presented comes from setTip and is 0 by default.
                strDouble = String.format(Locale.ENGLISH, "%.2f", cashPresented);
                paymentBody.addProperty("cash-presented", Double.parseDouble(strDouble));

                body.add("payment", paymentBody);
            } else {
                AppCache.getInstance().setOrderPayment(PaymentType.NONE);
            }
        }

        // add cart item
        JsonArray items = new JsonArray();
        // Item prices are looked up with the cached store's id, or with null when no store is
        // cached.
        String branchId = null;

        if (AppCache.getInstance().getOrderStore() != null) {
            branchId = AppCache.getInstance().getOrderStore().getId();
        }

        for (MenuItem menuItem : cartItems) {

            // Calculation payloads leave out promo lines; promotion lines in the response are read
            // back in applyStoreSelection.
            if(isCalculateOnly && menuItem.isPromo()){
                continue;
            }

            // Each put replaces the previous value, so the map ends with the names and quantities
            // of the last item, modifier and ingredient written. It holds no ingredient keys if no
            // ingredient was unselected.
            orderDetails.put("Item Name", menuItem.getAttributes().getName());
            orderDetails.put("Item Quantity", String.valueOf(menuItem.getAttributes().getQuantity()));

            JsonObject item = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();

            item.addProperty("id", menuItem.getId());

            strDouble = String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(branchId));
            item.addProperty("price", Double.parseDouble(strDouble));

            item.addProperty("quantity", menuItem.getAttributes().getQuantity());
            item.addProperty("is-reorder", menuItem.getAttributes().isReorder());
            // is-promotion mirrors the promo flag, so in submit mode the coupon and campaign lines
            // are marked for the server.
            item.addProperty("is-promotion", menuItem.isPromo());

            item.addProperty("notes", menuItem.getAttributes().getNotes());

            // add selected size, remembering the index of the last selected one
            int loopCount = 0;
            int sizeIndex = 0;
            for (ModifierItem tmpItem : menuItem.getSizes().getModifierItems()) {

                if (tmpItem.getAttributes().isSelected()) {
                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", tmpItem.getId());
                    // Every selected size gets its own entry, priced by
                    // ModifierPriceHelper.getPrice.
                    strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpItem));
                    modifier.addProperty("price", Double.parseDouble(strDouble));
                    modifier.addProperty("quantity", tmpItem.getAttributes().getQuantity());

                    modifiers.add(modifier);

                    orderDetails.put("Modifier Name", tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    orderDetails.put("Modifier Quantity", String.valueOf(tmpItem.getAttributes().getQuantity()));

                    // loopCount later picks the combo variant; with no size selected it stays 0,
                    // the first variant.
                    loopCount = sizeIndex;
                }

                sizeIndex = sizeIndex + 1;
            }

            // Each selected entry from q0_2.g is sent as its own modifier.
            Iterator addonIterator = q0_2.g(menuItem);
            while (addonIterator.hasNext()) {
                ModifierItem tmpItem = (ModifierItem) addonIterator.next();

                if (tmpItem.getAttributes().isSelected()) {

                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", tmpItem.getId());

                    strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpItem));
                    modifier.addProperty("price", Double.parseDouble(strDouble));
                    modifier.addProperty("quantity", tmpItem.getAttributes().getQuantity());

                    modifiers.add(modifier);

                    orderDetails.put("Modifier Name", tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    orderDetails.put("Modifier Quantity", String.valueOf(tmpItem.getAttributes().getQuantity()));
                }

            }

            // The same applies to the entries from getFriesIterator.
            Iterator modifierIterator = ModifierPriceHelper.getFriesIterator(menuItem);
            while (modifierIterator.hasNext()) {
                ModifierItem tmpItem = (ModifierItem) modifierIterator.next();

                if (tmpItem.getAttributes().isSelected()) {

                    JsonObject modifier = new JsonObject();
                    modifier.addProperty("id", tmpItem.getId());

                    strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpItem));
                    modifier.addProperty("price", Double.parseDouble(strDouble));
                    modifier.addProperty("quantity", tmpItem.getAttributes().getQuantity());

                    modifiers.add(modifier);

                    orderDetails.put("Modifier Name", tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                    orderDetails.put("Modifier Quantity", String.valueOf(tmpItem.getAttributes().getQuantity()));
                }

            }

            for (ModifierGroup group : menuItem.getModifierGroups()) {

                // check initial value attributes
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();

                // Groups with a hidden initial visibility are never sent.
                if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }

                // currentIndex tracks how much of the group's free allowance is used, and starts
                // at 0 for each group.
                int currentIndex = 0;

                for (ModifierItem tmpModifier : group.getModifierItems()) {

                    if (tmpModifier.getAttributes().isSelected()) {

                        // check if free modifiers are enabled
                        JsonObject freeModifier = null;
                        JsonObject paidModifier = null;
                        // While allowance is left, the modifier is split by the value q0_2.c
                        // returns. Within the limit it becomes one free entry. Past the limit,
                        // with a free count of 3, a returned 5 and quantity 4, it gives a free
                        // entry of 4 - (5 - 3) = 2 and a paid entry of 2.
                        if (group.getAttributes().getFreeModifiersCount() > 0 && currentIndex < group.getAttributes().getFreeModifiersCount()) {

                            int updatedIndex = q0_2.c(tmpModifier, currentIndex);
                            // This uses <=, while getItemPrice uses <. A modifier that exactly
                            // reaches the limit is sent as fully free here, and getItemPrice then
                            // adds 0 times its price.
                            if (updatedIndex <= group.getAttributes().getFreeModifiersCount()) {

                                // q0_2.c is called again with the same arguments, and its result
                                // becomes the new currentIndex.
                                currentIndex = q0_2.c(tmpModifier, currentIndex);
                                freeModifier = new JsonObject();
                                freeModifier.addProperty("id", tmpModifier.getId());
                                freeModifier.addProperty("price", 0);
                                freeModifier.addProperty("quantity", tmpModifier.getAttributes().getQuantity());
                            } else {

                                freeModifier = new JsonObject();
                                freeModifier.addProperty("id", tmpModifier.getId());
                                freeModifier.addProperty("price", 0);
                                freeModifier.addProperty("quantity", tmpModifier.getAttributes().getQuantity() - (updatedIndex - group.getAttributes().getFreeModifiersCount()));

                                paidModifier = new JsonObject();
                                paidModifier.addProperty("id", tmpModifier.getId());
                                strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpModifier));
                                paidModifier.addProperty("price", Double.parseDouble(strDouble));
                                paidModifier.addProperty("quantity", updatedIndex - group.getAttributes().getFreeModifiersCount());

                                // After a split the allowance is full, so later selected modifiers
                                // in this group take the paid branch.
                                currentIndex = group.getAttributes().getFreeModifiersCount();
                            }
                        } else {
                            // Groups without free modifiers, or whose allowance is used up, send
                            // the full quantity at the helper's price.
                            paidModifier = new JsonObject();
                            paidModifier.addProperty("id", tmpModifier.getId());
                            strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpModifier));
                            paidModifier.addProperty("price", Double.parseDouble(strDouble));
                            paidModifier.addProperty("quantity", tmpModifier.getAttributes().getQuantity());
                        }

                        // A split modifier is sent as two entries with the same id, the free one
                        // first.
                        if (freeModifier != null) {
                            modifiers.add(freeModifier);
                        }

                        if (paidModifier != null) {
                            modifiers.add(paidModifier);
                        }

                        orderDetails.put("Modifier Name", tmpModifier.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                        orderDetails.put("Modifier Quantity", String.valueOf(tmpModifier.getAttributes().getQuantity()));
                    }
                }

            }

            for (ModifierItem tmpItem : menuItem.getModifierItems()) {

                JsonObject modifier = new JsonObject();
                modifier.addProperty("id", tmpItem.getId());

                strDouble = String.format(Locale.ENGLISH, "%.2f", ModifierPriceHelper.getPrice(tmpItem));
                modifier.addProperty("price", Double.parseDouble(strDouble));
                modifier.addProperty("quantity", tmpItem.getAttributes().getQuantity());

                modifiers.add(modifier);

                orderDetails.put("Modifier Name", tmpItem.getAttributes().getTranslatedName().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                orderDetails.put("Modifier Quantity", String.valueOf(tmpItem.getAttributes().getQuantity()));

            }

            // Only unselected ingredients are sent, matching the removed list that bindMenuItem
            // shows.
            for (Ingredient tmpIngredient : menuItem.getIngredients()) {

                if (!tmpIngredient.getAttributes().isSelected()) {

                    JsonObject ingredient = new JsonObject();
                    ingredient.addProperty("id", tmpIngredient.getId());

                    strDouble = String.format(Locale.ENGLISH, "%.2f", tmpIngredient.getAttributes().getPrice());
                    ingredient.addProperty("price", Double.parseDouble(strDouble));
                    ingredient.addProperty("quantity", tmpIngredient.getAttributes().getQuantity());

                    ingredients.add(ingredient);

                    orderDetails.put("Ingredient Name", tmpIngredient.getAttributes().getName());
                    orderDetails.put("Ingredient Quantity", String.valueOf(tmpIngredient.getAttributes().getQuantity()));

                }

            }

            try {

                // Combo parts come from the variant at loopCount. Each selected part becomes one
                // combo item of quantity 1, with an empty ingredients array and its selected group
                // modifiers priced from their attributes.
                if (menuItem.isCombo) {

                    JsonArray comboItems = new JsonArray();

                    for (MenuItemComponents component : menuItem.combo.get(loopCount).components) {

                        for (ComponentModifierItem comp : component.items) {

                            if (comp.selected) {

                                JsonObject comboItem = new JsonObject();
                                comboItem.addProperty("id", comp.id);
                                comboItem.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", comp.price)));
                                comboItem.addProperty("quantity", 1);

                                // add ingredients
                                JsonArray tmpIngredients = new JsonArray();

                                comboItem.add("ingredients", tmpIngredients);

                                // add modifiers
                                JsonArray tmpModifiers = new JsonArray();

                                if (!comp.modifierGroups.isEmpty()) {
                                    for (ModifierGroup group : comp.modifierGroups) {
                                        // loop and add modifiers
                                        for (int j = 0; j < group.getModifierItems().size(); j++) {
                                            if (group.getModifierItems().get(j).getAttributes().isSelected()) {
                                                JsonObject selectedModifier = new JsonObject();
                                                selectedModifier.addProperty("id", group.getModifierItems().get(j).getId());
                                                selectedModifier.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", group.getModifierItems().get(j).getAttributes().getPrice())));
                                                selectedModifier.addProperty("quantity", group.getModifierItems().get(j).getAttributes().getQuantity());
                                                tmpModifiers.add(selectedModifier);
                                            }
                                        }
                                    }

                                }

                                // add selected modifiers
                                comboItem.add("modifiers", tmpModifiers);

                                comboItems.add(comboItem);
                            }

                        }

                    }

                    // combo-items is added only for combos; other items have no such key.
                    item.add("combo-items", comboItems);

                }
            } catch (Exception ex) {
                // A combo failure is printed, and the item is still sent without combo-items.
                ex.printStackTrace();
            }

            // add selected ingredients
            item.add("ingredients", ingredients);

            // add selected modifiers
            item.add("modifiers", modifiers);

            // add cart product
            items.add(item);
        }

        body.add("items", items);

        // The pair carries the body first and the analytics map second.
        return new Pair<>(body, orderDetails);
    }

    /**
     * Returns the last stored order body as a JSON string. Before any calculation orderJson is
     * null, and this call throws.
     */
    @Override
    public String getCurrency() {
        return orderJson.toString();
    }

    /**
     * Sums getItemPrice over the cached cart lines, then adds the coupon line and the campaign
     * promotion's item price. An exception stops the extras and returns the sum reached so far: a
     * cart of 40 plus a coupon of 10 gives 50.
     */
    @Override
    public double getSubtotal() {

        double subtotal = 0;

        // Sums the cached cart list directly rather than cartItems.
        for (MenuItem menuItem : AppCache.getInstance().getCartMenuItems()) {
            subtotal = subtotal + getItemPrice(false, menuItem);
        }

        try {

            if (AppCache.getInstance().getCouponMenuItem() != null) {
                subtotal = subtotal + getItemPrice(false, AppCache.getInstance().getCouponMenuItem());
            }

            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                // The campaign line is valued from the campaign promotion's attributes, not by
                // pricing the cached item.
                subtotal = subtotal + AppCache.getInstance().getCampaignPromo().getPromotion().getAttributes().getItemPrice();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return subtotal;
    }

    /**
     * Returns the amount stored by setTip.
     */
    @Override
    public double getDeliveryFee() {
        return cashPresented;
    }

    /**
     * Reads the float stored under the MukafaaTransactionAmount preference key, defaulting to 0,
     * and floors negatives at 0.
     */
    @Override
    public double getTax() {
        double tip = AppCache.getInstance().prefs.getFloat("MukafaaTransactionAmount", 0.0F);

        if (tip < 0) {
            tip = 0;
        }

        return tip;
    }

    /**
     * Returns the last server total less the promotion line, plus the coupon line if one is cached
     * and otherwise the campaign line: a total of 50, a promotion of 10 × 1 and a coupon line of
     * 10 give 50.
     */
    @Override
    public double getDiscount() {


        double total = this.total - (promotionPrice * promotionQuantity);

        if (AppCache.getInstance().getCouponMenuItem() != null) {
            total = total + getItemPrice(false, AppCache.getInstance().getCouponMenuItem());
        } else if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
            total = total + getItemPrice(false, AppCache.getInstance().getCampaignPromotionMenuItem());
        }

        return total;
    }

    /**
     * Returns the delivery charge from the last calculation.
     */
    @Override
    public double getTotal() {
        return deliveryCharge;
    }

    /**
     * Maps the gateway string to a label for order logs. The two values that share the
     * payment-intent path give the same label, and unknown values give "Unknown".
     */
    @Override
    public String getLogTag() {

        String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();

        switch (paymentGateway) {
            case "checkout":
                return "Checkout";
            case "tap":
                return "Tap";
            case "payfort":
                return "Payfort";
            case "peldalio":
            case "money-hash":
                return "Money Hash";
            case "foodics-online":
                return "Foodics Online";
            default:
                return "Unknown";
        }

    }

    /**
     * Returns the placed order id, which is null before submitPayment succeeds.
     */
    @Override
    public String getPromoCode() {
        return orderId;
    }

    /**
     * Only clears the points to redeem; the cart is not touched here.
     */
    @Override
    public void clearCart() {
        this.pointsToRedeem = 0;
    }

    /**
     * Runs refreshSummary, which recalculates only when a loyalty transaction has to be cancelled.
     */
    @Override
    public void refresh() {
        refreshSummary();
    }

    /**
     * Computes the order total locally from the cached cart and campaign, taking in the discount,
     * delivery, VAT and redeemed points, rounded to two places. Each call also stores the order
     * type and shows the VAT amount through the view, so refreshTotals triggers that display every
     * time it calls this. No other field changes.
     */
    public double calculateTotal() {

        double calculatedSubTotal = getSubtotal();
        double calculatedDiscount = 0;
        double ultoryTipAmount = 0;
        boolean applyDeliveryFee = false;

        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {

            Promotion promotion = AppCache.getInstance().getCampaignPromotion();

            // check if discount type
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {

                // check discount type
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    // A fixed discount uses the value as money. A percentage discount takes that
                    // share of the subtotal, capped by a maximum unless the maximum is null or -1:
                    // 20% of 100 is 20, cut to 15 with a maximum of 15.
                    calculatedDiscount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    calculatedDiscount = ((promotion.getAttributes().getDiscountValue() / 100) * calculatedSubTotal);

                    if (promotion.getAttributes().getDiscountMax() != null &&
                            promotion.getAttributes().getDiscountMax() != -1 && calculatedDiscount > promotion.getAttributes().getDiscountMax()) {
                        calculatedDiscount = promotion.getAttributes().getDiscountMax();
                    }
                }

            }
            // check if promotion delivery type
            else {

                // A non-discount promotion matters here only when the campaign's promotion type is
                // delivery, which waives the delivery charge below; item promotions change
                // nothing.
                Campaign campaign = AppCache.getInstance().getCampaignPromo();

                if (campaign != null && !campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                    if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                        applyDeliveryFee = true;
                    }
                }

            }

        }

        Concept concept = AppCache.getInstance().getConcept();

        orderType = AppCache.getInstance().getOrderType();
        double finalDeliveryCharge = 0;

        // A missing order type is treated as delivery; every other type pays no delivery charge.
        if (orderType == null || orderType == OrderType.DELIVERY) {
            finalDeliveryCharge = concept.getDeliveryCharge();

            try {

                double minimumOrderAmountFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
                if (minimumOrderAmountFreeDelivery != 0 && calculatedSubTotal >= minimumOrderAmountFreeDelivery) {
                    finalDeliveryCharge = concept.getSpecialDeliveryPrice();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // check if apply delivery fee set to zero
        if (applyDeliveryFee) {
            // A delivery promotion zeroes the charge, even when the threshold gave a special
            // price.
            finalDeliveryCharge = 0;
        }

        // The discount is taken after the free-delivery check, so the threshold is compared with
        // the pre-discount subtotal.
        calculatedSubTotal = calculatedSubTotal - calculatedDiscount;

        // check for negative sub total
        if (calculatedSubTotal < 0) {
            // A discount larger than the subtotal leaves 0, not a negative amount.
            calculatedSubTotal = 0;
        }

        double vatAmount = 0;
        double vatTotal = 0;

        // calculate vat
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive")) {
            // Exclusive VAT is added on top of subtotal plus delivery: a rate of 15 on 100 + 10
            // gives 16.5 and a total of 126.5.
            vatAmount = (concept.getVatRate() / 100) * (calculatedSubTotal + finalDeliveryCharge);
            vatTotal = vatAmount;
        } else {
            double subTotal = (calculatedSubTotal + finalDeliveryCharge);
            // Inclusive VAT, or any other type, is only extracted for display and not added: 115
            // at a rate of 15 holds 115 - 115 / 1.15 = 15.
            vatAmount = subTotal - (subTotal / ((concept.getVatRate() / 100) + 1));
        }

        // add vat and tip to final value
        double total = (calculatedSubTotal + finalDeliveryCharge + vatTotal + ultoryTipAmount);

        // add loyalty amount
        if (pointsToRedeem > 0) {
            // Points become money by dividing by the conversion string, and the deduction never
            // exceeds getSubtotal(): 200 points at "10" take 20 off, but at most the cart
            // subtotal.
            double loyaltyDiscount = pointsToRedeem / Double.parseDouble(PreferencesStore.getInstance().getLoyalty().getAttributes().getPointConversion());
            total = total - Math.min(loyaltyDiscount, this.getSubtotal());
        }

        if (total < 0) {
            // The total is floored at 0 after points, so redeeming more than the total gives 0.
            total = 0;
        }

        if (vatAmount <= 0) {
            vatAmount = 0;
        }

        // addVat is true only for inclusive VAT and is passed to the view with the formatted
        // amount.
        boolean addVat = false;
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("inclusive")) {
            addVat = concept.getVatType().equalsIgnoreCase("inclusive");
        }

        // show vat amount
        view.showMessage(addVat, InputValidator.formatPrice(vatAmount));

        // Rounded through a two-decimal English-locale string, so 126.499 becomes 126.5.
        return Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
    }

    /**
     * Prices one cart line. The unit price adds the base, size, option, group modifier, ingredient
     * and combo contributions, and is then multiplied by the quantity. The row display, subtotal,
     * discount and upsell value all share this method, so any change here moves all of them.
     */
    @Override
    public double getItemPrice(boolean isContextMenu, MenuItem menuItem) {

        // The base price is the store-specific price when a store is cached.
        double itemPrice = menuItem.getPrice(AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null);
        int hasSize = ModifierHelper.getModifierCount(menuItem);
        int selectedIndex = 0;

        // add selected size
        if (hasSize > 0) {

            // When sizes exist, a non-promo line drops its base price and takes the first selected
            // size's price instead; a promo line keeps its base and adds the size.
            if (!menuItem.isPromo()) {
                itemPrice = 0;
            }

            boolean sizeSelected = false;
            Iterator sizes = ModifierHelper.getModifierIterator(menuItem);
            while (sizes.hasNext()) {
                ModifierItem tmpItem = (ModifierItem) sizes.next();

                if (tmpItem.getAttributes().isSelected()) {
                    itemPrice = itemPrice + tmpItem.getAttributes().getPrice();
                    sizeSelected = true;
                    break;
                }

                // selectedIndex ends at the first selected size's position, which picks the combo
                // variant below.
                selectedIndex = selectedIndex + 1;
            }

            // use the first combo when no size is selected
            if (!sizeSelected) {
                selectedIndex = 0;
            }

        }

        // Only the first selected entry from q0_2.g is added, because the loop stops there.
        Iterator addons = q0_2.g(menuItem);
        while (addons.hasNext()) {
            ModifierItem tmpItem = (ModifierItem) addons.next();

            if (tmpItem.getAttributes().isSelected()) {
                itemPrice = itemPrice + tmpItem.getAttributes().getPrice();
                break;
            }

        }

        // Likewise, only the first selected entry from the fries iterator counts.
        Iterator modifierItems = ModifierPriceHelper.getFriesIterator(menuItem);
        while (modifierItems.hasNext()) {
            ModifierItem tmpItem = (ModifierItem) modifierItems.next();

            if (tmpItem.getAttributes().isSelected()) {
                itemPrice = itemPrice + tmpItem.getAttributes().getPrice();
                break;
            }

        }

        for (ModifierGroup group : menuItem.getModifierGroups()) {

            // check initial value attributes
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            int currentIndex = 0;

            for (ModifierItem tmpModifier : group.getModifierItems()) {

                if (tmpModifier.getAttributes().isSelected()) {

                    // divider logic
                    if (group.getAttributes().getFreeModifiersCount() > 0 && currentIndex < group.getAttributes().getFreeModifiersCount()) {
                        // Once the q0_2.c result reaches the limit, the modifier adds price ×
                        // (returned value − free count): a free count of 3 and a returned 5 add 2
                        // × price.
                        int updatedIndex = q0_2.c(tmpModifier, currentIndex);
                        if (updatedIndex < group.getAttributes().getFreeModifiersCount()) {
                            currentIndex = q0_2.c(tmpModifier, currentIndex);
                        } else {
                            currentIndex = group.getAttributes().getFreeModifiersCount();
                            itemPrice = itemPrice + (tmpModifier.getAttributes().getPrice() * (updatedIndex - group.getAttributes().getFreeModifiersCount()));
                        }
                    } else {
                        // Without a free allowance, or once it is used, each selected modifier
                        // adds price × quantity: 2.5 × 3 adds 7.5.
                        itemPrice = itemPrice + (tmpModifier.getAttributes().getPrice() * (tmpModifier.getAttributes().getQuantity()));
                    }


                }

            }

        }

        // add ingredients
        for (Ingredient ingredient : menuItem.getIngredients()) {

            // Each selected ingredient adds its price once, not multiplied by the ingredient
            // quantity.
            if (ingredient.getAttributes().isSelected()) {
                itemPrice = itemPrice + ingredient.getAttributes().getPrice();
            }

        }

        try {

            // Combo parts use the variant at selectedIndex. On a sandwich-only item the parts add
            // only their modifiers, each at price × quantity. Any failure is printed, and the
            // price reached so far is kept.
            if (menuItem.isCombo) {

                for (MenuItemComponents components : menuItem.combo.get(selectedIndex).components) {
                    for (ComponentModifierItem tmpItem : components.items) {

                        if (tmpItem.selected) {

                            if (!menuItem.isSandwichOnly) {
                                itemPrice = itemPrice + tmpItem.price;
                            }

                            if (!tmpItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup group : tmpItem.modifierGroups) {

                                    for (int i = 0; i < group.getModifierItems().size(); i++) {
                                        if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                            itemPrice = itemPrice + (group.getModifierItems().get(i).getAttributes().getPrice() * group.getModifierItems().get(i).getAttributes().getQuantity());
                                        }
                                    }
                                }
                            }

                        }

                    }
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        int quantity = menuItem.getAttributes().getQuantity();

        // With isContextMenu set on a non-promo line, the multiplier is capped at the upsell
        // quantity: quantity 3 with upsell 2 gives 2 × the unit price, while upsell 5 leaves 3.
        if (isContextMenu && !menuItem.isPromo()) {
            if (menuItem.getAttributes().getUpsellQuantity() <= menuItem.getAttributes().getQuantity()) {
                quantity = menuItem.getAttributes().getUpsellQuantity();
            }
        }

        return (itemPrice) * quantity;
    }

    /**
     * Lists the payment types for the view with the current selection first. A locally calculated
     * total of 0 offers only cash. Otherwise the application's types for the order type are
     * offered, and cash is dropped when a positive cash limit is exceeded: a limit of 200 and a
     * total of 250 remove cash.
     */
    @Override
    public void refreshTotals() {

        Application application = AppCache.getInstance().getApplication();
        PaymentType orderPayment = AppCache.getInstance().getOrderPayment();
        ArrayList<PaymentType> paymentTypes = new ArrayList<>();

        if (calculateTotal() == 0) {
            // A free order is offered only cash, whatever types the application lists.
            paymentTypes.add(PaymentType.CASH);
        } else {

            paymentTypes.addAll(AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getDeliverPaymentTypes() :
                    application.getAttributes().getPickupPaymentTypes());

            double allowedCash = AppCache.getInstance().getConcept().getMaximumOrderAmountCash();

            // check if cash is allowed
            if (allowedCash > 0 && calculateTotal() > allowedCash) {
                paymentTypes.remove(PaymentType.CASH);
            }

        }

        // A selection that is offered is moved to index 0; a selection that is not offered is left
        // out.
        if (paymentTypes.contains(orderPayment)) {
            paymentTypes.remove(orderPayment);
            paymentTypes.add(0, orderPayment);
        }

        view.showPaymentTypes(paymentTypes);
    }

    /**
     * Returns true when the allowed payments for the order type include the same provider value
     * that buildOrderPayload writes into the loyalty object.
     */
    @Override
    public boolean isPickup() {

        Application application = AppCache.getInstance().getApplication();
        List<String> paymentTypes = (AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getAllowedPaymentsDeliver() :
                application.getAttributes().getAllowedPaymentsPickup());

        return paymentTypes.contains("alrajhi");
    }

    /**
     * Checks a chosen schedule time against the concept's lead time and advance-day limit, and
     * alerts when it falls outside them. In range, it either only confirms (validateOnly) or
     * starts the store check and calculation through showDiscount with the formatted time.
     */
    @Override
    public void setScheduleRange(Calendar currentTime, Calendar selectedTime, boolean validateOnly) {
        int defaultScheduleDeliveryTime = AppCache.getInstance().getConcept().getDefaultScheduleDeliveryTime();
        int maxDaysAllowedInAdvanceOrder = AppCache.getInstance().getConcept().getMaxDaysAllowedInAdvanceOrder();

        // Zero settings fall back to 15 minutes and 1 day.
        if (defaultScheduleDeliveryTime == 0) {
            defaultScheduleDeliveryTime = 15;
        }

        if (maxDaysAllowedInAdvanceOrder == 0) {
            maxDaysAllowedInAdvanceOrder = 1;
        }

        Calendar minimumTime = Calendar.getInstance();
        minimumTime.setTime(currentTime.getTime());
        minimumTime.add(Calendar.MINUTE, defaultScheduleDeliveryTime);

        Calendar maximumTime = Calendar.getInstance();
        maximumTime.setTime(currentTime.getTime());
        maximumTime.add(Calendar.DATE, maxDaysAllowedInAdvanceOrder);

        // Forcing seconds to 59 lets a pick in the minimum's minute pass: at a current time of
        // 10:00:20 with 15 minutes the minimum is 10:15:20, and a pick of 10:15 becomes 10:15:59,
        // which is not before it.
        selectedTime.set(Calendar.SECOND, 59);

        if (selectedTime.before(minimumTime) && !selectedTime.equals(minimumTime)) {
            String message = AppCache.getInstance().getTranslationOrDefault("minimum_scheduled_order",
                    "Unable to process order, scheduled order is allowed minimum of (x) min from current time.");
            // (x) in the message is replaced with the lead time in minutes, for example 15.
            view.showAlert(message.replace("(x)", "" + defaultScheduleDeliveryTime));
        } else if (selectedTime.after(maximumTime)) {
            // A one-day limit has its own translated message; larger limits fill (x) with the day
            // count.
            if (maxDaysAllowedInAdvanceOrder == 1) {
                view.showAlert(AppCache.getInstance().getTranslation("scheduled_order_maximum"));
            } else {
                String message = AppCache.getInstance().getTranslationOrDefault("maximum_scheduled_order",
                        "Unable to process order, scheduled order is allowed maximum of (x) days from current time.");
                view.showAlert(message.replace("(x)", "" + maxDaysAllowedInAdvanceOrder));
            }
        } else if (validateOnly) {
            // validateOnly only confirms; no request is made.
            view.confirmSchedule();
        } else {
            view.showScheduleLoading();

            // The substitute time is now plus 15 minutes 30 seconds on the device clock,
            // independent of currentTime and the configured lead time.
            Calendar defaultTime = Calendar.getInstance();
            defaultTime.setTime(new Date());
            defaultTime.add(Calendar.MINUTE, 15);
            defaultTime.add(Calendar.SECOND, 30);

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The selected time is formatted with English digits and then passed through
            // AppUtils.formatScheduleTime.
            String scheduledTime = AppUtils.formatScheduleTime(format.format(selectedTime.getTime()));

            // the earliest allowed slot is sent with the default lead time instead
            showDiscount(true, selectedTime.equals(minimumTime) ? AppUtils.formatScheduleTime(format.format(defaultTime.getTime())) : scheduledTime);
        }
    }

    /**
     * Confirms a gateway charge for the placed order by posting the order id and the charge id. On
     * success with canProcess true, checkout finishes through resetPromo; otherwise, or on error,
     * the outcome is logged and view.showProgress is called. orderId must be set and numeric, or
     * Integer.parseInt throws before any request is made.
     */
    @Override
    public void verifyCharge(boolean canProcess, String transactionId) {

        OrderFeedbackRequest request = new OrderFeedbackRequest();
        int order = Integer.parseInt(orderId);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(Object response) {

                // Error and failure logs carry the order id.
                TransactionLogger.logError("Lahza - Order ID: " + orderId + " -> Verify Tap Error");

                if (response instanceof JSONObject) {
                    JSONObject obj = (JSONObject) response;
                    // Error logs include the JSON body when the response has one.
                    Logger.logOrderEvent(LogLevel.ERROR, orderId, getLogTag(), "Card Payment Failed (Reason: " + obj + ")");
                } else {
                    Logger.logOrderEvent(LogLevel.ERROR, orderId, getLogTag(), "Card Payment Failed (Reason: Verify Tap Error)");
                }

                AppUtils.logError(response);

                view.showProgress();
            }

            @Override
            public void onSuccess(Object response) {
                if (canProcess) {
                    TransactionLogger.logInfo("Lahza - Order ID: " + orderId + " -> Verify Tap Success");
                    resetPromo();
                } else {
                    TransactionLogger.logError("Lahza - Order ID: " + orderId + " -> Verify Tap Failed");
                    view.showProgress();
                }
            }
        };

        JsonObject ref = new JsonObject();
        // order-id is sent as a number, and charge-id as the transaction string passed in.
        ref.addProperty("order-id", order);
        ref.addProperty("charge-id", transactionId);

        request.enqueue(request.service.verifyCharge(HeaderFactory.instance.getJsonHeaders(), ref), callback);
    }

    /**
     * Cancels a cached loyalty transaction, if there is one, and recalculates afterwards. The
     * cache and field are cleared before the cancel request, so the new calculation carries no
     * loyalty object, and a failed cancel leaves the totals as they were.
     */
    public void refreshSummary() {

        // check if mukafaa transaction exists
        String transactionId = AppCache.getInstance().getMukafaaTransactionId();

        if (transactionId != null && !transactionId.isEmpty()) {
            // clear session from cache
            AppCache.getInstance().resetMukafaa();

            // reset transaction ids
            loyaltyTransactionId = "";

            ApiClient.getInstance().cancelMukafaaTransaction(transactionId, new ApiCallback() {
                @Override
                public void onSuccess(Object response) {
                    // Recalculation runs only after the cancel succeeds, with isCalculate false so
                    // nothing is submitted, and with no schedule.
                    applyStoreSelection(false, AppCache.getInstance().getOrderStore(), null, pointsToRedeem);
                }

                @Override
                public void onError(Object response) {

                }
            });

        }

    }

    /**
     * Loads the customer's saved cards into AppCache through CustomerCardsCallback; the gateway
     * branch of submitPayment reads that cache.
     */
    @Override
    public void onCheckout() {
        ApiClient.getInstance().getCustomerCards(android.support.v4.media.c_2.g(), new CustomerCardsCallback());
    }

    /**
     * Requests prayer times for the order store's coordinates and shows them. start must have set
     * store first, and request errors are ignored.
     */
    @Override
    public void onScheduleChanged() {

        // load prayer times for the selected store
        BaseApi<PrayerTimesService> request = new BaseApi<>(PrayerTimesService.class);

        // Coordinates are sent as their String.valueOf text.
        String lng = String.valueOf(store.getAttributes().getLng());
        String lat = String.valueOf(store.getAttributes().getLat());

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    PrayerTime prayerTime = AppUtils.getGson().fromJson(response.toString(), PrayerTime.class);
                    view.showPrayerTime(prayerTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
            }
        };

        request.enqueue(((PrayerTimesService) request.service).getPrayerTimes(HeaderFactory.instance.getJsonHeaders(), lng, lat), callback);
    }

    /**
     * Fetches the loyalty program and stores it in PreferencesStore, where the points calculations
     * read its point conversion.
     */
    @Override
    public void getLoyalty() {
        ApiClient.getInstance().fetchLoyalty(android.support.v4.media.c_2.g(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject data = object.getJSONObject("data");
                    data.getJSONObject("attributes");

                    Loyalty loyalty = AppUtils.getGson().fromJson(data.toString(), Loyalty.class);
                    // Once stored, the program's rate is used by later point conversions.
                    PreferencesStore.getInstance().setLoyalty(loyalty);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    AppUtils.logError(ex);
                }

                // setupViews runs after the catch, so it is reached after a parse failure too.
                view.setupViews();
            }

            @Override
            public void onError(Object response) {
                AppUtils.logError(response);
            }
        });
    }

    /**
     * True when a non-empty loyalty transaction id is held.
     */
    @Override
    public boolean isTipEnabled() {
        return loyaltyTransactionId != null && !(loyaltyTransactionId.isEmpty());
    }

    /**
     * Stores the loyalty transaction id in the field and passes the prefs, the
     * MukafaaTransactionId key and the id to g_2.h.
     */
    @Override
    public void setNote(String note) {
        this.loyaltyTransactionId = note;
        androidx.emoji2.text.g_2.h(AppCache.getInstance().prefs, "MukafaaTransactionId", note);
    }

    /**
     * Uses the same condition that buildOrderPayload uses to force cash: points redeemed and the
     * last server total at or below 0.
     */
    @Override
    public boolean isPromoApplied() {
        return pointsToRedeem > 0 && total <= 0;
    }

    /**
     * Stores the amount that is sent as cash-presented.
     */
    @Override
    public void setTip(double tip) {
        this.cashPresented = tip;
    }

    /**
     * Finishes checkout: cancels any loyalty transaction and clears the cached cart. It then
     * reports upsell lines for the order id or, when there are none, marks ratings and shows the
     * loaded cart. The upsell lines are taken from cartItems, this presenter's list.
     */
    @Override
    public void resetPromo() {
        refreshSummary();
        AppCache.getInstance().clearCart();

        // check if upsell call
        ArrayList<MenuItem> upsellItems = new ArrayList<>();
        for (MenuItem menuItem : cartItems) {
            if (menuItem.getAttributes().isUpsell()) {
                upsellItems.add(menuItem);
            }
        }

        if (upsellItems.size() > 0) {

            JsonObject body = new JsonObject();
            JsonArray itemArray = new JsonArray();
            double upsellValue = 0;

            for (MenuItem item : upsellItems) {

                JsonObject object = new JsonObject();
                // Item ids must be numeric, or Integer.valueOf throws.
                object.addProperty("id", Integer.valueOf(item.getId()));
                // The quantity sent is the smaller of the upsell quantity and the cart quantity,
                // which matches the cap in getItemPrice.
                object.addProperty("quantity", Math.min(item.getAttributes().getUpsellQuantity(), item.getAttributes().getQuantity()));

                // The reported value sums getItemPrice with the upsell cap: two lines of 24 and 10
                // give 34.
                upsellValue = upsellValue + getItemPrice(true, item);

                itemArray.add(object);
            }

            // value holds the summed upsell price, and items holds the id and quantity pairs.
            body.addProperty("value", upsellValue);
            body.add("items", itemArray);

            // api call
            IncludedRatingsApi api = app.api.callback.ApiClient.instance.createService(IncludedRatingsApi.class);

            // OrderSummaryLoadCallback receives this presenter so it can continue after the upsell
            // request.
            ApiCallback callback = new OrderSummaryLoadCallback(this);
            api.submitUpsell(HeaderFactory.instance.getJsonHeaders(), orderId, body).enqueue(new ResponseObserver(callback));

        } else {
            // Without upsell lines, the order is marked for rating and the view shows the loaded
            // cart for the order id.
            AppCache.getInstance().setOrderRatings(true);
            orderType = AppCache.getInstance().getOrderType();
            view.showCartLoaded(orderId);
        }

    }

    /**
     * Returns the server subtotal less the promotion line, plus the coupon line or, without one,
     * the campaign line: a subtotal of 60, a promotion of 10 × 2 and a coupon of 15 give 55. It
     * feeds the breakdown and the submit-mode subtotal.
     */
    public double getCartSubtotal() {

        double totalValue = subtotal - (promotionPrice * promotionQuantity);

        // add coupon or campaign item

        if (AppCache.getInstance().getCouponMenuItem() != null) {
            totalValue = totalValue + getItemPrice(false, AppCache.getInstance().getCouponMenuItem());
        } else if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
            totalValue = totalValue + getItemPrice(false, AppCache.getInstance().getCampaignPromotionMenuItem());
        }

        return totalValue;
    }

    /**
     * Shows one dialog for a cached coupon and one for a campaign with its promotion; both can
     * appear for the same order.
     */
    public void applyCouponAndCampaign() {
        if (AppCache.getInstance().getCouponCode() != null) {

            String strPromoCode = AppCache.getInstance().getCouponCode();
            String strPromoTitle = AppCache.getInstance().getCouponName();

            // The coupon dialog shows the code and its cached name; the campaign dialog shows the
            // campaign id and name.
            view.showDialog(strPromoCode, strPromoTitle);
        }

        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {

            String strPromoCode = AppCache.getInstance().getCampaignPromo().getId();
            String strPromoTitle = AppCache.getInstance().getCampaignPromo().getAttributes().getName();

            view.showDialog(strPromoCode, strPromoTitle);
        }
    }


    /** The loyalty transaction id that setNote keeps. */
    @Override
    public String getNote() {
        return loyaltyTransactionId;
    }

    /** Chooses the payment type (its value, e.g. "cash") for the order, or clears the choice. */
    @Override
    public void updatePaymentMethod(boolean isSelected, String paymentType) {
        PaymentType selected = PaymentType.NONE;
        // A false isSelected or an unmatched value keeps NONE. Matching ignores case, and if
        // several types share a value, the last in enum order wins.
        if (isSelected) {
            for (PaymentType type : PaymentType.values()) {
                if (type.getValue().equalsIgnoreCase(paymentType)) {
                    selected = type;
                }
            }
        }
        AppCache.getInstance().setOrderPayment(selected);
    }
}
