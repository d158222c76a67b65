/*
 * Room shared statement that deletes one application's stored menu categories; the caller binds
 * the application id to the single placeholder.
 */
package app.database.dao;

/**
 * Deletes all stored menu categories belonging to one application id.
 */
public final class MenuCategoryEntityDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public MenuCategoryEntityDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM menu_categories_entity WHERE application_id = ?";
  }
}
