/*
 * Upgrades schema version 8 to 9 by adding a nullable excluded_apps text column to both the menu
 * categories table and the menu items table.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration8To9 extends Migration  {

    @NotNull
    public static final Migration8To9 instance = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase database) {
        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) database;
        // Rows that already exist read excluded_apps as NULL, the same as the other text columns
        // added in earlier steps.
        String addCategoryExcludedApps = "ALTER TABLE `menu_categories_entity` ADD `excluded_apps` TEXT DEFAULT NULL";
        db.execSQL(addCategoryExcludedApps);
        String addItemExcludedApps = "ALTER TABLE `menu_items_entity` ADD `excluded_apps` TEXT DEFAULT NULL";
        db.execSQL(addItemExcludedApps);
    }
}
