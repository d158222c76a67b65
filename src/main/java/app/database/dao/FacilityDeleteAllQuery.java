/*
 * Room statement that empties the facilities table with one DELETE, binding no arguments and
 * filtering nothing.
 */
package app.database.dao;

/**
 * Removes every facility row, whatever its application.
 */
public final class FacilityDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
  public FacilityDeleteAllQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM facilities";
  }
}
