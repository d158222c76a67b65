/*
 * Supplies a shared Room statement deleting stores rows whose menu_item_id equals the one bound
 * value.
 */
package app.database.dao;

public final class StoreDeleteByMenuItemQuery extends androidx.room.SharedSQLiteStatement {
  public StoreDeleteByMenuItemQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM stores WHERE menu_item_id = ?";
  }
}
