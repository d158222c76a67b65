/*
 * Builds the favorite body by hand with Gson's JsonObject rather than through a mapped class.
 * getCdn first copies the item's own fields. It then walks the item's sizes and every modifier
 * group, letting addModifier append only the selected entries. Last, it lists the ingredients that
 * are not selected. The finished object is returned to the caller.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * The body that saves a menu item, with the customer's choices, as a favorite: the same shape a
 * favorite's attributes come back in.
 */
public class AddFavoriteItemBody {
    /**
     * {item-id, name, image-uri, price, quantity, modifiers: [{id, name, price, quantity}] of the
     * selected sizes and modifiers, ingredients: [{ingredient-id, name, price, quantity}] of the
     * ingredients the customer removed}.
     */
    public static JsonObject getCdn(String locale, MenuItem item) {
        JsonObject body = new JsonObject();
        body.addProperty("item-id", item.getId());
        body.addProperty("name", item.getName(locale));
        // Uses the item's own image, or the attributes' image when that is null.
        body.addProperty("image-uri", item.getImage() != null ? item.getImage() : item.getAttributes().getImage());
        // The cast picks the getPrice overload that takes a String, which is called here with
        // null.
        body.addProperty("price", item.getPrice((String) null));
        // At least 1: a quantity of 3 stays 3, while 0 or a negative value is sent as 1.
        body.addProperty("quantity", Math.max(1, item.getAttributes().getQuantity()));
        JsonArray modifiers = new JsonArray();
        // Sizes go into the same modifiers array as ordinary modifiers, and they come before the
        // groups.
        for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
            addModifier(modifiers, modifierItem, locale);
        }
        for (ModifierGroup group : item.getModifierGroups()) {
            for (ModifierItem modifierItem : group.getModifierItems()) {
                addModifier(modifiers, modifierItem, locale);
            }
        }
        body.add("modifiers", modifiers);
        JsonArray ingredients = new JsonArray();
        for (Ingredient ingredient : item.getIngredients()) {
            // Only unselected ingredients are listed, so an item with every ingredient selected
            // sends an empty array.
            if (!ingredient.getAttributes().isSelected()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ingredient-id", ingredient.getId());
                entry.addProperty("name", ingredient.getAttributes().getName());
                entry.addProperty("price", ingredient.getAttributes().getPrice());
                entry.addProperty("quantity", ingredient.getAttributes().getQuantity());
                ingredients.add(entry);
            }
        }
        body.add("ingredients", ingredients);
        return body;
    }

    private static void addModifier(JsonArray modifiers, ModifierItem modifierItem, String locale) {
        // Unselected entries are skipped, so a group with nothing chosen adds nothing.
        if (!modifierItem.getAttributes().isSelected()) {
            return;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", modifierItem.getId());
        // Uses the translated name for the locale when there is one, otherwise the plain name.
        // Translated.getValue itself falls back to English.
        entry.addProperty("name", modifierItem.getAttributes().getTranslatedName() != null
                ? modifierItem.getAttributes().getTranslatedName().getValue(locale)
                : modifierItem.getAttributes().getName());
        entry.addProperty("price", modifierItem.getAttributes().getPrice());
        entry.addProperty("quantity", modifierItem.getAttributes().getQuantity());
        modifiers.add(entry);
    }
}
