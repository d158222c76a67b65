/*
 * Supplies a shared Room statement that deletes modifier_items rows whose item_group_modifier_id
 * equals its one bound argument.
 */
package app.database.dao;

public final class ModifierItemDeleteAdapter extends androidx.room.SharedSQLiteStatement {
  public ModifierItemDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?";
  }
}
