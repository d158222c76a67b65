/*
 * Supplies a shared Room statement deleting stores rows whose application_id equals the one bound
 * value.
 */
package app.database.dao;

public final class StoreDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public StoreDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM stores WHERE application_id = ?";
  }
}
