/*
 * Room compiles this DELETE once and reuses it, binding the application id before each run. A null
 * id matches no rows, since "= NULL" is never true in SQL.
 */
package app.database.dao;

/**
 * Deletes all allergen rows belonging to one application id.
 */
public final class AllergenDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public AllergenDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM allergens WHERE application_id = ?";
  }
}
