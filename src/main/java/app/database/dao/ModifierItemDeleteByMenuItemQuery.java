/*
 * Supplies a shared Room statement deleting modifier_items rows whose menu_item_id equals the
 * bound value; a bound null matches none.
 */
package app.database.dao;

public final class ModifierItemDeleteByMenuItemQuery extends androidx.room.SharedSQLiteStatement {
  public ModifierItemDeleteByMenuItemQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM modifier_items WHERE menu_item_id = ?";
  }
}
