/*
 * Holds one reusable DELETE on menu_items_entity; MenuItemEntityDaoImpl acquires it, binds the id,
 * runs it in a transaction, then releases it.
 */
package app.database.dao;

/**
 * Deletes all stored category items belonging to one application id.
 */
public final class MenuItemEntityDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public MenuItemEntityDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM menu_items_entity WHERE application_id = ?";
  }
}
