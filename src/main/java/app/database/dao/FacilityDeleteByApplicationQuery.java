/*
 * Room shared statement that deletes one application's facility rows; the caller binds the
 * application id to the single placeholder.
 */
package app.database.dao;

/**
 * Deletes all facility rows belonging to one application id.
 */
public final class FacilityDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public FacilityDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM facilities WHERE application_id = ?";
  }
}
