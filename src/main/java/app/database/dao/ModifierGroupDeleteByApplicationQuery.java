/*
 * Room statement that deletes every modifier_groups row whose application_id equals its one bound
 * argument, so that application's groups can then be written again.
 */
package app.database.dao;

/**
 * Deletes all modifier group rows belonging to one application id.
 */
public final class ModifierGroupDeleteByApplicationQuery extends androidx.room.SharedSQLiteStatement {
  public ModifierGroupDeleteByApplicationQuery(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM modifier_groups WHERE application_id = ?";
  }
}
