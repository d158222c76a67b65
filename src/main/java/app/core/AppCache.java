/*
 * Keeps the app's ordering state in a private SharedPreferences file named "Cache": the
 * application, concept, country, store, order type, delivery details, payment, cart lines,
 * coupons, campaign promotions, favourites, translations and popup. Object values are serialized
 * with Gson and decoded through the package's TypeToken subclasses, while flags, ids and counters
 * are kept as primitives, and getters fall back to null, an empty string, an empty collection or a
 * fixed default when a key is absent. Cart lines live as one JSON array under "CartMenuItems":
 * addToCart calls findMatchingCartItem, which decodes that array, looks for a line configured
 * exactly like the new item and raises its quantity, and addToCart then serializes the whole list
 * again. clearCart resets the cart together with the order, delivery, coupon, campaign and card
 * keys. Several methods go through the static instance via getInstance instead of this, so
 * instance must be assigned before getStoreId or getCartItemCount run.
 */
package app.core;

import app.errors.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.appcompat.widget.q0_2;
import androidx.emoji2.text.g_2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.country.SupportedCountry;
import com.ixravel.country.SupportedCountryResponse;
import com.ixravel.popup.Popup;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.promotions.data.CouponToAdd;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import modifiers.ModifierHelper;
import modifiers.ModifierPriceHelper;
import app.config.FeatureFlags;
import app.analytics.AnalyticsHolder;
import app.analytics.tracking.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCache {

    /**
     * Shared cache read by getInstance and by the static helpers; nothing in this class assigns
     * it, so whoever builds the AppCache must set it first.
     */
    public static AppCache instance;
    /**
     * Backing store for every persisted key in this class, opened once by the constructor.
     */
    public SharedPreferences prefs;

    /**
     * Opens the private "Cache" preferences file; creating an AppCache does not set instance.
     */
    public AppCache(Context context) {
        prefs = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
    }

    /**
     * Builds the supported-country list from a bundled JSON asset. The app-specific file name is
     * the package string with dots turned into underscores, so "com.example.app" gives
     * "com_example_app.json"; only when that asset cannot be loaded is SupportedCountry.json
     * tried. With neither loaded the result is an empty list, otherwise the JSON is parsed as a
     * SupportedCountryResponse and its data list returned.
     */
    public static List<SupportedCountry> loadCountries(Context c) {
        SupportedCountryResponse res = null;
        String packageName = "com.example.app".replace(".", "_");
        String countries = "SupportedCountry.json";
        JSONObject countriesObjects = null;

        // prefer the app specific countries file, else the default one
        JSONObject customCountries = AppUtils.loadJsonAsset(c, packageName + ".json");
        if (customCountries != null) {
            countriesObjects = customCountries;
        } else {
            JSONObject defaultCountry = AppUtils.loadJsonAsset(c, countries);
            if (defaultCountry != null) {
                countriesObjects = defaultCountry;
            }
        }

        if (countriesObjects != null) {
            try {
                // Goes through toString because Gson reads JSON text, not an org.json JSONObject.
                res = new Gson().fromJson(countriesObjects.toString(), SupportedCountryResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return res.data;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Only reads the static field and creates nothing, so it returns null until instance has been
     * set.
     */
    public static synchronized AppCache getInstance() {
        return instance;
    }

    /**
     * Returns the stored order store's id, or null when no store is stored; the store JSON is
     * decoded once for the null check and again for the id.
     */
    public static String getStoreId() {
        String storeId = null;
        if (getInstance().getOrderStore() != null) {
            storeId = getInstance().getOrderStore().getId();
        }
        return storeId;
    }

    /**
     * Reads decode with the shared Gson from AppUtils, while the setters serialize with a new
     * Gson; null when the key was never written.
     */
    public final Application getApplication() {
        String pref = prefs.getString("Application", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new ApplicationTypeToken().getType());
        }
        return null;
    }

    /**
     * A null application serializes to the text null, which getApplication decodes back to null.
     */
    public final void setApplication(Application application) {
        String pref = new Gson().toJson(application);
        g_2.h(prefs, "Application", pref);
    }

    /**
     * The campaign promo counts toward hasPromo and, together with getCampaignPromotion and
     * getCampaignPromotionMenuItem, toward getCartItemCount.
     */
    public final Campaign getCampaignPromo() {
        String pref = prefs.getString("CampaignPromo", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CampaignTypeToken().getType());
        }
        return null;
    }

    /**
     * Item granted by the campaign promotion; its quantity is added to getCartItemCount only while
     * the promo and the promotion are also stored.
     */
    public final MenuItem getCampaignPromotionMenuItem() {
        String pref = prefs.getString("CampaignPromotionMenuItem", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CampaignPromotionMenuItemTypeToken().getType());
        }
        return null;
    }

    public final CampaignToAdd getCampaignToAdd() {
        String pref = prefs.getString("CampaignToAdd", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CampaignToAddTypeToken().getType());
        }
        return null;
    }

    /**
     * Gives a new empty list when no cart is stored, so callers get a list they can append to
     * without a null check.
     */
    public final ArrayList<MenuItem> getCartMenuItems() {
        String pref = prefs.getString("CartMenuItems", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CartMenuItemsTypeToken().getType());
        }
        return new ArrayList<>();
    }

    /**
     * Cart notes default to an empty string; clearCart sets them back to empty.
     */
    public final String getCartNotes() {
        return prefs.getString("CartNotes", "");
    }

    /**
     * Counts units, not lines: it sums the quantity of every cart line, adds the coupon item's
     * quantity when both a coupon code and a coupon item are stored, and adds the campaign item's
     * quantity when the campaign promo, promotion and menu item are all stored. Example: lines of
     * quantity 2 and 1 plus a coupon item of quantity 1 give 4. Without a stored cart the result
     * is 0 and the extras are not added.
     */
    public final int getCartItemCount() {
        String pref = prefs.getString("CartMenuItems", null);
        if (pref != null) {
            try {
                List<MenuItem> items = AppUtils.getGson().fromJson(pref, new CartItemCountTypeToken().getType());
                int count = 0;
                for (MenuItem item : items) {
                    count += item.getAttributes().getQuantity();
                }
                // The coupon and campaign values are read through the static instance rather than
                // this, so the count only describes this cache when instance is this same object.
                if (getInstance().getCouponCode() != null && getInstance().getCouponMenuItem() != null) {
                    count += getInstance().getCouponMenuItem().getAttributes().getQuantity();
                }
                return getInstance().getCampaignPromo() != null && getInstance().getCampaignPromotion() != null
                        && getInstance().getCampaignPromotionMenuItem() != null
                        ? count + getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity() : count;
            } catch (Exception e) {
                // When the stored cart cannot be decoded or summed, the trace is printed and the
                // cart reset to an empty list so later reads start clean, and 0 is returned.
                e.printStackTrace();
                setCartMenuItems(new ArrayList<>());
                return 0;
            }
        }
        return 0;
    }

    /**
     * Falls back to black as the main colour when none was stored.
     */
    public final String getColorMain() {
        return prefs.getString("ColorMain", "#000000");
    }

    /**
     * Decodes with the Concept class directly instead of a type token, since Concept is not
     * generic; isTaxIncluded reads it through here.
     */
    public final Concept getConcept() {
        String pref = prefs.getString("Concept", null);
        if (pref != null)
            return AppUtils.getGson().fromJson(pref, Concept.class);
        else return null;
    }

    public final String getConceptKey() {
        return prefs.getString("Concept_Key", "");
    }

    /**
     * The country is kept as a full serialized SupportedCountry, the same type loadCountries
     * produces.
     */
    public final SupportedCountry getCountry() {
        String pref = prefs.getString("Country", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new SupportedCountryTypeToken().getType());
        }
        return null;
    }

    /**
     * Each endpoint gets its own timestamp key: dots become underscores and _cached_time is
     * appended, so "menu.json" reads "menu_json_cached_time". An endpoint never recorded gives 0.
     */
    public final long getCachedTime(String urlEndpoint) {
        String urlEndpointKey = urlEndpoint.replace(".", "_").concat("_cached_time");
        return prefs.getLong(urlEndpointKey, 0);
    }

    public final String getDifferentMenuId() {
        return prefs.getString("different_menu_id", "");
    }

    /**
     * Null rather than empty when no coupon is applied; hasPromo and getCartItemCount test it
     * against null.
     */
    public final String getCouponCode() {
        return prefs.getString("CouponCode", null);
    }

    /**
     * Coupon item whose quantity getCartItemCount adds while a coupon code is also stored.
     */
    public final MenuItem getCouponMenuItem() {
        String pref = prefs.getString("CouponMenuItem", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CouponMenuItemTypeToken().getType());
        }
        return null;
    }

    public final String getCouponName() {
        return prefs.getString("CouponName", null);
    }

    public final CouponToAdd getCouponToAdd() {
        String pref = prefs.getString("CouponToAdd", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CouponToAddTypeToken().getType());
        }
        return null;
    }

    /**
     * The curbside car is decoded as a CustomerCar; clearCart passes null to its setter.
     */
    public final CustomerCar getCurbsideCar() {
        String pref = prefs.getString("CurbsideCar", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CurbsideCarTypeToken().getType());
        }
        return null;
    }

    /**
     * Expects the text under "CustomerCards" to be a JSON array of cards; unlike the object
     * setters, setCustomerCards receives that JSON as a ready string. Gives a new empty list when
     * the key is absent.
     */
    public final List<CustomerCard> getCustomerCards() {
        String pref = prefs.getString("CustomerCards", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new CustomerCardsTypeToken().getType());
        }
        return new ArrayList<>();
    }

    /**
     * Table number defaults to an empty string.
     */
    public final String getDineInTableNumber() {
        return prefs.getString("dineInTableNumber", "");
    }

    /**
     * Written with commit, which blocks until the write finishes, where several setters here use
     * apply.
     */
    public final void setDineInTableNumber(final String number) {
        prefs.edit().putString("dineInTableNumber", number).commit();
    }

    /**
     * The favourite category and item are each kept as a single serialized object under their own
     * keys.
     */
    public final MenuCategory getFavoriteMenuCategory() {
        String favoriteMenuCategory = prefs.getString("FavoriteMenuCategory", null);
        if (favoriteMenuCategory != null) {
            return AppUtils.getGson().fromJson(favoriteMenuCategory, new MenuCategoryTypeToken().getType());
        }
        return null;
    }

    public final void setFavoriteMenuCategory(final MenuCategory favoriteMenuCategory) {
        String pref = new Gson().toJson(favoriteMenuCategory);
        g_2.h(prefs, "FavoriteMenuCategory", pref);
    }

    public final MenuItem getFavoriteMenuItem() {
        String favoriteMenuItem = prefs.getString("FavoriteMenuItem", null);
        if (favoriteMenuItem != null) {
            return AppUtils.getGson().fromJson(favoriteMenuItem, new FavoriteMenuItemTypeToken().getType());
        }
        return null;
    }

    public final void setFavoriteMenuItem(final MenuItem favoriteMenuItem) {
        String pref = new Gson().toJson(favoriteMenuItem);
        g_2.h(prefs, "FavoriteMenuItem", pref);
    }

    /**
     * Decodes a new set on every call, so changes to the returned set only last once it is passed
     * back to setFavorites; an absent key gives an empty HashSet.
     */
    public final Set<String> getFavorites() {
        String pref = prefs.getString("Favorites", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new FavoritesTypeToken().getType());
        }
        return new HashSet<>();
    }

    /**
     * Serialized as a JSON array of strings and written with commit.
     */
    public final void setFavorites(Set<String> pref) {
        String prefString = new Gson().toJson(pref);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Favorites", prefString);
        editor.commit();
    }

    public final Integration getIntegration() {
        String integration = prefs.getString("Integration", null);
        if (integration != null) {
            return AppUtils.getGson().fromJson(integration, new IntegrationTypeToken().getType());
        }
        return null;
    }

    public final void setIntegration(final Integration integration) {
        String pref = new Gson().toJson(integration);
        g_2.h(prefs, "Integration", pref);
    }

    /**
     * One counter per uuid, e.g. uuid "a1" reads "LoyaltyPointsEarnable_a1"; 0 when none is
     * stored.
     */
    public final int getLoyaltyPointsEarnable(String uuid) {
        return prefs.getInt("LoyaltyPointsEarnable_" + uuid, 0);
    }

    public final void setLatestDriverNumber(String number) {
        g_2.h(prefs, "LatestDriverNumber", number);
    }

    /**
     * Maps a string key to a pair of a category and a set of strings. A decoding failure is
     * printed and handled like an absent key, giving an empty HashMap.
     */
    public final HashMap<String, Pair<MenuCategory, Set<String>>> getMenuCategories() {
        String pref = prefs.getString("MenuCategories", null);
        if (pref != null) {
            try {
                return AppUtils.getGson().fromJson(pref, new MenuCategoriesTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new HashMap<>();
    }

    /**
     * Written with apply; if serialization throws, the trace is printed and the earlier value
     * stays in place.
     */
    public final void setMenuCategories(HashMap<String, Pair<MenuCategory, Set<String>>> hashMap) {
        try {
            String menuCategories = new Gson().toJson(hashMap);
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putString("MenuCategories", menuCategories);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is only ever set to true in this class; isLanguageSet reads false until this has
     * been called.
     */
    public final void markLanguageSelected() {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Language", true);
        editor.apply();
    }

    public final boolean isLanguageSet() {
        return prefs.getBoolean("Language", false);
    }

    public final void setMenuCdnLastModified(String menuId) {
        g_2.h(prefs, "MenuCdnLastModified", menuId);
    }

    public final String getMenuId() {
        return prefs.getString("MenuId", "");
    }

    public final void setMenuId(String menuId) {
        g_2.h(prefs, "MenuId", menuId);
    }

    public final void setMidSliderId(String midSliderId) {
        g_2.h(prefs, "MidSliderId", midSliderId);
    }

    /**
     * Empty string when no transaction id is stored.
     */
    public final String getMukafaaTransactionId() {
        return prefs.getString("MukafaaTransactionId", "");
    }

    /**
     * The amount is narrowed from double to float, so a value such as 12.3456789012 keeps only
     * about seven significant digits.
     */
    public final void setMukafaaTransactionAmount(double res) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("MukafaaTransactionAmount", (float) res);
        editor.apply();
    }

    public final void setMenuCached(long menuCached) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("MenuCached", menuCached);
        editor.apply();
    }

    /**
     * 0 when no notification id is stored.
     */
    public final int getNotificationId() {
        return prefs.getInt("NotificationId", 0);
    }

    public final void setNotificationId(int analyticsNotificationId) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NotificationId", analyticsNotificationId);
        editor.apply();
    }

    /**
     * Structured order address, kept apart from the plain-text delivery fields below.
     */
    public final Address getOrderAddress() {
        String pref = prefs.getString("OrderAddress", null);
        if (pref != null) {
            return AppUtils.getGson().fromJson(pref, new AddressTypeToken().getType());
        }
        return null;
    }

    /**
     * The delivery text fields default to null when unset; clearCart passes null to each of their
     * setters.
     */
    public final String getOrderDeliveryAddress() {
        return prefs.getString("OrderDeliveryAddress", null);
    }

    public final String getOrderDeliveryInstructions() {
        return prefs.getString("OrderDeliveryInstructions", null);
    }

    public final String getOrderDeliveryLabel() {
        return prefs.getString("OrderDeliveryLabel", null);
    }

    public final String getOrderDeliveryLatitude() {
        return prefs.getString("OrderDeliveryLatitude", null);
    }

    public final String getOrderDeliveryLongitude() {
        return prefs.getString("OrderDeliveryLongitude", null);
    }

    public final String getOrderDeliveryCity() {
        return prefs.getString("OrderDeliveryCity", null);
    }

    public final String getOrderDeliveryCountry() {
        return prefs.getString("OrderDeliveryCountry", null);
    }

    public final String getOrderDeliveryTelephone() {
        return prefs.getString("OrderDeliveryTelephone", null);
    }

    /**
     * Order coordinates default to an empty string, unlike the delivery coordinates, which default
     * to null.
     */
    public final String getOrderLatitude() {
        return prefs.getString("OrderLatitude", "");
    }

    public final String getOrderLongitude() {
        return prefs.getString("OrderLongitude", "");
    }

    /**
     * Kept as the PaymentType's string value and matched case-insensitively against CASH, CARD,
     * CARD_ON_DELIVERY and CARD_ON_PICKUP; any other text, including NONE's value used when the
     * key is absent, gives NONE.
     */
    public final PaymentType getOrderPayment() {
        String pref = prefs.getString("OrderPayment", PaymentType.NONE.getValue());
        PaymentType orderPaymentType = PaymentType.NONE;
        if (pref.equalsIgnoreCase(PaymentType.CASH.getValue())) {
            orderPaymentType = PaymentType.CASH;
        } else if (pref.equalsIgnoreCase(PaymentType.CARD.getValue())) {
            orderPaymentType = PaymentType.CARD;
        } else if (pref.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            orderPaymentType = PaymentType.CARD_ON_DELIVERY;
        } else if (pref.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
            orderPaymentType = PaymentType.CARD_ON_PICKUP;
        }
        return orderPaymentType;
    }

    /**
     * Null when no store is stored; a stored text null, as setOrderStore(null) writes, also
     * decodes to null.
     */
    public final Store getOrderStore() {
        String pref = prefs.getString("OrderStore", null);
        Store store = null;
        if (pref != null) {
            store = AppUtils.getGson().fromJson(pref, new StoreTypeToken().getType());
        }
        return store;
    }

    /**
     * Maps the stored int: 1 PICKUP, 2 DINE_IN, 3 DELIVERY, 4 CURBSIDE, anything else NONE.
     * setOrderType stores orderType.getValue(), so these numbers must agree with OrderType's
     * values for a value to read back unchanged.
     */
    public final OrderType getOrderType() {
        OrderType orderType;
        int pref = prefs.getInt("OrderType", OrderType.NONE.getValue());

        switch (pref) {
            case 1:
                orderType = OrderType.PICKUP;
                break;
            case 2:
                orderType = OrderType.DINE_IN;
                break;
            case 3:
                orderType = OrderType.DELIVERY;
                break;
            case 4:
                orderType = OrderType.CURBSIDE;
                break;
            default:
                orderType = OrderType.NONE;
        }
        return orderType;
    }

    /**
     * Returns the pending popup from "POPUP" unless it equals, by Popup's equals, the one kept
     * under "LAST_POPUP", in which case null is returned.
     */
    public final Popup getPopup() {
        String pref = prefs.getString("POPUP", null);
        if (pref != null) {
            Popup diffPopup = AppUtils.getGson().fromJson(pref, Popup.class);
            // An absent LAST_POPUP is read as "{}", which Gson turns into a Popup with default
            // field values.
            Popup popup1 = AppUtils.getGson().fromJson(prefs.getString("LAST_POPUP", "{}"), Popup.class);

            return diffPopup.equals(popup1) ? null : diffPopup;
        }
        return null;
    }

    /**
     * Passing null removes POPUP and, when a popup was still pending, saves it as LAST_POPUP;
     * getPopup runs first, so a popup equal to LAST_POPUP is not copied again. Non-null input must
     * hold an "attributes" object; otherwise getJSONObject throws JSONException before apply runs
     * and no change is written.
     */
    public final void setPopup(JSONObject attributes) throws JSONException {
        Popup lastPopup = getPopup();
        android.content.SharedPreferences.Editor editor = prefs.edit();
        // clearing the popup remembers the one that was shown last
        if (attributes == null && lastPopup != null) {
            editor.putString("LAST_POPUP", new Gson().toJson(lastPopup));
        }

        if (attributes == null) {
            editor.remove("POPUP");
        } else {
            // Only the inner attributes object is stored, and getPopup decodes that text as a
            // Popup.
            editor.putString("POPUP", attributes.getJSONObject("attributes").toString());
        }
        editor.apply();
    }

    /**
     * Onboarding defaults to false when the flag was never written.
     */
    public final boolean isOnboarding() {
        return prefs.getBoolean("Onboarding", false);
    }

    public final void setOrderRatings(boolean orderRatings) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("OrderRatings", orderRatings);
        editor.apply();
    }

    public final boolean isPreselectedBranch() {
        return prefs.getBoolean("PreselectedBranch", false);
    }

    public final void setPreselectedBranch(boolean preSelectedBranch) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PreselectedBranch", preSelectedBranch);
        editor.apply();
    }

    public final void setReloadDifferentMenu(boolean reloadDifferentMenu) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("reload_different_menu", reloadDifferentMenu);
        editor.apply();
    }

    public final String getSliderMenuCategory() {
        return prefs.getString("SliderMenuCategory", "");
    }

    public final void setSigninUsername(String str) {
        g_2.h(prefs, "SigninUsername", str);
    }

    public final void setSliderId(String sliderId) {
        g_2.h(prefs, "SliderId", sliderId);
    }

    /**
     * The default "[]" makes an unset key decode to an empty set; a decoding failure is printed
     * and the empty HashSet created first is returned instead.
     */
    public final Set<String> getSupportCardTypes() {
        Set<String> pref = new HashSet<>();
        try {
            pref = new Gson().fromJson(prefs.getString("SupportCardTypes", "[]"), new SupportCardTypesTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pref;
    }

    /**
     * Looks the key up in the JSON object under "Translations" and returns the text for the
     * current language. Any JSONException, such as an entry lacking the chosen language field, is
     * printed and the key itself is returned, as it is when no translations are stored or the key
     * has no entry.
     */
    public final String getTranslation(String key) {
        String translations = prefs.getString("Translations", null);
        if (translations != null) {
            try {
                JSONObject object = new JSONObject(translations);
                if (object.has(key)) {
                    JSONObject translation = object.getJSONObject(key);
                    if (translation == null) {
                        return key;
                    }
                    // English takes en_US and French takes fr; any other language falls through to
                    // ar_SA. Example: {"cart":{"en_US":"Cart"}} with English gives "Cart".
                    if (LanguageManager.getInstance().isEnglish()) {
                        return translation.getString("en_US");
                    }
                    if (LanguageManager.getInstance().isFrench()) {
                        return translation.getString("fr");
                    }
                    key = translation.getString("ar_SA");
                }
                return key;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    /**
     * Same lookup and language choice as getTranslation, but a missing translation store, a
     * missing entry or a JSONException yields defaultValue instead of the key.
     */
    public final String getTranslationOrDefault(String key, String defaultValue) {
        String translations = prefs.getString("Translations", null);
        if (translations != null) {
            try {
                JSONObject object = new JSONObject(translations);
                if (!object.has(key)) {
                    return defaultValue;
                }
                JSONObject translation = object.getJSONObject(key);
                if (translation != null) {
                    if (LanguageManager.getInstance().isEnglish()) {
                        return translation.getString("en_US");
                    }
                    if (LanguageManager.getInstance().isFrench()) {
                        return translation.getString("fr");
                    }
                    return translation.getString("ar_SA");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Requires a stored Application, since getApplication's result is dereferenced without a null
     * check; true when its order-type menus list is not empty.
     */
    public final boolean hasOrderTypeMenus() {
        return !getApplication().getAttributes().getOrderTypeMenus().isEmpty();
    }

    /**
     * The ordering mode picked on the mode selection: 1 quick order (also when none was picked),
     * 2 subscriptions.
     */
    public final int getModeKey() {
        return prefs.getInt("MODE_KEY", 1);
    }

    public final void setModeKey(int inSession) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("MODE_KEY", inSession);
        editor.apply();
    }

    /**
     * True with either a coupon code or a campaign promo stored; a campaign promotion alone does
     * not count.
     */
    public final boolean hasPromo() {
        return getCouponCode() != null || getCampaignPromo() != null;
    }

    /**
     * Zeroes the transaction amount and hands an empty string for the id, the same value
     * getMukafaaTransactionId returns when the key is absent.
     */
    public final void resetMukafaa() {
        setMukafaaTransactionAmount(0.0D);
        g_2.h(prefs, "MukafaaTransactionId", "");
    }

    public final void setOrderAddress(Address address) {
        String pref = new Gson().toJson(address);
        g_2.h(prefs, "OrderAddress", pref);
    }

    public final void setOrderDeliveryAddress(String orderDeliveryAddress) {
        g_2.h(prefs, "OrderDeliveryAddress", orderDeliveryAddress);
    }

    public final void setOrderDeliveryInstructions(String orderDeliveryInstructions) {
        g_2.h(prefs, "OrderDeliveryInstructions", orderDeliveryInstructions);
    }

    public final void setOrderDeliveryLabel(String orderDeliveryLabel) {
        g_2.h(prefs, "OrderDeliveryLabel", orderDeliveryLabel);
    }

    public final void setOrderDeliveryLatitude(String orderDeliveryLatitude) {
        g_2.h(prefs, "OrderDeliveryLatitude", orderDeliveryLatitude);
    }

    public final void setOrderDeliveryLongitude(String orderDeliveryLongitude) {
        g_2.h(prefs, "OrderDeliveryLongitude", orderDeliveryLongitude);
    }

    public final void setOrderDeliveryTelephone(String orderDeliveryTelephone) {
        g_2.h(prefs, "OrderDeliveryTelephone", orderDeliveryTelephone);
    }

    public final void setOrderLatitude(String latitude) {
        g_2.h(prefs, "OrderLatitude", latitude);
    }

    public final void setOrderLongitude(String longitude) {
        g_2.h(prefs, "OrderLongitude", longitude);
    }

    public final void setOrderPayment(PaymentType payment) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OrderPayment", payment.getValue());
        editor.apply();
    }

    /**
     * Accepts null, which clearCart uses; the campaign branch below only runs with both a promo
     * and a store present.
     */
    public final void setOrderStore(Store store) {
        if (getCampaignPromo() != null && store != null) {
            JsonObject element = new JsonParser().parse(new Gson().toJson(getCampaignPromo())).getAsJsonObject();
            element.addProperty("location", store.getId());
        }
        // A null store serializes to the text null, which getOrderStore decodes back to null; the
        // write uses commit, which blocks until done.
        String pref = new Gson().toJson(store);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OrderStore", pref);
        editor.commit();
    }

    /**
     * Stores the enum's int value, which getOrderType maps back through its switch.
     */
    public final void setOrderType(OrderType orderType) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("OrderType", orderType.getValue());
        editor.apply();
    }

    /**
     * Defaults to true when unset, and clearCart sets it back to true.
     */
    public final boolean isUpsell2() {
        return prefs.getBoolean("Upsell", true);
    }

    public final void setUpsell2(boolean upsell) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Upsell", upsell);
        editor.apply();
    }

    /**
     * Campaign promotion read by getCartItemCount together with the promo and its menu item.
     */
    public final Promotion getCampaignPromotion() {
        String campaignPromotionString = prefs.getString("CampaignPromotion", null);
        if (campaignPromotionString != null) {
            return AppUtils.getGson().fromJson(campaignPromotionString, new PromotionTypeToken().getType());
        }
        return null;
    }

    /**
     * Written with commit; null serializes to the text null, which getCampaignPromotion decodes
     * back to null.
     */
    public final void setCampaignPromotion(Promotion campaignPromotion) {
        String campaignPromotionString = new Gson().toJson(campaignPromotion);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CampaignPromotion", campaignPromotionString);
        editor.commit();
    }

    public final void setCampaignToAdd(CampaignToAdd campaignToAdd) {
        String campaignToAddString = new Gson().toJson(campaignToAdd);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CampaignToAdd", campaignToAddString);
        editor.commit();
    }

    /**
     * Adds menuItem1 to the stored cart or merges it into an identical line. findMatchingCartItem
     * does the decoding and, on a match, has already raised that line's quantity inside the
     * returned list, so this method only appends when nothing matched and then serializes the full
     * list again.
     */
    public final void addToCart(MenuItem menuItem1) {

        // if a matching item is already in the cart its quantity is raised instead of adding the item again
        boolean match;
        // -1 matches no position, so every cart line is compared.
        Pair<Boolean, ArrayList<MenuItem>> menuItemPair = findMatchingCartItem(-1, menuItem1);

        match = menuItemPair.first;
        if (!match) {

            // The add_to_cart event fires only for a new line, and only when analytics is enabled,
            // a tracker exists and it has not opted out.
            if (FeatureFlags.isAnalyticsEnabled()) {
                AnalyticsTracker analyticsTracker = AnalyticsHolder.tracker;
                if (analyticsTracker != null && !analyticsTracker.hasOptedOut())
                    analyticsTracker.track("add_to_cart", null);
            }

            menuItemPair.second.add(menuItem1);
        }

        // carry the notes over when the cart holds a single item
        if (!menuItem1.getAttributes().getNotes().isEmpty() && menuItemPair.second.size() == 1) {
            // With a single line this copies the notes onto it whether it was just appended or
            // merged; empty notes leave that line's own notes untouched.
            menuItemPair.second.get(0).getAttributes().setNotes(menuItem1.getAttributes().getNotes());
        }

        // The whole list is serialized each time, so the stored cart always holds every line, the
        // merged one included.
        final String s = new Gson().toJson(menuItemPair.second);
        g_2.h(prefs, "CartMenuItems", s);

    }

    /**
     * Looks through the stored cart for the first line, other than the one at position value,
     * configured like menuItem1: same id, then matching modifiers, drinks, fries, modifier groups,
     * ingredients and combo choices, in that order. Each stage runs only while the earlier ones
     * matched, and a stage passes outright when neither item has anything in it. On a match the
     * line's quantity becomes the sum of both and the search stops. Returns whether a line
     * matched, with the decoded list changed or not; an empty or absent cart gives false and an
     * empty list.
     */
    public final Pair<Boolean, ArrayList<MenuItem>> findMatchingCartItem(int value, MenuItem menuItem1) {
        boolean match = false;

        ArrayList<MenuItem> cartItems = new ArrayList<>();

        String cartMenuItems = prefs.getString("CartMenuItems", null);
        if (cartMenuItems != null) {
            cartItems = AppUtils.getGson().fromJson(cartMenuItems, new CartItemsListTypeToken().getType());
        }

        for (MenuItem cartItem : cartItems) {


            // Passes over the line at position value so an edited line is not compared with
            // itself; -1 skips nothing.
            if (value == cartItems.indexOf(cartItem)) {
                continue;
            }

            // A different id rules the line out before any modifier is compared.
            if (!menuItem1.getId().equals(cartItem.getId())) {
                continue;
            }

            // Position of the last matched modifier, used as the combo index below
            int modifierIndex = 0;
            // get the modifiers and compare them alone
            if ((ModifierHelper.getModifierCount(menuItem1) != 0)
                    || (ModifierHelper.getModifierCount(cartItem) != 0)) {

                // The stage ends true when any selected modifier of menuItem1 shares its id with a
                // selected modifier of the cart line; if menuItem1 has no selected modifier while
                // either side has modifiers, it stays false.
                match = false;
                int modifierPosition = 0;

                Iterator menuModifiers = ModifierHelper.getModifierIterator(menuItem1);
                while (menuModifiers.hasNext()) {
                    ModifierItem modifierItem1 = (ModifierItem) menuModifiers.next();
                    if (modifierItem1.getAttributes().isSelected()) {
                        // check if the same id exists
                        Iterator cartModifiers = ModifierHelper.getModifierIterator(cartItem);
                        while (cartModifiers.hasNext()) {
                            ModifierItem modifierItem2 = (ModifierItem) cartModifiers.next();

                            if (modifierItem2.getAttributes().isSelected()) {
                                if (modifierItem2.getId().equals(modifierItem1.getId())) {
                                    match = true;
                                    modifierIndex = modifierPosition;
                                    break;
                                }
                            }
                            modifierPosition++;
                        }
                    }
                }
            } else {
                match = true;
            }

            if (match) {
                if ((menuItem1.getDrinks().getModifierItems().size() != 0)
                        || (cartItem.getDrinks().getModifierItems().size() != 0)) {


                    // Same rule as the modifier stage, applied to the items each side's q0_2.g
                    // iterator yields: one shared selected id is enough.
                    match = false;
                    Iterator menuDrinks = q0_2.g(menuItem1);
                    while (menuDrinks.hasNext()) {
                        ModifierItem modifierItem1 = (ModifierItem) menuDrinks.next();

                        if (modifierItem1.getAttributes().isSelected()) {

                            Iterator cartDrinks = q0_2.g(cartItem);
                            while (cartDrinks.hasNext()) {
                                ModifierItem modifierItem2 = (ModifierItem) cartDrinks.next();
                                if (modifierItem2.getAttributes().isSelected()) {
                                    if (modifierItem2.getId().equals(modifierItem1.getId())) {
                                        match = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    match = true;
                }
            }

            if (match) {
                if ((menuItem1.getFries().getModifierItems().size() != 0)
                        || (cartItem.getFries().getModifierItems().size() != 0)) {
                    // Same rule again, over the items ModifierPriceHelper.getFriesIterator yields
                    // for each side.
                    match = false;

                    Iterator menuFries = ModifierPriceHelper.getFriesIterator(menuItem1);
                    while (menuFries.hasNext()) {
                        ModifierItem modifierItem1 = (ModifierItem) menuFries.next();

                        if (modifierItem1.getAttributes().isSelected()) {

                            Iterator cartFries = ModifierPriceHelper.getFriesIterator(cartItem);
                            while (cartFries.hasNext()) {
                                ModifierItem modifierItem2 = (ModifierItem) cartFries.next();

                                if (modifierItem2.getAttributes().isSelected()) {
                                    if (modifierItem2.getId().equals(modifierItem1.getId())) {
                                        match = true;
                                        break;
                                    }
                                }
                            }
                        }

                    }
                } else {
                    match = true;
                }
            }

            if (match) {

                if ((menuItem1.getModifierGroups().size() != 0)
                        || (cartItem.getModifierGroups().size() != 0)) {
                    // Unlike the earlier stages this one needs identical selections: selected
                    // items are gathered by id from each side's groups, and both id sets must be
                    // equal with the same quantity per id. Example: menu {A×1, B×2} against cart
                    // {A×1, B×1} shares ids but fails on B.
                    match = false;
                    HashMap<String, ModifierItem> modifierItems = new HashMap<>();
                    HashMap<String, ModifierItem> repeatingItems = new HashMap<>();

                    for (ModifierGroup modifierItem1 : menuItem1.getModifierGroups()) {

                        VisibilityConfig visibilityConfig = modifierItem1.getAttributes().getVisibilityConfig();

                        // A group whose visibility config starts "hidden" (any case) contributes
                        // nothing, so selections inside it never affect the match.
                        if ((visibilityConfig != null) && visibilityConfig.getInitialValue() != null) {
                            String initialValue = visibilityConfig.getInitialValue();
                            if (initialValue.equalsIgnoreCase("hidden")) {
                                continue;
                            }
                        }

                        for (ModifierItem modifierGroup1 : modifierItem1.getModifierItems()) {

                            if (modifierGroup1.getAttributes().isSelected()) {
                                // Keyed by id, so an id selected in two groups keeps only the item
                                // put last.
                                modifierItems.put(modifierGroup1.getId(), modifierGroup1);
                            }
                        }
                    }


                    for (ModifierGroup modifierItem1 : cartItem.getModifierGroups()) {

                        VisibilityConfig visibilityConfig = modifierItem1.getAttributes().getVisibilityConfig();

                        if ((visibilityConfig != null) && visibilityConfig.getInitialValue() != null) {
                            String initialValue = visibilityConfig.getInitialValue();
                            if (initialValue.equalsIgnoreCase("hidden")) {
                                continue;
                            }
                        }

                        for (ModifierItem modifierGroup1 : modifierItem1.getModifierItems()) {

                            if (modifierGroup1.getAttributes().isSelected()) {
                                repeatingItems.put(modifierGroup1.getId(), modifierGroup1);
                            }
                        }
                    }

                    // Equal size plus containsAll both ways means the two key sets are identical.
                    if ((modifierItems.size() == repeatingItems.size())
                            && modifierItems.keySet().containsAll(repeatingItems.keySet())
                            && repeatingItems.keySet().containsAll(modifierItems.keySet())) {
                        match = true;
                    } else {
                        match = false;
                    }

                    if (match) {


                        // Looks up each menu id in the cart map, which is safe here because the
                        // key sets were just shown to be identical.
                        for (String key : modifierItems.keySet()) {
                            ModifierItem menuItemModifierItem = modifierItems.get(key);
                            ModifierItem cartItemModifierItem = repeatingItems.get(key);
                            if (menuItemModifierItem.getAttributes().getQuantity() == cartItemModifierItem.getAttributes().getQuantity()) {
                                match = true;
                            } else {
                                match = false;
                                break;
                            }
                        }
                    }
                } else {
                    match = true;
                }
            }

            if (match) {
                if ((menuItem1.getIngredients().size() != 0)
                        || (cartItem.getIngredients().size() != 0)) {

                    // The ingredient id sets must be identical; for example an ingredient
                    // unchecked on the new item but checked on the cart line makes the sets differ
                    // and the stage fail.
                    HashSet<String> menuItemIngredients = new HashSet<>();
                    HashSet<String> repeatinIngredients = new HashSet<>();

                    for (Ingredient ingredient : menuItem1.getIngredients()) {

                        // Only the unchecked ingredients are compared
                        if (!ingredient.getAttributes().isSelected()) {
                            menuItemIngredients.add(ingredient.getId());
                        }
                    }

                    for (Ingredient ingredient : cartItem.getIngredients()) {

                        // Only the unchecked ingredients are compared
                        if (!ingredient.getAttributes().isSelected()) {
                            repeatinIngredients.add(ingredient.getId());
                        }
                    }

                    // Equal size with containsAll both ways is set equality.
                    if ((menuItemIngredients.size() == repeatinIngredients.size())
                            && menuItemIngredients.containsAll(repeatinIngredients)
                            && repeatinIngredients.containsAll(menuItemIngredients)) {
                        match = true;
                    } else {
                        match = false;
                    }
                } else {
                    match = true;
                }
            }

            // Any index or null error while comparing combos is printed and clears match.
            try {
                // check that the combo selections match those of the cart item
                if (menuItem1.isCombo && cartItem.isCombo && match) {

                    // Reached only when both items are combos and match is still true; when just
                    // one is a combo this stage changes nothing. Only the combo entry at
                    // modifierIndex is compared, after the two combo lists are found equal in
                    // length; if that entry's components are empty on either side, match keeps its
                    // earlier value.
                    if (menuItem1.combo.size() == cartItem.combo.size()) {

                        if ((!menuItem1.combo.get(modifierIndex).components.isEmpty())
                                && (!cartItem.combo.get(modifierIndex).components.isEmpty())) {

                            if (menuItem1.combo.get(modifierIndex).components.size() == cartItem.combo.get(modifierIndex).components.size()) {

                                // set once a modifier group comparison fails; later groups are then not compared
                                boolean innerModifierIterated = false;

                                // For each component with items on either side the item counts
                                // must agree, and items are then compared position by position.
                                for (int compIndex = 0; compIndex < menuItem1.combo.get(modifierIndex).components.size(); compIndex++) {


                                    if ((!menuItem1.combo.get(modifierIndex).components.get(compIndex).items.isEmpty())
                                            || (!cartItem.combo.get(modifierIndex).components.get(compIndex).items.isEmpty())) {


                                        if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.size() == cartItem.combo.get(modifierIndex).components.get(compIndex).items.size()) {


                                            for (int compItemIndex = 0; compItemIndex < menuItem1.combo.get(modifierIndex).components.get(compIndex).items.size(); compItemIndex++) {


                                                // Both selected requires equal ids, ignoring case;
                                                // exactly one selected clears match and stops
                                                // scanning this component's items; neither selected
                                                // moves on to the next position.
                                                if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected && cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected) {


                                                    if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).id.equalsIgnoreCase(cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).id)) {
                                                        // check of the modifier items under this combo item
                                                        if ((!menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.isEmpty())
                                                                || (!cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.isEmpty())) {


                                                            // The combo item's modifier groups must be equal in
                                                            // number; each group position then collects the
                                                            // selected items with a non-zero quantity from both
                                                            // sides and compares their ids.
                                                            if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.size() == cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.size()) {


                                                                for (int modIndex = 0; modIndex < menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.size(); modIndex++) {

                                                                    HashSet<String> menuItemIds = new HashSet<>();
                                                                    HashSet<String> cartItemIds = new HashSet<>();

                                                                    List<ModifierItem> menuItemModifierItems = new ArrayList<>();

                                                                    List<ModifierItem> cartItemModifiers = new ArrayList<>();


                                                                    for (int modIndex2 = 0; modIndex2 < cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().size(); modIndex2++) {

                                                                        // only add the selected non zero items
                                                                        if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getAttributes().isSelected() && menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getAttributes().getQuantity() != 0) {
                                                                            menuItemIds.add(menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getId());
                                                                            menuItemModifierItems.add(menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2));
                                                                        }

                                                                        if (cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getAttributes().isSelected() && cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getAttributes().getQuantity() != 0) {
                                                                            cartItemIds.add(cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2).getId());
                                                                            cartItemModifiers.add(cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).modifierGroups.get(modIndex).getModifierItems().get(modIndex2));
                                                                        }
                                                                    }

                                                                    if (!innerModifierIterated) {
                                                                        // For sets, equal size plus containsAll in one
                                                                        // direction already means equality.
                                                                        if (menuItemIds.size() == cartItemIds.size() && menuItemIds.containsAll(cartItemIds)) {
                                                                            match = true;
                                                                        } else {
                                                                            match = false;
                                                                        }

                                                                        if (match) {
                                                                            for (ModifierItem modifierItem1 : menuItemModifierItems) {
                                                                                boolean sameQuantity = true;
                                                                                for (ModifierItem modifierItem2 : cartItemModifiers) {
                                                                                    if (modifierItem1.getAttributes().getQuantity() != modifierItem2.getAttributes().getQuantity()) {
                                                                                        sameQuantity = false;
                                                                                        break;
                                                                                    }
                                                                                }
                                                                                if (!sameQuantity) {
                                                                                    match = false;
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }

                                                                        if (!match) {
                                                                            innerModifierIterated = true;
                                                                        }
                                                                    }

                                                                }
                                                            } else {
                                                                match = false;
                                                                break;
                                                            }

                                                        }
                                                    } else {
                                                        match = false;
                                                        break;
                                                    }
                                                } else if (menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected && !cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected) {
                                                    match = false;
                                                    break;

                                                } else if (!menuItem1.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected && cartItem.combo.get(modifierIndex).components.get(compIndex).items.get(compItemIndex).selected) {
                                                    match = false;
                                                    break;

                                                }

                                            }
                                        } else {
                                            match = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                match = false;
                            }
                        }
                    } else {
                        match = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                match = false;
            }

            if (match) {

                // Quantities add: a cart line of 2 plus a new item of 1 becomes 3. The change is
                // made inside cartItems, the list the caller serializes.
                int cartQuantity = cartItem.getAttributes().getQuantity();
                int menuQuantity = menuItem1.getAttributes().getQuantity();
                int updatedQuantity = menuQuantity + cartQuantity;

                cartItems.get(cartItems.indexOf(cartItem)).getAttributes().setQuantity(updatedQuantity);
                // Increase the quantity of the upsell item in the cart
                if (cartItem.getAttributes().isUpsell()) {
                    if (cartItem.getAttributes().isUpsell() == false) {
                        cartItem.getAttributes().setUpsellQuantity(menuItem1.getAttributes().getQuantity());

                    } else {
                        int cartUpsellQuantity = cartItem.getAttributes().getUpsellQuantity();
                        int menuUpsellQuantity = menuItem1.getAttributes().getQuantity();
                        int updatedUpsellQuantity = cartUpsellQuantity + menuUpsellQuantity;

                        cartItem.getAttributes().setUpsellQuantity(updatedUpsellQuantity);

                    }
                    cartItem.getAttributes().setUpsell(true);
                }
                // Stops at the first merged line so the new item is counted into exactly one line.
                break;
            }
        }


        // match is true only after a merge, since a failed line never leaves it true and a success
        // breaks the loop; the list is returned either way so addToCart can append to it.
        return new Pair<>(match, cartItems);
    }

    /**
     * Replaces the whole cart; getCartItemCount also calls this with an empty list when the stored
     * cart is unreadable.
     */
    public final void setCartMenuItems(ArrayList<MenuItem> cartMenuItems) {
        String pref = new Gson().toJson(cartMenuItems);
        g_2.h(prefs, "CartMenuItems", pref);
    }

    public final void setColorMain(String colorMain) {
        g_2.h(prefs, "ColorMain", colorMain);
    }

    public final void setConcept(Concept concept) {
        String option = new Gson().toJson(concept);
        g_2.h(prefs, "Concept", option);
    }

    public final void setConceptKey(String conceptKey) {
        g_2.h(prefs, "Concept_Key", conceptKey);
    }

    public final void setConsumerData(String str) {
        g_2.h(prefs, "consumer_data", str);
    }

    public final void setCountry(SupportedCountry supportedCountry) {
        String pref = new Gson().toJson(supportedCountry);
        g_2.h(prefs, "Country", pref);
    }

    public final void setCouponCode(String code) {
        g_2.h(prefs, "CouponCode", code);
    }

    public final void setCouponMenuItem(MenuItem couponMenuItem) {
        String pref = new Gson().toJson(couponMenuItem);
        g_2.h(prefs, "CouponMenuItem", pref);
    }

    public final void setCouponName(String name) {
        g_2.h(prefs, "CouponName", name);
    }

    public final void setCouponToAdd(CouponToAdd couponToAdd) {
        String pref = new Gson().toJson(couponToAdd);
        g_2.h(prefs, "CouponToAdd", pref);
    }

    public final void setCurbsideCar(CustomerCar customerCar) {
        String pref = new Gson().toJson(customerCar);
        g_2.h(prefs, "CurbsideCar", pref);
    }

    /**
     * Takes already-serialized JSON, unlike the object setters; getCustomerCards decodes it as a
     * list of cards.
     */
    public final void setCustomerCards(final String json) {
        g_2.h(prefs, "CustomerCards", json);
    }

    public final void setDigitalCoupons(String digitalCoupons) {
        g_2.h(prefs, "DigitalCoupons", digitalCoupons);
    }


    /**
     * Ends the current order: the cart and its notes are emptied, the upsell flag turned back on,
     * the order type set to NONE, and null passed to the setters for order coordinates, store,
     * address, curbside car, delivery details, coupon, campaign, cards and consumer data. Object
     * setters serialize null as the text null, which their getters decode back to null. Menu,
     * concept, country, favourites, cart id and language choice are left as they are.
     */
    public final void clearCart() {

        setCartMenuItems(new ArrayList<>());

        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CartNotes", "");
        editor.apply();

        // Restores the upsell default of true for the next order.
        setUpsell2(true);
        setOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setOrderAddress(null);
        setCurbsideCar(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);

        // Clearing both the coupon code and the campaign promo makes hasPromo false;
        // DigitalCoupons gets an empty string rather than null.
        setCouponCode(null);
        setCouponName(null);
        setCouponMenuItem(null);
        setCouponToAdd(null);
        setCampaignPromo(null);
        setDigitalCoupons("");
        setCampaignPromotion(null);
        setCampaignPromotionMenuItem(null);
        setCampaignToAdd(null);
        setCustomerCards(null);
        setConsumerData(null);
    }

    /**
     * Written with commit. Null puts the text null under the key, which getCampaignPromo decodes
     * back to null; clearCart relies on this to drop the promo.
     */
    public final void setCampaignPromo(Campaign campaignPromo) {
        String pref = new Gson().toJson(campaignPromo);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CampaignPromo", pref);
        editor.commit();
    }

    public final void setCampaignPromotionMenuItem(MenuItem campaignPromotionMenuItem) {
        String pref = new Gson().toJson(campaignPromotionMenuItem);
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CampaignPromotionMenuItem", pref);
        editor.commit();
    }

    public final void setCartExpired(boolean str) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("CartExpired", str);
        editor.apply();
    }

    /**
     * Id of the customer's cart on the server; null when there is none.
     */
    public final String getCartId() {
        return prefs.getString("CartId", null);
    }

    /**
     * SharedPreferences treats putString with null as removing the key, so setCartId(null) makes
     * getCartId return null.
     */
    public final void setCartId(String cartId) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CartId", cartId);
        editor.apply();
    }

    /**
     * After this, getCartId returns null and hasActiveCart returns false.
     */
    public final void clearCartId() {
        setCartId(null);
    }

    /**
     * Whether the customer has a cart on the server.
     */
    public final boolean hasActiveCart() {
        // An empty id counts as no server cart, the same as null.
        String cartId = getCartId();
        return cartId != null && !cartId.isEmpty();
    }

    /**
     * Independent of the stored cart lines: it reflects only what setCartEmpty last wrote, and is
     * true before any write.
     */
    public final boolean isCartEmpty() {
        return prefs.getBoolean("CartEmpty", true);
    }

    public final void setCartEmpty(boolean empty) {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("CartEmpty", empty);
        editor.apply();
    }

    /** Whether the concept's prices include VAT (its VAT type is "inclusive"). */
    public final boolean isTaxIncluded() {
        // Decodes the concept twice; a missing concept, or a VAT type that is null or anything
        // other than "inclusive", gives false.
        return getConcept() != null && "inclusive".equalsIgnoreCase(getConcept().getVatType());
    }

    /**
     * A loyalty reward or offer the customer picked, with the menu item it gives; the item screen
     * opens it (is_promo) to add or edit it.
     */
    public static final class RewardItem {
        public MenuItem menuItem;
    }

    /**
     * These picks live only on this AppCache object and are not written to prefs, so they are gone
     * whenever the object is recreated.
     */
    public RewardItem selectedReward;
    public RewardItem selectedOffer;
    public RewardItem editedReward;
    public RewardItem editedOffer;
    public MenuItem editedRewardItem;
    public MenuItem editedOfferItem;

    public final RewardItem getSelectedReward() {
        return selectedReward;
    }

    public final RewardItem getSelectedOffer() {
        return selectedOffer;
    }

    public final RewardItem getEditedReward() {
        return editedReward;
    }

    public final MenuItem getEditedRewardItem() {
        return editedRewardItem;
    }

    public final RewardItem getEditedOffer() {
        return editedOffer;
    }

    public final MenuItem getEditedOfferItem() {
        return editedOfferItem;
    }
}
