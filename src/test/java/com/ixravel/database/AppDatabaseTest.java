package com.ixravel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import com.google.gson.Gson;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database opens a schema-4 file through the migrations to 9, and stores the menu's records as
 * the menu screens read them back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void close() {
        // Runs both before and after each test. Closing and nulling the shared instance means the
        // next init starts with no instance left open by another test.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void version4FileMigratesTo9AndKeepsItsRows() {
        // The file goes exactly where AppDatabase.NAME resolves, so init opens it instead of
        // creating a new one. mkdirs makes sure the databases directory exists first.
        File file = context.getDatabasePath(AppDatabase.NAME);
        file.getParentFile().mkdirs();
        // The old schema is written with plain SQLite so the migrations have real version-4 tables
        // and rows to change.
        SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v4.execSQL("CREATE TABLE `allergens` (`item_allergen_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");
        v4.execSQL("CREATE TABLE `ingredients` (`item_ingredient_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
        v4.execSQL("CREATE TABLE `modifier_groups` (`item_group_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");
        v4.execSQL("CREATE TABLE `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `application_id` TEXT, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))");
        v4.execSQL("CREATE TABLE `menu_items` (`id` TEXT NOT NULL, `application_id` TEXT, `name` TEXT, `menu_category_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        v4.execSQL("CREATE TABLE `menu_categories_entity` (`id` TEXT NOT NULL, `application_id` TEXT, `name` TEXT, `display_order` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        v4.execSQL("CREATE TABLE `menu_items_entity` (`id` TEXT NOT NULL, `menu_category_id` TEXT NOT NULL, `application_id` TEXT, `name` TEXT, `description` TEXT, `image` TEXT, `display_order` INTEGER NOT NULL, `price` REAL NOT NULL, `list_price` REAL NOT NULL, `location_prices` TEXT, `calories` TEXT, `is_combo` INTEGER NOT NULL, `must_be_customized` INTEGER NOT NULL, PRIMARY KEY(`id`, `menu_category_id`))");
        v4.execSQL("CREATE TABLE `stores` (`id` TEXT NOT NULL, `application_id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        v4.execSQL("INSERT INTO menu_categories_entity VALUES ('10', 'app', '{\"en-us\":\"Burgers\"}', 1, 1, NULL)");
        // The values fill the version-4 columns in declared order: id 101, category 10,
        // application app, the name map, and price 20.0.
        v4.execSQL("INSERT INTO menu_items_entity VALUES ('101', '10', 'app', '{\"en-us\":\"Burger\"}', NULL, NULL, 2, 20.0, 0.0, NULL, NULL, 0, 0)");
        v4.execSQL("INSERT INTO modifier_items VALUES ('70', 'app', '70', NULL, NULL, '{\"id\":70}', 0)");
        // Stamps SQLite's user_version as 4. The open helper compares this with the current
        // version to decide which migrations to run.
        v4.setVersion(4);
        v4.close();

        AppDatabase database = AppDatabase.init(context);

        assertTrue(database.menuCategoryEntityDao().hasCategories("app"));
        MenuItemEntity item = database.menuItemEntityDao().findOne("app", "101");
        assertEquals("Burger", item.getName().getEnglish());
        assertEquals(20.0, item.getPrice(), 0.0);
        // The row that existed before the migrations holds null in the added enabled and
        // excluded_apps columns.
        assertNull(item.getEnabled());
        assertNull(item.getExcludedApps());
        // The modifier row written under version 4 survives and is found by application and id.
        assertEquals(1, database.modifierItemDao().findByApplicationAndIds("app", new String[]{"70"}).size());
        assertTrue(columns(database, "menu_categories_entity").containsAll(List.of("excluded_locations", "excluded_apps")));
        assertTrue(columns(database, "menu_items_entity").containsAll(List.of("enabled", "excluded_locations",
                "out_of_stock_locations", "disable_for_pickup", "disable_for_delivery", "excluded_apps")));
        // The version-4 file had no facility table, so this insert and read-back succeed only if
        // the migrations created it.
        FacilityEntity facility = new FacilityEntity();
        facility.id = "3";
        facility.applicationId = "app";
        facility.data = "{\"id\":\"3\"}";
        database.facilityDao().insert(facility);
        assertEquals(1, database.facilityDao().findByApplicationId("app").size());
    }

    @Test
    public void menuItemFromTheMenuFileIsReadBackByCategory() {
        // Here no file is prepared before init. The last assertion shows the database holds no
        // category for the application.
        AppDatabase database = AppDatabase.init(context);
        MenuCategoryItemResponse entry = new Gson().fromJson("{\"id\":\"1\",\"attributes\":{"
                + "\"category\":{\"id\":10,\"name\":{\"en-us\":\"Burgers\"},\"enabled\":1},"
                + "\"items\":[{\"id\":101,\"name\":{\"en-us\":\"Burger\",\"ar-sa\":\"\"},\"price\":20.0,"
                + "\"location-prices\":[{\"location-id\":\"7\",\"price\":18.5}],\"enabled\":1,"
                + "\"excluded-locations\":[\"9\"],\"disable-for-delivery\":1}]}}", MenuCategoryItemResponse.class);
        MenuItemEntity entity = entry.getAttributes().getMenuItems().get(0);
        entity.setApplicationId("app");
        // applicationId and menuCategoryId are not in the item's JSON, so they are copied in
        // before the insert; the category id 10 comes from the category object.
        entity.setMenuCategoryId(entry.getAttributes().getMenuCategory().getId());

        database.menuItemEntityDao().insert(entity);
        // Reads back with the same application and category the entity was stamped with, then maps
        // the rows to MenuItem.
        List<MenuItem> items = MenuItemEntity.Companion.toDomain(database.menuItemEntityDao().findByCategory("app", "10"));

        assertEquals(1, items.size());
        MenuItem item = items.get(0);
        assertEquals("101", item.getId());
        assertEquals("Burger", item.getName("ar-sa"));
        // For location 7, getPrice returns that location's 18.5 from location-prices instead of
        // the base price of 20.0.
        assertEquals(18.5, item.getPrice("7"), 0.0);
        assertEquals(1, item.getEnabled());
        assertEquals(List.of("9"), item.getExcludedLocations());
        assertEquals(1, item.getDisableForDelivery());
        // disable-for-delivery was given as 1. disable-for-pickup was absent from the JSON and
        // reads back as 0.
        assertEquals(0, item.getDisableForPickup());
        // Only an item was inserted, so no category exists for the application.
        assertFalse(database.menuCategoryEntityDao().hasCategories("app"));
    }

    private static List<String> columns(AppDatabase database, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
