/*
 * Room insertion adapter that writes each ModifierGroupDb as one modifier_groups row. Its five
 * fields are bound in the column order of the insert text.
 */
package app.database.dao;

import com.ixravel.database.entities.ModifierGroupDb;

/**
 * Maps each ModifierGroupDb to one row of modifier_groups; an existing row with the same key is replaced.
 */
public final class ModifierGroupInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public ModifierGroupInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`application_id`,`id`,`type`,`data`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final ModifierGroupDb entity = (ModifierGroupDb) object;
    if (entity.itemGroupId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.itemGroupId);
    }
    if (entity.applicationId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.applicationId);
    }
    if (entity.id == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.id);
    }
    // type is a primitive, so it is always bound as a long and never as NULL.
    statement.bindLong(4, entity.type);
    if (entity.data == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.data);
    }
  }
}
