/*
 * Upgrades schema version 6 to 7 by creating the facilities table, keyed by a text id, with
 * nullable application_id and data text columns.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration6To7 extends Migration {

    @NotNull
    public static final Migration6To7 instance = new Migration6To7();

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase database) {
        androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase)database;
        // IF NOT EXISTS keeps this step from failing when a facilities table is already present.
        String createFacilities = "CREATE TABLE IF NOT EXISTS `facilities` (`id` TEXT NOT NULL, `application_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))";
        db.execSQL(createFacilities);
    }
}
