/*
 * Models one menu item in two stages. First, Gson reads the menu record: translated name and
 * description, base and list price, per-store prices, store exclusions and stock, flags, and the
 * id lists of allergens, ingredients and modifier groups. Then the resolved parts (sizes, modifier
 * groups and items, ingredients, allergens, order choices) are set through the setters.
 * getPrice(storeId) picks the store's price, and toCdn turns a backend-resource item into this
 * menu shape by copying its attributes and fixing the price to one store.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A menu item. The menu's item record is read as is: its name per language, prices per store, and
 * the ids of its allergens, ingredients and modifier groups with the rules the item sets for them.
 * Once resolved for display or the cart, the item also holds its sizes, modifier groups,
 * ingredients and allergens, and its attributes hold the customer's choices (quantity, price,
 * notes).
 */
public class MenuItem {
    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private MenuItemAttributes attributes = new MenuItemAttributes();

    /**
     * Translated name; when null, getName falls back to the plain name in attributes.
     */
    @SerializedName("name")
    private Translated name;

    @SerializedName("image-uri")
    private String image;

    @SerializedName("display-order")
    private int displayOrder;

    /**
     * An int flag as in the menu data; 0 when the key is missing.
     */
    @SerializedName("enabled")
    private int enabled;

    /**
     * Base price, used when no entry in prices matches the store; toCdn overwrites it with the
     * store's price.
     */
    @SerializedName("price")
    private double price;

    /**
     * Kept separately from price and never consulted by getPrice.
     */
    @SerializedName("list-price")
    private double listPrice;

    @SerializedName("quantity")
    private int quantity;

    /**
     * Per-store overrides, which getPrice(storeId) searches in list order.
     */
    @SerializedName("location-prices")
    private ArrayList<LocationPrice> prices = new ArrayList<>();

    @SerializedName("excluded-locations")
    private ArrayList<String> excludedLocations = new ArrayList<>();

    @SerializedName("out-of-stock-locations")
    private ArrayList<String> outOfStockLocations = new ArrayList<>();

    /**
     * Map read from "disabled-stores"; it starts empty, and this class never reads it itself.
     */
    @SerializedName("disabled-stores")
    private HashMap<String,String> disabledStores = new HashMap<>();

    @SerializedName("is-promotion")
    private boolean isPromotion;

    @SerializedName("must-be-customized")
    private boolean mustBeCustomized;

    /**
     * Int flags for delivery and pickup; 0 when the keys are absent.
     */
    @SerializedName("disable-for-delivery")
    private int disableForDelivery;

    @SerializedName("disable-for-pickup")
    private int disableForPickup;

    /**
     * Calories as received text, alongside calorieCount as a number; the two are not kept in step
     * here.
     */
    @SerializedName("calories")
    private String calories;

    @SerializedName("calorie-count")
    private int calorieCount;

    /**
     * Allergen ids as strings; the resolved allergens go to the allergens list instead.
     */
    @SerializedName("allergens")
    private ArrayList<String> allergensIds = new ArrayList<>();

    /**
     * Despite the name, this holds Ingredient objects whose id is the item's ingredient entry;
     * getIngredientsIds() extracts those ids.
     */
    @SerializedName("ingredients")
    private ArrayList<Ingredient> ingredientIds = new ArrayList<>();

    /**
     * Groups as the item lists them, each with its modifiers; getModifierItemsIds() flattens their
     * modifier ids.
     */
    @SerializedName("modifier-groups")
    private ArrayList<ModifierGroup> modifierGroupIds = new ArrayList<>();

    /**
     * Public fields, read and written directly without accessors.
     */
    @SerializedName("combo")
    public ArrayList<MenuItemCombo> combo = new ArrayList<>();

    @SerializedName("is-combo")
    public boolean isCombo;

    @SerializedName("is-sandwich-only")
    public boolean isSandwichOnly;

    /**
     * Untyped, so Gson yields whatever shape the JSON holds (maps, lists, strings, doubles or
     * booleans); customFieldObjectMap comes from a separate key and starts non-null.
     */
    @SerializedName("custom-fields")
    public Object customField;

    @SerializedName("custom-field-object")
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    /**
     * Null when absent, in which case getDescription returns null rather than "".
     */
    @SerializedName("description")
    private Translated description;

    // The resolved item: what the customer picks from, and what the cart keeps.
    @SerializedName("sizes")
    private ModifierGroup sizes = new ModifierGroup();

    /**
     * drinks, fries and burgerModifiers start as empty groups and have getters but no setters, so
     * callers change their contents in place.
     */
    @SerializedName("drinks")
    private ModifierGroup drinks = new ModifierGroup();

    @SerializedName("fries")
    private ModifierGroup fries = new ModifierGroup();

    @SerializedName("burger-modifiers")
    private ModifierGroup burgerModifiers = new ModifierGroup();

    /**
     * Resolved groups; setModifierGroups keeps the list it is given, while setModifierItems copies
     * its list.
     */
    @SerializedName("item-modifier-groups")
    private List<ModifierGroup> modifierGroups = new ArrayList<>();

    @SerializedName("item-modifiers")
    private ArrayList<ModifierItem> modifierItems = new ArrayList<>();

    @SerializedName("item-ingredients")
    private ArrayList<Ingredient> ingredients = new ArrayList<>();

    @SerializedName("item-allergens")
    private List<Allergen> allergens = new ArrayList<>();

    /**
     * Separate from isPromotion, which comes from "is-promotion" and has no setter.
     */
    @SerializedName("promo")
    private boolean promo;

    /**
     * Written only through setTotal.
     */
    @SerializedName("total")
    private int total;

    /**
     * The customer's picks as order objects; orderModifierItemsMap is a separate map from string
     * keys to OrderModifierItem that starts empty.
     */
    @SerializedName("order-ingredients")
    private List<OrderIngredient> orderIngredients = new ArrayList<>();

    @SerializedName("order-modifiers")
    private List<OrderModifierItem> orderModifierItems = new ArrayList<>();

    @SerializedName("order-modifiers-map")
    private HashMap<String,OrderModifierItem> orderModifierItemsMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MenuItemAttributes getAttributes() {
        return attributes;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public double getPrice() {
        return price;
    }

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<LocationPrice> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<LocationPrice> prices) {
        this.prices = prices;
    }

    public ArrayList<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(ArrayList<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public ArrayList<String> getOutOfStockLocations() {
        return outOfStockLocations;
    }

    public void setOutOfStockLocations(ArrayList<String> outOfStockLocations) {
        this.outOfStockLocations = outOfStockLocations;
    }

    public HashMap<String,String> getDisabledStores() {
        return disabledStores;
    }

    public boolean isMustBeCustomized() {
        return mustBeCustomized;
    }

    public void setMustBeCustomized(boolean mustBeCustomized) {
        this.mustBeCustomized = mustBeCustomized;
    }

    public int getDisableForDelivery() {
        return disableForDelivery;
    }

    public void setDisableForDelivery(int disableForDelivery) {
        this.disableForDelivery = disableForDelivery;
    }

    public int getDisableForPickup() {
        return disableForPickup;
    }

    public void setDisableForPickup(int disableForPickup) {
        this.disableForPickup = disableForPickup;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public ArrayList<String> getAllergensIds() {
        return allergensIds;
    }

    public ArrayList<Ingredient> getIngredientIds() {
        return ingredientIds;
    }

    public ArrayList<ModifierGroup> getModifierGroupIds() {
        return modifierGroupIds;
    }

    public void setModifierGroupIds(ArrayList<ModifierGroup> modifierGroupIds) {
        this.modifierGroupIds = modifierGroupIds;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public void setSizes(ModifierGroup sizes) {
        this.sizes = sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public ModifierGroup getBurgerModifiers() {
        return burgerModifiers;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public ArrayList<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public ArrayList<Ingredient> getIngredients() {
        return ingredients;
    }

    public boolean isPromo() {
        return promo;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderIngredient> getOrderIngredients() {
        return orderIngredients;
    }

    public void setOrderIngredients(List<OrderIngredient> orderIngredients) {
        this.orderIngredients = orderIngredients;
    }

    public List<OrderModifierItem> getOrderModifierItems() {
        return orderModifierItems;
    }

    public void setOrderModifierItems(List<OrderModifierItem> orderModifierItems) {
        this.orderModifierItems = orderModifierItems;
    }

    public HashMap<String,OrderModifierItem> getOrderModifierItemsMap() {
        return orderModifierItemsMap;
    }

    public String getName(String locale) {
        if (name != null) {
            return name.getValue(locale);
        }
        // Without a translated name, the backend attributes' plain name is returned.
        return attributes.getName();
    }

    public void setName(Translated name) {
        this.name = name;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    public String getDescription(String locale) {
        // Unlike MenuCategory.getName, a missing translation gives null, so callers must check.
        return description == null ? null : description.getValue(locale);
    }

    public void setDescription(Translated description) {
        this.description = description;
    }

    /**
     * The price at a store: the store's own price when the item lists one, else the item's price.
     */
    public double getPrice(String storeId) {
        // Example: with prices [{"location-id":"7","price":12.5}] and price 10, "7" gives 12.5,
        // while "8" or null gives 10; if "7" appears twice, the first entry wins.
        if (storeId != null) {
            for (LocationPrice locationPrice : prices) {
                if (storeId.equals(locationPrice.getLocationId())) {
                    return locationPrice.getPrice();
                }
            }
        }
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ArrayList<String> getIngredientsIds() {
        ArrayList<String> ids = new ArrayList<>();
        // Returns the item's ingredient entry ids (getId), not the ingredientId values, in list
        // order.
        for (Ingredient ingredient : ingredientIds) {
            ids.add(ingredient.getId());
        }
        return ids;
    }

    public ArrayList<String> getModifierItemsIds() {
        ArrayList<String> ids = new ArrayList<>();
        // Flattens the groups in order, so groups with modifiers [a,b] and [c] give [a,b,c];
        // duplicates across groups are kept.
        for (ModifierGroup group : modifierGroupIds) {
            for (ModifierItem item : group.getModifiers()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        // Copies the list so later changes to the caller's list do not reach this item;
        // setIngredients does the same, while setModifierGroups and setAllergens keep the caller's
        // list.
        this.modifierItems = new ArrayList<>(modifierItems);
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = new ArrayList<>(ingredients);
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    /**
     * Brings an item read from a backend resource into the menu's form: the attributes fill the
     * menu fields, and the price becomes the price at the given store.
     */
    public void toCdn(String storeId) {
        // Fills only a missing translated name, copying the single attribute name into English,
        // Arabic and French; an existing name is kept.
        if (name == null && attributes.getName() != null) {
            name = new Translated();
            name.setEnglish(attributes.getName());
            name.setArabic(attributes.getName());
            name.setFrench(attributes.getName());
        }
        // An existing image wins; otherwise the attributes' image is taken.
        if (image == null) {
            image = attributes.getImage();
        }
        // Overwrites the base price, so a later call for another store falls back to the first
        // store's price, not the original. For example, with price 10 and "7" at 12.5, toCdn("7")
        // sets 12.5, and a following toCdn("8") keeps 12.5.
        price = getPrice(storeId);
    }
}
