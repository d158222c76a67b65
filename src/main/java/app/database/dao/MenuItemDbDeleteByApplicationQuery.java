/*
 * Supplies one reusable DELETE statement, compiled through the Room database passed in, whose
 * single placeholder the caller binds.
 */
package app.database.dao;

/**
 * Deletes all menu item rows belonging to one application id.
 */
public final class MenuItemDbDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public MenuItemDbDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // A null id bound here matches no row, since SQL's = never equals NULL.
    return "DELETE FROM menu_items WHERE application_id = ?";
  }
}
