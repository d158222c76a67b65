/*
 * Checks StoreModifierMapper.apply on two modifier groups against a store whose id is "7". A group
 * whose excluded locations contain the store's id yields its whole modifier list. A group that
 * excludes only another id yields only the items that exclude the store, which is none here.
 */
package app.campaign;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The modifiers of a group that the order store can't offer, found through the RxJava chain:
 * all of them when the group itself excludes the store, else only the items that exclude it.
 */
public class StoreModifierMapperTest {

    @Test
    public void excludedGroupGivesAllItsModifiersAndAnOpenGroupOnlyItsExcludedItems() {
        // Only the id matters to the mapper, so the store is read from a one-field JSON object.
        Store store = new Gson().fromJson("{\"id\":\"7\"}", Store.class);
        ModifierItem item = new ModifierItem();
        item.setId("m1");

        ModifierGroup excluded = new ModifierGroup();
        // "7" equals the store's id, so the group as a whole is closed to this store.
        excluded.getExcludedLocations().add("7");
        excluded.getModifiers().add(item);
        assertEquals(excluded.getModifiers(), new StoreModifierMapper(store).apply(excluded));

        ModifierGroup open = new ModifierGroup();
        // "8" does not match, and the item lists no excluded location of its own, so the mapper
        // must return an empty list.
        open.getExcludedLocations().add("8");
        open.setModifierItems(new ArrayList<>(Collections.singletonList(item)));
        assertEquals(Collections.emptyList(), new StoreModifierMapper(store).apply(open));
    }
}
