/*
 * Moves the Room schema from version 4 to 5 by adding nullable location columns to the menu
 * categories table and an enabled flag plus two location columns to the menu items table. A shared
 * static instance is exposed for registering the step.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration4To5 extends Migration {

    @NotNull
    public static final Migration4To5 instance = new Migration4To5();


    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase database) {
        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) database;
        // Each column is added with DEFAULT NULL, so existing rows keep their data and read the
        // new columns as null. SQLite adds only one column per ALTER TABLE ADD, which is why the
        // statements are separate.
        String addCategoryExcludedLocations = "ALTER TABLE `menu_categories_entity` ADD `excluded_locations` TEXT DEFAULT NULL";
        db.execSQL(addCategoryExcludedLocations);

        String addItemEnabled = "ALTER TABLE `menu_items_entity` ADD `enabled` INTEGER DEFAULT NULL";
        db.execSQL(addItemEnabled);
        String addItemExcludedLocations = "ALTER TABLE `menu_items_entity` ADD `excluded_locations` TEXT DEFAULT NULL";
        db.execSQL(addItemExcludedLocations);
        String addItemOutOfStockLocations = "ALTER TABLE `menu_items_entity` ADD `out_of_stock_locations` TEXT DEFAULT NULL";
        db.execSQL(addItemOutOfStockLocations);
    }
}
