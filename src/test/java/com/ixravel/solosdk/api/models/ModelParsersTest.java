/*
 * Checks that the SDK's model classes turn backend replies into typed objects. A JSON:API store
 * record goes through its static parser, menu and modifier records go through the shared ModelGson
 * instance, and order, concept and application records are read flat. Each test builds a literal
 * JSON reply, runs one parse path and asserts on getters, so a renamed JSON key or a changed
 * coercion rule fails here. The menu test also writes an item with a plain Gson and reads it back,
 * to check that selection flags and per-store prices survive the form the cart stores.
 */
package com.ixravel.solosdk.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.util.ModelGson;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The models read the backend's JSON:API replies and the menu's records as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParsersTest {

    @Test
    public void storeReplyGivesStoresFacilityIdsAndPages() throws Exception {
        // The attributes give booleans in two forms, open-pickup as the number 1 and open-deliver
        // as the string "false". The asserts below expect true and false, so the parser must
        // coerce both.
        JSONObject reply = new JSONObject("{\"data\":[{\"id\":\"7\",\"type\":\"location\","
                + "\"attributes\":{\"name\":\"Olaya\",\"lat\":24.7,\"long\":46.6,\"open-pickup\":1,"
                + "\"open-deliver\":\"false\",\"pickup-enabled\":1},"
                + "\"relationships\":{\"facilities\":{\"data\":[{\"type\":\"facility\",\"id\":\"3\"}]}}}],"
                + "\"meta\":{\"pagination\":{\"total\":31,\"count\":30,\"per_page\":30,\"current_page\":1,\"total_pages\":2}}}");

        // parseStore takes one element of data, not the whole reply; the pagination meta is read
        // separately from the full reply at the end.
        Store store = Store.parseStore(reply.getJSONArray("data").getJSONObject(0));

        assertEquals("7", store.getId());
        assertEquals("Olaya", store.getAttributes().getName());
        // The JSON key is long but the getter is getLng; a delta of 0.0 demands the exact double.
        assertEquals(46.6, store.getAttributes().getLng(), 0.0);
        assertTrue(store.getAttributes().getOpenPickup());
        assertFalse(store.getAttributes().getOpenDeliver());
        // Facility ids come from relationships.facilities.data, not from attributes, as a list of
        // the id strings.
        assertEquals(Arrays.asList("3"), store.getFacilitiesIds());
        // The reply's meta has total 31 at per_page 30, hence total_pages 2, which
        // Pagination.parse must read back as an int.
        assertEquals(2, Pagination.parse(reply).getTotalPages());
    }

    @Test
    public void menuRecordsPriceByStoreAndConvertToTheLanguage() {
        // The shared ModelGson.GSON reads every menu record here; a plain Gson is used only to
        // write the item in the round trip below.
        Gson gson = ModelGson.GSON;
        // The id is a number while location and modifier ids are strings, exclude-modifiers holds
        // a number, and the name map has an empty fr entry; each of these feeds one assert below.
        MenuItem item = gson.fromJson("{\"id\":101,\"name\":{\"en-us\":\"Burger\",\"ar-sa\":\"برجر\",\"fr\":\"\"},"
                + "\"price\":20.0,\"location-prices\":[{\"location-id\":\"7\",\"price\":18.5}],"
                + "\"allergens\":[\"5\"],\"ingredients\":[{\"id\":\"900\",\"ingredient-id\":\"40\"}],"
                + "\"modifier-groups\":[{\"id\":\"60\",\"min\":1,\"max\":2,\"default-modifiers\":[\"70\"],"
                + "\"exclude-modifiers\":[71],\"modifiers\":[{\"id\":\"70\"},{\"id\":\"71\"}]}]}", MenuItem.class);

        // For store 7 the matching location-prices entry wins, 18.5 rather than the base 20.0.
        assertEquals(18.5, item.getPrice("7"), 0.0);
        // A null store id falls back to the base price; the cast selects the String overload of
        // getPrice.
        assertEquals(20.0, item.getPrice((String) null), 0.0);
        assertEquals("برجر", item.getName("ar-sa"));
        // fr is present but empty, so the name falls back to the en-us value Burger.
        assertEquals("Burger", item.getName("fr"));
        assertEquals(Arrays.asList("900"), item.getIngredientsIds());
        // The first binding keeps default-modifiers as strings but exclude-modifiers as Integers,
        // so 71 compares as Integer.valueOf(71) and not as "71".
        ModifierGroup binding = item.getModifierGroupIds().get(0);
        assertTrue(binding.getDefaultModifiers().contains("70"));
        assertEquals(Integer.valueOf(71), binding.getExcludeModifiers().get(0));
        // The modifier ids of the groups are flattened in order, 70 then 71.
        assertEquals(Arrays.asList("70", "71"), item.getModifierItemsIds());

        // convert turns a ModifierItemCdn record into the ModifierItem the screens use. The
        // language en resolves the name to the en-us value, while translatedName keeps the whole
        // map.
        ModifierItem cheese = ModifierItemCdn.convert(gson.fromJson("{\"id\":70,\"attributes\":{\"name\":"
                + "{\"en-us\":\"Cheese\",\"ar-sa\":\"جبن\"},\"price\":2.5,\"minimum\":1}}", ModifierItemCdn.class), "en");
        assertEquals("Cheese", cheese.getAttributes().getName());
        assertEquals("جبن", cheese.getAttributes().getTranslatedName().getValue("ar-sa"));
        // quantity starts at the record's minimum of 1, and a converted modifier starts
        // unselected.
        assertEquals(1, cheese.getAttributes().getQuantity());
        assertFalse(cheese.getAttributes().isSelected());
        // An ingredient converts to selected even with empty attributes, the opposite default of a
        // modifier.
        assertTrue(IngredientCdn.convert(gson.fromJson("{\"id\":40,\"attributes\":{}}", IngredientCdn.class), "en")
                .getAttributes().isSelected());

        // The cart keeps items as plain Gson JSON and reads them back.
        cheese.getAttributes().setSelected(true);
        item.getSizes().setModifierItems(Arrays.asList(cheese));
        // The item is written by a plain Gson and read by ModelGson.GSON. The selected flag set
        // just above and the location price of 18.5 must both survive the trip.
        MenuItem restored = gson.fromJson(new Gson().toJson(item), MenuItem.class);
        assertTrue(restored.getSizes().getModifierItems().get(0).getAttributes().isSelected());
        assertEquals(18.5, restored.getPrice("7"), 0.0);
    }

    @Test
    public void flatResourcesAndSettingsReadTheirAttributes() throws Exception {
        // OrderDetails.parse flattens attributes onto the object, so getCode and isCanCancel read
        // them directly, while order-status becomes a nested status with sequence 3.
        OrderDetails order = OrderDetails.parse(new JSONObject("{\"id\":\"55\",\"type\":\"order\",\"attributes\":"
                + "{\"code\":\"A12\",\"delivery-option\":\"pickup\",\"can-cancel\":true,\"total\":42.0,"
                + "\"order-status\":{\"sequence\":3,\"description\":\"In kitchen\",\"is-done\":false}}}"));
        assertEquals("55", order.getId());
        assertEquals("A12", order.getCode());
        assertTrue(order.isCanCancel());
        assertEquals(3, order.getOrderStatus().getSequence());

        // parse is an instance method called on a new Concept; the asserts read the object it
        // returns.
        Concept concept = new Concept().parse(new JSONObject("{\"id\":\"2\",\"type\":\"concept\",\"attributes\":"
                + "{\"key\":\"k\",\"currency-format\":\"amountCurrencyCode\",\"decimal-places\":2,\"allow-advance-order\":1}}"));
        assertEquals("2", concept.getId());
        // currency-format is matched to the CurrencyFormat constant of the same name, and
        // allow-advance-order given as 1 reads as true.
        assertEquals(CurrencyFormat.amountCurrencyCode, concept.getCurrencyFormat());
        assertTrue(concept.getAllowAdvanceOrder());

        Application application = ModelGson.GSON.fromJson("{\"id\":\"9\",\"attributes\":{\"order-types\":"
                + "[\"pickup\",\"deliver\"],\"deliver-payment-types\":[\"cash\",\"card\"]}}", Application.class);
        assertEquals(2, application.getAttributes().getOrderTypes().size());
        // The string deliver becomes OrderType.DELIVERY, so the JSON value and the constant name
        // differ. card at index 1 becomes PaymentType.CARD.
        assertTrue(application.getAttributes().getOrderTypes().contains(OrderType.DELIVERY));
        assertEquals(PaymentType.CARD, application.getAttributes().getDeliverPaymentTypes().get(1));
    }
}
