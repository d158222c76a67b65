/*
 * Helpers that turn app data into menu objects and menu addresses. Favorites become new MenuItem
 * objects, and custom-field strings on menu items and modifier groups fill a CustomFieldObject.
 * Those strings are parsed as JSON with Gson first, with a hand-written key=value parser used when
 * that throws. The order type held in AppCache picks a menu id or URL from the application's
 * order-type menus, falling back to AppCache's menu id or the application's menu reference when
 * nothing matches.
 */
package app.core;

import androidx.emoji2.text.g_2;

import app.errors.AppUtils;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteIngredients;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * All members are static, and the URL and id methods read the current application and order type
 * from AppCache on every call.
 */
public final class MenuHelper {
    /**
     * Builds a new MenuItem whose id, name, image, price, modifiers and ingredients come from the
     * favorite, with quantity set to 1.
     */
    public static MenuItem favoriteToMenuItem(Favorite favorite) {
        MenuItem menuItem = new MenuItem();
        menuItem.setId(favorite.getAttributes().getItemId());
        menuItem.getAttributes().setName(favorite.getAttributes().getName());
        menuItem.getAttributes().setImage(favorite.getAttributes().getImageUri());
        menuItem.getAttributes().setPrice(favorite.getAttributes().getPrice());
        menuItem.getAttributes().setQuantity(1);
        for (FavoriteModifier menuModifierItem : favorite.getAttributes().getModifiers()) {
            ModifierItem modifierItem = new ModifierItem();
            modifierItem.setId(String.valueOf(menuModifierItem.getId()));
            String modifierName = menuModifierItem.getName();
            // One name is read per modifier, and the same text fills the English, Arabic and
            // French slots as well as the plain name.
            Translated translated = new Translated();
            translated.setEnglish(modifierName);
            translated.setArabic(modifierName);
            translated.setFrench(modifierName);
            modifierItem.getAttributes().setName(menuModifierItem.getName());
            modifierItem.getAttributes().setTranslatedName(translated);
            modifierItem.getAttributes().setPrice(menuModifierItem.getPrice());
            modifierItem.getAttributes().setQuantity(menuModifierItem.getQuantity());
            // Each pass copies the current list into a new ArrayList, appends and sets it back, so
            // modifiers keep the favorite's order. getModifierItems must not return null here,
            // because the ArrayList constructor throws on null.
            ArrayList<ModifierItem> modifierItems = new ArrayList<>(menuItem.getModifierItems());
            modifierItems.add(modifierItem);
            menuItem.setModifierItems(modifierItems);
        }
        for (FavoriteIngredients favoriteIngredientItem : favorite.getAttributes().getIngredientsList()) {
            Ingredient i = new Ingredient();
            i.setId(String.valueOf(favoriteIngredientItem.getIngredientId()));
            i.getAttributes().setName(favoriteIngredientItem.getName());
            i.getAttributes().setPrice(favoriteIngredientItem.getPrice());
            i.getAttributes().setQuantity(favoriteIngredientItem.getQuantity());
            // Ingredients follow the same copy, append and set pattern and keep the favorite's
            // order, but get no translated name.
            ArrayList<Ingredient> ingredients = new ArrayList<>(menuItem.getIngredients());
            ingredients.add(i);
            menuItem.setIngredients(ingredients);
        }
        return menuItem;
    }

    public static String getMenuUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppCache.getInstance().getApplication().getAttributes().getMenuRef());
        sb.append("?timestamp=");
        // Example: a clock reading of 12345678 ms gives ?timestamp=12345, so the query changes
        // once a second.
        sb.append(System.currentTimeMillis() / ((long) 1000));
        return sb.toString();
    }

    /**
     * Fills customFieldObjectMap and returns the same MenuItem. Spaces are stripped from the whole
     * string first, so a value such as "Sesame Bun" is read as "SesameBun".
     */
    public static MenuItem parseMenuItemCustomField(MenuItem menuItem) {
        String cleanedHashMap = menuItem.customField.toString().replace(" ", "");
        try {
            // substring(0, 1) throws on an empty string, which sends control to the fallback
            // parser. A string starting with "[" leaves customFieldObjectMap untouched.
            String substring = cleanedHashMap.substring(0, 1);
            if (!substring.equals("[")) {
                menuItem.customFieldObjectMap = AppUtils.getGson().fromJson(cleanedHashMap, CustomFieldObject.class);
            }
        } catch (Exception e) {
            // Not valid JSON: parse the map's "key=value" string form by hand
            String[] foundCustomField = cleanedHashMap.split(",");
            // Each comma-separated token loses its braces and is split on "=". Only tokens with
            // exactly two parts count, so "label=new" sets label, while "a=b=c" or a bare "x" is
            // skipped.
            for (String current : foundCustomField) {
                String[] v = current.replace("{", "").replace("}", "").split("=");
                if (v.length == 2) {
                    // Keys match in any case, and unknown keys are ignored. Values go into the
                    // existing customFieldObjectMap, which this path does not create.
                    if (v[0].equalsIgnoreCase("top_bun")) {
                        menuItem.customFieldObjectMap.topBun = v[1];
                    } else if (v[0].equalsIgnoreCase("bottom_bun")) {
                        menuItem.customFieldObjectMap.bottomBun = v[1];
                    } else if (v[0].equalsIgnoreCase("is-ingredient")) {
                        menuItem.customFieldObjectMap.isIngredient = v[1];
                    } else if (v[0].equalsIgnoreCase("modifier-group")) {
                        menuItem.customFieldObjectMap.modifierGroup = v[1];
                    } else if (v[0].equalsIgnoreCase("label")) {
                        menuItem.customFieldObjectMap.label = v[1];
                    } else if (v[0].equalsIgnoreCase("category-highlight")) {
                        // Only the text "true", in any case, gives true, and any other value gives
                        // false.
                        menuItem.customFieldObjectMap.categoryHighlight = v[1].equalsIgnoreCase("true");
                    } else if (v[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                        menuItem.customFieldObjectMap.isNotItemable = v[1].equalsIgnoreCase("true");
                    } else if (v[0].equalsIgnoreCase("pattys")) {
                        // A "patty=[beef" token also splits into two parts, but its key "patty"
                        // matches no branch, so the bracketed list is handled only below.
                        menuItem.customFieldObjectMap.patty = v[1];
                    } else if (v[0].equalsIgnoreCase("disable-pos-android")) {
                        menuItem.customFieldObjectMap.disablePosAndroid = v[1];
                    } else if (v[0].equalsIgnoreCase("kiosk_address_id")) {
                        menuItem.customFieldObjectMap.kioskAddressId = v[1];
                    }
                }
            }
            try {
                // Adding 6, the length of "patty=", puts the index on the opening bracket. With no
                // match, indexOf gives -1, the scan starts at 5, and the contains check later
                // drops its result.
                int pattyStartIndex = cleanedHashMap.indexOf("patty=[") + 6;
                StringBuilder pattyStringBuilder = new StringBuilder();
                int length = cleanedHashMap.length();
                // Copies characters up to and including the first "]" after the start, or to the
                // end of the string if none follows.
                while (true) {
                    if (pattyStartIndex >= length) {
                        break;
                    }
                    pattyStringBuilder.append(cleanedHashMap.charAt(pattyStartIndex));
                    if (Character.toString(cleanedHashMap.charAt(pattyStartIndex)).equalsIgnoreCase("]")) {
                        break;
                    }
                    pattyStartIndex++;
                }
                // Example: "...patty=[beef,chicken],label=x" collects "[beef,chicken]", strips the
                // brackets and yields beef and chicken, which Gson writes as a JSON array string.
                String[] foundPatty = pattyStringBuilder.toString().replace("[", "").replace("]", "").split(",");
                ArrayList<String> pattyList = new ArrayList<>();
                for (String patty : foundPatty) {
                    pattyList.add(patty);
                }
                // When "patty=[" is present, this replaces any "pattys" value set above with a JSON
                // array of the bracketed patty entries.
                if (cleanedHashMap.contains("patty=[")) {
                    menuItem.customFieldObjectMap.patty = new Gson().toJson(pattyList);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            e.printStackTrace();
        }
        return menuItem;
    }

    /**
     * Applies exactly the parsing of parseMenuItemCustomField to the group's attributes, with the
     * same empty-string, "[" prefix and patty rules, and returns the group itself.
     */
    public static ModifierGroupCdn parseModifierGroupCustomField(ModifierGroupCdn modifierGroup) {
        String cleanedHashMap = modifierGroup.getAttributes().customField.toString().replace(" ", "");
        try {
            String substring = cleanedHashMap.substring(0, 1);
            if (!substring.equals("[")) {
                modifierGroup.getAttributes().customFieldObjectMap = AppUtils.getGson().fromJson(cleanedHashMap, CustomFieldObject.class);
            }
        } catch (Exception e) {
            // Not valid JSON: parse the map's "key=value" string form by hand
            String[] foundCustomField = cleanedHashMap.split(",");
            for (String current : foundCustomField) {
                String[] v = current.replace("{", "").replace("}", "").split("=");
                if (v.length == 2) {
                    if (v[0].equalsIgnoreCase("top_bun")) {
                        modifierGroup.getAttributes().customFieldObjectMap.topBun = v[1];
                    } else if (v[0].equalsIgnoreCase("bottom_bun")) {
                        modifierGroup.getAttributes().customFieldObjectMap.bottomBun = v[1];
                    } else if (v[0].equalsIgnoreCase("is-ingredient")) {
                        modifierGroup.getAttributes().customFieldObjectMap.isIngredient = v[1];
                    } else if (v[0].equalsIgnoreCase("modifier-group")) {
                        modifierGroup.getAttributes().customFieldObjectMap.modifierGroup = v[1];
                    } else if (v[0].equalsIgnoreCase("label")) {
                        modifierGroup.getAttributes().customFieldObjectMap.label = v[1];
                    } else if (v[0].equalsIgnoreCase("category-highlight")) {
                        modifierGroup.getAttributes().customFieldObjectMap.categoryHighlight = v[1].equalsIgnoreCase("true");
                    } else if (v[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                        modifierGroup.getAttributes().customFieldObjectMap.isNotItemable = v[1].equalsIgnoreCase("true");
                    } else if (v[0].equalsIgnoreCase("pattys")) {
                        modifierGroup.getAttributes().customFieldObjectMap.patty = v[1];
                    } else if (v[0].equalsIgnoreCase("disable-pos-android")) {
                        modifierGroup.getAttributes().customFieldObjectMap.disablePosAndroid = v[1];
                    } else if (v[0].equalsIgnoreCase("kiosk_address_id")) {
                        modifierGroup.getAttributes().customFieldObjectMap.kioskAddressId = v[1];
                    }
                }
            }
            try {
                int pattyStartIndex = cleanedHashMap.indexOf("patty=[") + 6;
                StringBuilder pattyStringBuilder = new StringBuilder();
                int length = cleanedHashMap.length();
                while (true) {
                    if (pattyStartIndex >= length) {
                        break;
                    }
                    pattyStringBuilder.append(cleanedHashMap.charAt(pattyStartIndex));
                    if (Character.toString(cleanedHashMap.charAt(pattyStartIndex)).equalsIgnoreCase("]")) {
                        break;
                    }
                    pattyStartIndex++;
                }
                String[] foundPatty = pattyStringBuilder.toString().replace("[", "").replace("]", "").split(",");
                ArrayList<String> pattyList = new ArrayList<>();
                for (String patty : foundPatty) {
                    pattyList.add(patty);
                }
                if (cleanedHashMap.contains("patty=[")) {
                    modifierGroup.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattyList);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            e.printStackTrace();
        }
        return modifierGroup;
    }

    /**
     * Takes the id of the first entry, in list order, that fits the current order type. PICKUP,
     * DINE_IN and CURBSIDE accept a "pickup" entry, DELIVERY accepts "deliver", and DINE_IN also
     * accepts "dine-in".
     */
    public static String getOrderTypeMenuId() {
        OrderType orderType = AppCache.getInstance().getOrderType();
        List<OrderTypeMenus> menuTypes = AppCache.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        String menuTypeId = "";
        if (AppCache.getInstance().hasOrderTypeMenus()) {
            boolean pickupAsInStore = orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.CURBSIDE;
            // The pickup test runs first for each entry, so a DINE_IN order takes whichever of
            // pickup or dine-in comes earlier. Entries dine-in (id 7) then pickup (id 3) give 7,
            // and the reverse order gives 3.
            for (OrderTypeMenus menus : menuTypes) {
                if (pickupAsInStore) {
                    String type = menus.getType();
                    // requireNonNull throws NullPointerException for an entry with a null type,
                    // but only when this branch's order-type test passes.
                    Objects.requireNonNull(type);
                    if (type.equalsIgnoreCase("pickup")) {
                        menuTypeId = menus.getId();
                        break;
                    }
                }
                if (orderType == OrderType.DELIVERY) {
                    String type2 = menus.getType();
                    Objects.requireNonNull(type2);
                    if (type2.equalsIgnoreCase("deliver")) {
                        menuTypeId = menus.getId();
                        break;
                    }
                }
                if (orderType == OrderType.DINE_IN) {
                    String type3 = menus.getType();
                    Objects.requireNonNull(type3);
                    if (type3.equalsIgnoreCase("dine-in")) {
                        menuTypeId = menus.getId();
                        break;
                    }
                }
            }
        }
        // Other order types, no matching entry and an absence of order-type menus all leave the id
        // empty, so AppCache's menu id is returned.
        return menuTypeId.length() == 0 ? AppCache.getInstance().getMenuId() : menuTypeId;
    }

    /**
     * Uses the same selection as getOrderTypeMenuId but keeps the chosen entry's menu URI along
     * with its id.
     */
    public static String getOrderTypeMenuUrl() {
        OrderType orderType = AppCache.getInstance().getOrderType();
        List<OrderTypeMenus> menuTypes = AppCache.getInstance().getApplication().getAttributes().getOrderTypeMenus();
        String menuUrl = "";
        if (AppCache.getInstance().hasOrderTypeMenus()) {
            boolean pickupAsInStore = orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.CURBSIDE;
            String menuId = "";
            for (OrderTypeMenus menus : menuTypes) {
                if (pickupAsInStore) {
                    String type = menus.getType();
                    Objects.requireNonNull(type);
                    if (type.equalsIgnoreCase("pickup")) {
                        menuId = menus.getId();
                        menuUrl = menus.getMenuUri();
                        break;
                    }
                }
                if (orderType == OrderType.DELIVERY) {
                    String type2 = menus.getType();
                    Objects.requireNonNull(type2);
                    if (type2.equalsIgnoreCase("deliver")) {
                        menuId = menus.getId();
                        menuUrl = menus.getMenuUri();
                        break;
                    }
                }
                if (orderType == OrderType.DINE_IN) {
                    String type3 = menus.getType();
                    Objects.requireNonNull(type3);
                    if (type3.equalsIgnoreCase("dine-in")) {
                        menuId = menus.getId();
                        menuUrl = menus.getMenuUri();
                        break;
                    }
                }
            }
            // Reached only when order-type menus exist, and the id passed is empty when no entry
            // matched.
            g_2.h(AppCache.getInstance().prefs, "different_menu_id", menuId);
        }
        // Without a matching URI the application's menuRef is used, and in both cases the
        // epoch-seconds timestamp query is appended, as in getMenuUrl.
        return (menuUrl.length() == 0 ? AppCache.getInstance().getApplication().getAttributes().getMenuRef() : menuUrl) + "?timestamp=" + (System.currentTimeMillis() / ((long) 1000));
    }

    /**
     * The application id is parsed as an int and back to text, so "007" is looked up as "7". An
     * empty list gives false, and an id that is non-numeric or outside int range throws
     * NumberFormatException, which the catch turns into false.
     */
    public static boolean containsCurrentMenuId(List<String> ids) {
        try {
            if (ids.size() > 0) {
                return ids.contains(String.valueOf(Integer.parseInt(AppCache.getInstance().getApplication().getId())));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
