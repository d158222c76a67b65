/*
 * Room shared statement that deletes one application's ingredient rows; the caller binds the
 * application id to the single placeholder.
 */
package app.database.dao;

/**
 * Deletes all ingredient rows belonging to one application id.
 */
public final class IngredientDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public IngredientDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM ingredients WHERE application_id = ?";
  }
}
