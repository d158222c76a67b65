/*
 * Upgrades schema version 7 to 8 by adding two nullable integer columns to the menu items table,
 * one for disabling pickup and one for disabling delivery.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration7To8 extends Migration {

    @NotNull
    public static final Migration7To8 instance = new Migration7To8();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase database) {
        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) database;
        // Both columns default to NULL, so items stored before the upgrade carry no value rather
        // than 0. SQLite adds one column per statement, hence two statements.
        String addDisableForPickup = "ALTER TABLE `menu_items_entity` ADD `disable_for_pickup` INTEGER DEFAULT NULL";
        db.execSQL(addDisableForPickup);
        String addDisableForDelivery = "ALTER TABLE `menu_items_entity` ADD `disable_for_delivery` INTEGER DEFAULT NULL";
        db.execSQL(addDisableForDelivery);
    }
}
