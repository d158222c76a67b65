/*
 * Bridges schema version 5 to 6 without altering any table, so Room only advances the version
 * number.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration5To6 extends Migration {
    @NotNull
    public static final Migration5To6 instance = new Migration5To6();

    public Migration5To6() {
        super(5, 6);
    }

    /**
     * Even with an empty body, this registered step lets Room chain a version 5 database through 6
     * to later versions.
     */
    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase database) {
        // No schema changes for this version step
    }
}
