/*
 * Supplies a shared Room statement that empties the whole modifier_items table and takes no
 * arguments.
 */
package app.database.dao;

public final class ModifierItemDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
  public ModifierItemDeleteAllQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM modifier_items";
  }
}
