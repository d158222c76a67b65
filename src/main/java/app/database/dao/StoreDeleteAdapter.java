/*
 * Supplies a shared Room statement deleting stores rows whose id equals the single bound argument.
 */
package app.database.dao;

public final class StoreDeleteAdapter extends androidx.room.SharedSQLiteStatement {
  public StoreDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `stores` WHERE `id` = ?";
  }
}
