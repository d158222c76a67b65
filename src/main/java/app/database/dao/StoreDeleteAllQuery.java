/*
 * Supplies a shared Room statement that empties the stores table and binds no arguments.
 */
package app.database.dao;

public final class StoreDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
  public StoreDeleteAllQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM stores";
  }
}
