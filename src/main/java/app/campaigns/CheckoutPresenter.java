/*
 * Builds a checkout request body from the cached cart and order settings, submits it, and turns
 * the reply into the campaign list shown by the paired CampaignsPresenter. The constructor
 * registers itself with that presenter, and start asks it to set up views, fonts and translations.
 * refreshCampaigns prices every cart item from its base price, selected options, free-modifier
 * allowances, ingredients and combo parts, adds a delivery charge that depends on the order type,
 * and lists each item with its modifiers. The callback parses campaigns, links each one to its
 * promotion from "included", and ends by calling showCampaigns, with an empty list on any reported
 * failure.
 */
package app.campaigns;

import app.api.OrderApi;
import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import modifiers.ModifierHelper;
import modifiers.ModifierPriceHelper;

import androidx.appcompat.widget.q0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Implements the CampaignsView contract, while the CampaignsPresenter it holds acts as the display
 * side.
 */
public final class CheckoutPresenter implements CampaignsView {
    /**
     * Receives every display call; it is bound both ways in the constructor, so it should not be
     * replaced later.
     */
    public final CampaignsPresenter view;
    /**
     * Kept as the same list object; each successful reply clears it and refills it in place.
     */
    public ArrayList<Campaign> campaigns = new ArrayList<>();
    /**
     * Replaced on every refresh with the cache's cart list, so it reflects the cart only as of the
     * last refreshCampaigns call.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    /**
     * Holds the handle returned by the latest submitCheckout; each refresh overwrites it.
     */
    public retrofit2.Call<ResponseBody> request;

    public CheckoutPresenter(@NotNull CampaignsPresenter view) {
        this.view = view;
        // Registers this object with the display so it can call back into start and
        // refreshCampaigns.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The three setup calls run in this order each time start is called.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void refreshCampaigns() {
        // Delivery counts as addressed when either the order address or the delivery address is
        // cached, but only the order address id is sent later.
        boolean hasAddress = AppCache.getInstance().getOrderType() == OrderType.DELIVERY && (AppCache.getInstance().getOrderAddress() != null || AppCache.getInstance().getOrderDeliveryAddress() != null);
        // Pickup and dine-in pass without a store, while curbside needs one; for curbside with no
        // store, neither flag holds and no type or location is sent.
        boolean hasOrderStore = AppCache.getInstance().getOrderType() == OrderType.PICKUP || AppCache.getInstance().getOrderType() == OrderType.DINE_IN || (AppCache.getInstance().getOrderType() == OrderType.CURBSIDE && AppCache.getInstance().getOrderStore() != null);
        Customer customer = PreferencesStore.getInstance().getCustomer();
        Concept concept = AppCache.getInstance().getConcept();

        Store orderStore = AppCache.getInstance().getOrderStore();
        // List Cart Items
        cartItems = AppCache.getInstance().getCartMenuItems();
        // Get Subtotal for Order by Items
        double subtotal = 0.0;
        for (MenuItem menuItem : cartItems) {
            // The base price is looked up per store, falling back to a null id when no order store
            // is cached.
            double total = menuItem.getPrice(AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null);
            // index of the selected size, used to pick the combo; 0 when no size is selected
            int i = 0;
            // For a non-promo item that has these modifiers, the selected one's price replaces the
            // base price; a promo item keeps its base and adds it. Only the first selected entry
            // is charged.
            if (ModifierHelper.getModifierCount(menuItem) > 0) {
                if (!menuItem.isPromo()) {
                    total = 0.0;
                }
                Iterator<ModifierItem> it = ModifierHelper.getModifierIterator(menuItem);
                while (true) {
                    if (it.hasNext()) {
                        ModifierItem modifierItem = it.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            total += modifierItem.getAttributes().getPrice();
                            break;
                        }
                        // The counter advances only past unselected entries, so with [S, M, L] and
                        // M selected, i ends at 1 and later picks combo entry 1.
                        i++;
                    } else {
                        // When nothing is selected, the index falls back to 0 so the combo lookup
                        // uses the first entry.
                        i = 0;
                        break;
                    }
                }
            }
            // Adds the price of only the first selected item from this iterator; any later
            // selected ones are not counted here.
            Iterator<ModifierItem> it2 = q0_2.g(menuItem);
            while (true) {
                if (it2.hasNext()) {
                    ModifierItem modifierItem2 = it2.next();
                    if (modifierItem2.getAttributes().isSelected()) {
                        total += modifierItem2.getAttributes().getPrice();
                        break;
                    }
                } else {
                    break;
                }
            }
            // Like the loop above, this adds only the first selected item.
            Iterator<ModifierItem> it3 = ModifierPriceHelper.getFriesIterator(menuItem);
            while (true) {
                if (it3.hasNext()) {
                    ModifierItem modifierItem3 = it3.next();
                    if (modifierItem3.getAttributes().isSelected()) {
                        total += modifierItem3.getAttributes().getPrice();
                        break;
                    }
                } else {
                    break;
                }
            }
            Iterator<ModifierGroup> it4 = menuItem.getModifierGroups().iterator();
            while (it4.hasNext()) {
                ModifierGroup modifierGroup = it4.next();
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                // A group is priced unless its initial visibility is exactly "hidden"; the
                // comparison is case-sensitive, and a missing config counts as visible.
                if (visibilityConfig == null || !kotlin.text.StringsKt.equals(visibilityConfig.getInitialValue(), "hidden", false)) {
                    // Running count of free slots used within this group, restarted for each
                    // group.
                    int i2 = 0;
                    Iterator<ModifierItem> it5 = modifierGroup.getModifierItems().iterator();
                    while (it5.hasNext()) {
                        ModifierItem modifierItem4 = it5.next();
                        if (modifierItem4.getAttributes().isSelected()) {
                            // With no allowance, or once the allowance is used up, each selected
                            // item costs price times quantity.
                            if (modifierGroup.getAttributes().getFreeModifiersCount() <= 0 || i2 >= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                total += modifierItem4.getAttributes().getPrice() * ((double) modifierItem4.getAttributes().getQuantity());
                            } else {
                                int count = q0_2.c(modifierItem4, i2);
                                // Still under the allowance, so the item is free and the counter
                                // moves to the new value.
                                if (count < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                    i2 = q0_2.c(modifierItem4, i2);
                                } else {
                                    // Crossing the allowance charges only the excess: with 2 free
                                    // slots and a count of 3, one unit is charged and the counter
                                    // is capped at 2. The quantity is not applied in this branch.
                                    i2 = modifierGroup.getAttributes().getFreeModifiersCount();
                                    total += ((double) (count - modifierGroup.getAttributes().getFreeModifiersCount())) * modifierItem4.getAttributes().getPrice();
                                }
                            }
                        }
                    }
                }
            }
            // Each selected ingredient adds its price once, whatever its quantity.
            for (Ingredient ingredient : menuItem.getIngredients()) {
                if (ingredient.getAttributes().isSelected()) {
                    total += ingredient.getAttributes().getPrice();
                }
            }
            // The combo entry is picked by the size index found above; any exception is printed
            // and the total built up before it is kept.
            try {
                if (menuItem.isCombo) {
                    for (MenuItemComponents menuItemComponents : menuItem.combo.get(i).components) {
                        for (ComponentModifierItem componentModifierItem : menuItemComponents.items) {
                            if (componentModifierItem.selected) {
                                // Sandwich-only items skip the component's own price but still pay
                                // for that component's selected modifiers below.
                                if (!menuItem.isSandwichOnly) {
                                    total += componentModifierItem.price;
                                }
                                if (!componentModifierItem.modifierGroups.isEmpty()) {
                                    for (ModifierGroup modifierGroup2 : componentModifierItem.modifierGroups) {
                                        int size = modifierGroup2.getModifierItems().size();
                                        for (int i3 = 0; i3 < size; i3++) {
                                            if (modifierGroup2.getModifierItems().get(i3).getAttributes().isSelected()) {
                                                total += modifierGroup2.getModifierItems().get(i3).getAttributes().getPrice() * ((double) modifierGroup2.getModifierItems().get(i3).getAttributes().getQuantity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // The per-unit total is scaled by the item quantity, e.g. 5.50 for 2 units adds 11.00.
            subtotal += total * ((double) menuItem.getAttributes().getQuantity());
        }
        // Get Delivery Charge
        double deliveryCharge = concept.getDeliveryCharge();
        try {
            // A threshold of 0 turns the special price off; otherwise, with a threshold of 20 and
            // a subtotal of 25, the special delivery price replaces the normal charge.
            if (concept.getMinimumOrderAmountFreeDelivery() != 0.0 && subtotal >= concept.getMinimumOrderAmountFreeDelivery()) {
                deliveryCharge = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception exc2) {
            exc2.printStackTrace();
        }
        JsonObject jsonObject = new JsonObject();
        // The customer id is sent only when a customer is stored; otherwise the key is left out.
        if (PreferencesStore.getInstance().hasCustomer()) {
            jsonObject.addProperty("customer", customer.getId());
        }
        jsonObject.addProperty("source", "Android");
        jsonObject.addProperty("notes", AppCache.getInstance().getCartNotes());
        Locale locale = Locale.ENGLISH;
        // Money is rounded by formatting to two decimals and parsing back, e.g. 12.3456 becomes
        // 12.35; the English locale keeps a dot separator that parseDouble accepts.
        jsonObject.addProperty("subtotal", (Number) Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(subtotal)}, 1)))));
        String couponCode = AppCache.getInstance().getCouponCode();
        // An empty or null coupon code leaves the key out.
        if (!(couponCode == null || couponCode.length() == 0)) {
            jsonObject.addProperty("coupon-code", couponCode);
        }
        // The campaign id is sent only when both the campaign and its promotion are cached.
        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
            jsonObject.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
        }
        double discount = 0.0;
        // Starts equal to the subtotal; it can only go below zero if the subtotal does, in which
        // case it is clamped and the whole subtotal is reported as discount.
        double total2 = (subtotal + 0.0) - 0.0;
        if (total2 < 0.0) {
            total2 = 0.0;
            discount = subtotal;
        }
        jsonObject.addProperty("discount", (Number) Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(discount)}, 1)))));
        // When neither flag holds, no type or location is added and the concept's delivery charge
        // stays in the total.
        if (hasAddress || hasOrderStore) {
            if (AppCache.getInstance().getOrderType() != null) {
                switch (AppCache.getInstance().getOrderType()) {
                    case DELIVERY:
                        jsonObject.addProperty("type", "deliver");
                        Address orderAddress = AppCache.getInstance().getOrderAddress();
                        if (orderAddress != null) {
                            jsonObject.addProperty("address", orderAddress.getId());
                            break;
                        }
                        break;
                    case PICKUP:
                        // Pickup is labelled "to-go" when the application also offers dine-in,
                        // otherwise "pickup".
                        jsonObject.addProperty("type", (AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup"));
                        if (orderStore != null) {
                            jsonObject.addProperty("location", orderStore.getId());
                        }
                        // Non-delivery types zero the delivery charge so it is left out of the
                        // total.
                        deliveryCharge = 0.0;
                        break;
                    case DINE_IN:
                        jsonObject.addProperty("type", "eat-in");
                        if (orderStore != null) {
                            jsonObject.addProperty("location", orderStore.getId());
                        }
                        deliveryCharge = 0.0;
                        break;
                    case CURBSIDE:
                        if (AppCache.getInstance().getOrderStore() != null) {
                            jsonObject.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                        }
                        // The curbside type and car id are sent only when a car is cached; the
                        // location alone goes out otherwise.
                        if (AppCache.getInstance().getCurbsideCar() != null) {
                            jsonObject.addProperty("type", "curbside");
                            jsonObject.addProperty("car-id", AppCache.getInstance().getCurbsideCar().id);
                        }
                        deliveryCharge = 0.0;
                        break;
                    case NONE:
                        deliveryCharge = 0.0;
                        break;
                }
            }
        }
        // The final total is the subtotal plus any remaining delivery charge, rounded and floored
        // at zero, e.g. 18.40 plus 2.50 gives 20.90.
        double amount = total2 + deliveryCharge + 0.0;
        double parsedTotal = Double.parseDouble(String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)));
        jsonObject.addProperty("total", (Number) Double.valueOf(parsedTotal < 0.0 ? 0.0 : parsedTotal));
        JsonArray jsonArray = new JsonArray();
        // Line prices use this store id, which comes from a different cache call than the order
        // store used for the subtotal.
        String storeId = AppCache.getStoreId();
        for (MenuItem menuItem2 : cartItems) {
            JsonObject jsonObject2 = new JsonObject();
            JsonArray jsonArray2 = new JsonArray();
            JsonArray jsonArray3 = new JsonArray();
            jsonObject2.addProperty("id", menuItem2.getId());
            jsonObject2.addProperty("price", (Number) Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(menuItem2.getPrice(storeId))}, 1)))));
            jsonObject2.addProperty("quantity", (Number) Integer.valueOf(menuItem2.getAttributes().getQuantity()));
            jsonObject2.addProperty("is-reorder", (Boolean) Boolean.valueOf(menuItem2.getAttributes().isReorder()));
            jsonObject2.addProperty("is-promotion", (Boolean) Boolean.valueOf(menuItem2.isPromo()));
            jsonObject2.addProperty("notes", menuItem2.getAttributes().getNotes());
            // Only selected sizes are listed; a promo item reports 0 for every modifier price in
            // this list.
            for (ModifierItem modifierItem5 : menuItem2.getSizes().getModifierItems()) {
                if (modifierItem5.getAttributes().isSelected()) {
                    JsonObject jsonObject3 = new JsonObject();
                    jsonObject3.addProperty("id", modifierItem5.getId());
                    jsonObject3.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{ModifierPriceHelper.getPrice(modifierItem5)}, 1)))));
                    jsonObject3.addProperty("quantity", (Number) Integer.valueOf(modifierItem5.getAttributes().getQuantity()));
                    jsonArray2.add(jsonObject3);
                }
            }
            // Every selected item from this iterator is listed, although the subtotal counted only
            // the first.
            Iterator<ModifierItem> it6 = q0_2.g(menuItem2);
            while (it6.hasNext()) {
                ModifierItem modifierItem6 = it6.next();
                if (modifierItem6.getAttributes().isSelected()) {
                    JsonObject jsonObject4 = new JsonObject();
                    jsonObject4.addProperty("id", modifierItem6.getId());
                    jsonObject4.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{ModifierPriceHelper.getPrice(modifierItem6)}, 1)))));
                    jsonObject4.addProperty("quantity", (Number) Integer.valueOf(modifierItem6.getAttributes().getQuantity()));
                    jsonArray2.add(jsonObject4);
                }
            }
            Iterator<ModifierItem> it7 = ModifierPriceHelper.getFriesIterator(menuItem2);
            while (it7.hasNext()) {
                ModifierItem modifierItem7 = it7.next();
                if (modifierItem7.getAttributes().isSelected()) {
                    JsonObject jsonObject5 = new JsonObject();
                    jsonObject5.addProperty("id", modifierItem7.getId());
                    jsonObject5.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{ModifierPriceHelper.getPrice(modifierItem7)}, 1)))));
                    jsonObject5.addProperty("quantity", (Number) Integer.valueOf(modifierItem7.getAttributes().getQuantity()));
                    jsonArray2.add(jsonObject5);
                }
            }
            // Uses the same "hidden" rule as the subtotal, but lists full prices without applying
            // the free allowance.
            for (ModifierGroup modifierGroup3 : menuItem2.getModifierGroups()) {
                VisibilityConfig visibilityConfig2 = modifierGroup3.getAttributes().getVisibilityConfig();
                if (visibilityConfig2 == null || !kotlin.text.StringsKt.equals(visibilityConfig2.getInitialValue(), "hidden", false)) {
                    for (ModifierItem modifierItem8 : modifierGroup3.getModifierItems()) {
                        if (modifierItem8.getAttributes().isSelected()) {
                            JsonObject jsonObject6 = new JsonObject();
                            jsonObject6.addProperty("id", modifierItem8.getId());
                            jsonObject6.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{ModifierPriceHelper.getPrice(modifierItem8)}, 1)))));
                            jsonObject6.addProperty("quantity", (Number) Integer.valueOf(modifierItem8.getAttributes().getQuantity()));
                            jsonArray2.add(jsonObject6);
                        }
                    }
                }
            }
            // Every entry here is listed, whether selected or not.
            for (ModifierItem modifierItem9 : menuItem2.getModifierItems()) {
                JsonObject jsonObject7 = new JsonObject();
                jsonObject7.addProperty("id", modifierItem9.getId());
                jsonObject7.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{ModifierPriceHelper.getPrice(modifierItem9)}, 1)))));
                jsonObject7.addProperty("quantity", (Number) Integer.valueOf(modifierItem9.getAttributes().getQuantity()));
                jsonArray2.add(jsonObject7);
            }
            // Only unselected ingredients go into the "ingredients" array, the opposite of the
            // subtotal, which counts selected ones.
            for (Ingredient ingredient2 : menuItem2.getIngredients()) {
                if (!ingredient2.getAttributes().isSelected()) {
                    JsonObject jsonObject8 = new JsonObject();
                    jsonObject8.addProperty("id", ingredient2.getId());
                    jsonObject8.addProperty("price", menuItem2.isPromo() ? (Number) 0 : Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(ingredient2.getAttributes().getPrice())}, 1)))));
                    jsonObject8.addProperty("quantity", (Number) Integer.valueOf(ingredient2.getAttributes().getQuantity()));
                    jsonArray3.add(jsonObject8);
                }
            }
            // Ingredients and modifiers go into separate arrays on each item line.
            jsonObject2.add("ingredients", jsonArray3);
            jsonObject2.add("modifiers", jsonArray2);
            jsonArray.add(jsonObject2);
        }
        jsonObject.add("items", jsonArray);
        // The reply is handled asynchronously; each branch below ends with one showCampaigns call.
        request = OrderApi.getInstance().submitCheckout(jsonObject, new ApiCallback(){

            @Override
            public void onSuccess(@NotNull Object response) {
                try {
                    JSONObject data = new JSONObject(response.toString());
                    // Parses the "data" array through the type token so Gson builds a Campaign
                    // array; a missing "data" key throws the JSONException handled below.
                    Campaign[] campaigArray = AppUtils.getGson().fromJson(data.getJSONArray("data").toString(), new CampaignArrayType().getType());
                    // Promotions are matched only when the response has "included"; the campaigns
                    // are replaced either way.
                    if (data.has("included")) {

                        Promotion[] promoArray = AppUtils.getGson().fromJson(data.getJSONArray("included").toString(), new PromotionArrayType().getType());
                        // Maps promotion id to promotion; a duplicate id keeps the last one, and a
                        // campaign with no match gets null.
                        HashMap<String, Promotion> hashMap = new HashMap();
                        for (Promotion promoItem : promoArray) {
                            hashMap.put(promoItem.getId(), promoItem);
                        }
                        for (Campaign campaignItem : campaigArray) {
                            campaignItem.setPromotion(hashMap.get(campaignItem.getAttributes().getPromotionId()));
                        }
                    }
                    // Clearing first means the new reply fully replaces, rather than adds to, the
                    // earlier campaigns.
                    campaigns.clear();
                    CollectionsKt.addAll(campaigns, campaigArray);
                    // Both branches show a list; an empty reply shows a fresh empty list instead
                    // of the shared field.
                    if (campaigns.size() > 0) {
                        ArrayList<Campaign> campaigns = CheckoutPresenter.this.campaigns;
                        view.showCampaigns(campaigns);
                    }
                    else
                    {
                        view.showCampaigns(new ArrayList<>());
                    }
                } catch (JSONException exc) {
                    exc.printStackTrace();
                    // A malformed reply is printed and shown as no campaigns.
                    view.showCampaigns(new ArrayList<>());
                }


            }

            @Override
            public void onError(@NotNull Object error) {
                // The error is logged, and the display is still refreshed with an empty list.
                AppUtils.logError(error);
                view.showCampaigns(new ArrayList<>());

            }

        });
    }
}
