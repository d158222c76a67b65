/*
 * Supplies a shared Room statement deleting modifier_items rows whose application_id equals the
 * bound value; a bound null matches none.
 */
package app.database.dao;

public final class ModifierItemDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public ModifierItemDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM modifier_items WHERE application_id = ?";
  }
}
