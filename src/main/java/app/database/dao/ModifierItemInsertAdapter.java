/*
 * Turns ModifierItemDb objects into modifier_items rows for Room's insertion adapter. createQuery
 * gives the insert SQL, and bind copies one entity's seven fields into its placeholders in the
 * same order as the column list.
 */
package app.database.dao;

import com.ixravel.database.entities.ModifierItemDb;

public final class ModifierItemInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public ModifierItemInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that clashes with an existing one on a key or unique constraint
    // replaces it instead of failing the insert.
    return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`application_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final ModifierItemDb entity = (ModifierItemDb) object;
    // Each null String field is bound with bindNull. Placeholder indexes 1 to 6 follow the column
    // order in createQuery, so reordering either side breaks the mapping.
    if (entity.itemGroupModifierId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.itemGroupModifierId);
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
    if (entity.menuItemId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.menuItemId);
    }
    if (entity.modifierGroupId == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.modifierGroupId);
    }
    if (entity.data == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.data);
    }
    // created is a primitive long, so it is always bound as a number and never as NULL.
    statement.bindLong(7, entity.created);
  }
}
