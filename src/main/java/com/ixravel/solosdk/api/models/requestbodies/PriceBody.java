/*
 * Builds the JSON request body used to price one menu item: its id, price and quantity, a flat
 * modifiers array and an ingredients array. Modifiers are collected in a fixed order. First come
 * the item's own modifier items, then the first selected entry from each of three helper
 * iterators, then the burger modifiers, then every modifier group. Sources based on quantity add
 * every item whose quantity is above zero. Ingredients are added only when not selected, and each
 * carries an id and a quantity but no price.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import androidx.appcompat.widget.q0_2;

import modifiers.ModifierPriceHelper;
import modifiers.ModifierHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

public class PriceBody {

    public static JsonObject getPriceBody(MenuItem checkMenuItem) {
        JsonObject priceBody = new JsonObject();
        priceBody.addProperty("id", checkMenuItem.getId());
        priceBody.addProperty("price", checkMenuItem.getAttributes().getPrice(null));
        priceBody.addProperty("quantity", checkMenuItem.getAttributes().getQuantity());
        JsonArray modifiersList = new JsonArray();
        JsonArray ingredientsList = new JsonArray();
        // An own modifier item counts only when its quantity is positive, so a zero-quantity entry
        // is left out of the body entirely.
        for (ModifierItem modItem : checkMenuItem.getModifierItems()) {
            if (modItem.getAttributes().getQuantity() > 0) {
                JsonObject modifierItem = new JsonObject();
                modifierItem.addProperty("id", modItem.getId());
                modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                modifiersList.add(modifierItem);
            }
        }
        // From each of the next three lists only the first selected item is sent
        Iterator it1 = ModifierHelper.getModifierIterator(checkMenuItem);
        // The loop stops at the first selected item or when the iterator runs out; if none is
        // selected, this source adds nothing.
        while (true) {
            if (it1.hasNext()) {
                ModifierItem modItem = (ModifierItem) it1.next();
                if (modItem.getAttributes().isSelected()) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", modItem.getId());
                    modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                    modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                    modifiersList.add(modifierItem);
                    break;
                }
            } else {
                break;
            }
        }
        // The second iterator follows the same first-selected rule. Each loop stops on its own, so
        // these three sources add at most one entry each, three in all.
        Iterator it2 = q0_2.g(checkMenuItem);
        while (true) {
            if (it2.hasNext()) {
                ModifierItem modItem = (ModifierItem) it2.next();
                if (modItem.getAttributes().isSelected()) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", modItem.getId());
                    modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                    modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                    modifiersList.add(modifierItem);
                    break;
                }
            } else {
                break;
            }
        }
        // A third source that allows a single choice: if its second and third entries are both
        // selected, only the second is sent.
        Iterator it3 = ModifierPriceHelper.getFriesIterator(checkMenuItem);
        while (true) {
            if (it3.hasNext()) {
                ModifierItem modItem = (ModifierItem) it3.next();
                if (modItem.getAttributes().isSelected()) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", modItem.getId());
                    modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                    modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                    modifiersList.add(modifierItem);
                    break;
                }
            } else {
                break;
            }
        }
        // Burger modifiers use the quantity rule, not the selected flag, so several can be sent.
        // getBurgerModifiers() has to return non-null here, or the loop throws
        // NullPointerException.
        for (ModifierItem modItem : checkMenuItem.getBurgerModifiers().getModifierItems()) {
            if (modItem.getAttributes().getQuantity() > 0) {
                JsonObject modifierItem = new JsonObject();
                modifierItem.addProperty("id", modItem.getId());
                modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                modifiersList.add(modifierItem);
            }
        }
        // Every group is scanned. Nothing here removes duplicates, so an item reachable from an
        // earlier source and also holding a positive quantity is added a second time.
        for (ModifierGroup modGroup : checkMenuItem.getModifierGroups()) {
            for (ModifierItem modItem : modGroup.getModifierItems()) {
                if (modItem.getAttributes().getQuantity() > 0) {
                    JsonObject modifierItem = new JsonObject();
                    modifierItem.addProperty("id", modItem.getId());
                    modifierItem.addProperty("price", modItem.getAttributes().getPrice());
                    modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                    modifiersList.add(modifierItem);
                }
            }
        }
        // The rule here is inverted: an ingredient is added only when isSelected() is false, and
        // its entry has no price field.
        for (Ingredient modItem : checkMenuItem.getIngredients()) {
            if (!modItem.getAttributes().isSelected()) {
                JsonObject modifierItem = new JsonObject();
                modifierItem.addProperty("id", modItem.getId());
                modifierItem.addProperty("quantity", modItem.getAttributes().getQuantity());
                ingredientsList.add(modifierItem);
            }
        }
        // Both arrays are always attached, even when empty, so the body always has both the
        // modifiers and the ingredients keys.
        priceBody.add("modifiers", modifiersList);
        priceBody.add("ingredients", ingredientsList);
        return priceBody;
    }
}
